/*
 * Sets up the first load of the question list: it starts the refresh spinner, wraps the refresh
 * layout in a new StateLayout showing its loading view, requests questions for the fragment's
 * type, then binds the ViewModel's refreshing and emptyState LiveData to the spinner and the
 * StateLayout.
 */
package app.ui.ask;

import androidx.lifecycle.LiveData;

import app.ui.util.StateLayoutObserver;

import com.lxj.statelayout.StateLayout;
import com.melravan.hyb.R;

//包括设置刷新状态、初始化 StateLayout、加载问题数据、以及观察数据变化以更新 UI。
public final class LoadDataRunnable implements Runnable {
    public final HelpTruckerFragment fragment;

    @Override
    public final void run() {
        HelpTruckerFragment fragment = this.fragment;
        fragment.binding.refreshLayout.setRefreshing(true);
        (fragment.stateLayout = new StateLayout(fragment.requireContext())).setEmptyLayoutId(R.layout.statelayout_no_data);
        fragment.stateLayout.setLoadingLayoutId(R.layout.statelayout_loading);
        StateLayout stateLayout = fragment.stateLayout;
        stateLayout.wrap(fragment.binding.refreshLayout);
        stateLayout.showLoading();
        // The retry handler is attached only when the StateLayout already has an error view.
        if (fragment.stateLayout.getErrorView() != null) {
            fragment.stateLayout.getErrorView().setOnClickListener(new RetryClickListener(fragment));
        }
        // Passes 0, as RefreshListener and RetryClickListener do, while LoadMoreListener passes 1.
        fragment.viewModel.loadQuestions(0, fragment.type);
        fragment.viewModel.refreshing.observe(fragment, new RefreshObserver(fragment));
        LiveData loadState = fragment.viewModel.emptyState;
        StateLayout observedLayout = fragment.stateLayout;
        loadState.observe(fragment, new StateLayoutObserver(observedLayout));
    }

    public LoadDataRunnable(HelpTruckerFragment fragment) {
        this.fragment = fragment;
    }
}
