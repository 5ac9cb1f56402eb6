/*
 * Sets up a paged, pull-to-refresh list for the view model's adapter, reading a type and a city
 * code from the fragment arguments. Item clicks, load-more, refresh and the first load each go to
 * a listener object holding this fragment, and a result launcher is registered for screens it
 * starts.
 */
package app.ui.ask;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import app.activity.stack.BaseMvvmFragment;
import app.databinding.RecyclerRefreshBaseBinding;
import app.ui.adapter.HelpTruckerAdapter;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.lxj.statelayout.StateLayout;
import com.melravan.hyb.BR;
import com.melravan.hyb.R;
import com.melravan.hyb.ui.viewmodel.HelpTruckerViewModel;

public class HelpTruckerFragment extends BaseMvvmFragment<RecyclerRefreshBaseBinding, HelpTruckerViewModel> {

    public int type = 0;
    public ActivityResultLauncher<Intent> activityResultLauncher;

    public StateLayout stateLayout;

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_help_trucker;
    }

    @Override
    public void initData() {
        // getArguments() must be non-null here; a missing "cityCode" becomes an empty string in
        // the view model.
        type = getArguments().getInt("type", 0);
        viewModel.cityCode = getArguments().getString("cityCode", "");
        // Registering the launcher during setup is required because AndroidX only allows
        // registration before the fragment is started.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new AnswerResultCallback(this));
        viewModel.adapter = new HelpTruckerAdapter(requireContext());
        viewModel.adapter.setOnItemClickListener(new HelpTruckerItemClickListener(this));
        viewModel.adapter.getLoadMoreModule().setAutoLoadMore(true);
        BaseLoadMoreModule loadMoreModule = viewModel.adapter.getLoadMoreModule();
        loadMoreModule.setOnLoadMoreListener(new LoadMoreListener(this));
        loadMoreModule.setEnableLoadMore(true);
        binding.recyclerView.setAdapter(viewModel.adapter);
        binding.refreshLayout.setOnRefreshListener(new RefreshListener(this));
        binding.refreshLayout.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.c_ff5e34));
        // Posting the first load defers it until the refresh layout runs its queued work, after
        // the adapter and listeners above are attached.
        binding.refreshLayout.post(new LoadDataRunnable(this));
    }


    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

}
