/*
 * Shows the questions from the question API's getMyQuestions call in a refreshable list that loads
 * 20 per page. initView wires up the adapter and listeners, wraps the refresh layout in a
 * StateLayout, and requests the first page. loadPage handles both refresh (mode INITIAL_PAGE) and
 * load-more (any other mode), and its callback updates the rows, the state view and the load-more
 * footer. beforeBinding must run first because it supplies the API that loadPage uses.
 */
package app.ui.ask;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.base.fragment.BaseBindingFragment;
import app.databinding.RefreshListBaseBinding;
import app.di.component.AppComponentImpl;
import app.net.api.QuestionApi;
import app.ui.adapter.MyQuestionAdapter;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.lxj.statelayout.StateLayout;
import com.melravan.hyb.MyApplication;
import com.melravan.hyb.R;
import com.melravan.hyb.bean.Question;
import com.melravan.hyb.data.vo.BackendResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的求助
 */
public class MyAskFragment extends BaseBindingFragment<RefreshListBaseBinding> {
    public QuestionApi askService;
    public MyQuestionAdapter adapter;
    public ActivityResultLauncher<Intent> resultLauncher;
    /**
     * Holds the list last handed to the adapter. A refresh swaps in the response list, and
     * load-more appends to this same object.
     */
    public List<Question> questions = new ArrayList<>();
    public static final int INITIAL_PAGE = 0;
    public StateLayout stateLayout;

    @Override
    public void beforeBinding() {
        askService = ((AppComponentImpl) MyApplication.instance.appComponent).questionApiProvider.get();
    }

    @Override
    public void initView() {
        // Registered here so the launcher exists before AskItemClickListener uses it; results go
        // to QuestionEditResultListener.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new QuestionEditResultListener(this));
        adapter = new MyQuestionAdapter(requireContext());
        BaseLoadMoreModule loadMoreModule = adapter.getLoadMoreModule();
        loadMoreModule.setOnLoadMoreListener(new QuestionLoadMoreListener(this));
        loadMoreModule.setEnableLoadMore(true);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        // Auto load-more triggers near the end of the list, but not while the first page is too
        // short to fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        binding.recyclerView.setAdapter(adapter);
        // Orientation 1 is DividerItemDecoration.VERTICAL, which puts the drawable between stacked
        // rows.
        DividerItemDecoration divider = new DividerItemDecoration(requireContext(), 1);
        Drawable drawable = requireContext().getDrawable(R.drawable.divider_item);
        if (drawable == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
        divider.setDrawable(drawable);
        binding.recyclerView.addItemDecoration(divider);
        adapter.setOnItemClickListener(new AskItemClickListener(this));
        binding.refreshLayout.setOnRefreshListener(new QuestionRefreshListener(this));
        binding.refreshLayout.setColorSchemeColors(ContextCompat.getColor(requireActivity(), R.color.c_ff5e34));
        // The spinner and loading view are shown up front, and every INITIAL_PAGE outcome in
        // loadPage's callback turns the spinner off again.
        binding.refreshLayout.setRefreshing(true);
        stateLayout = new StateLayout(requireActivity());
        stateLayout.setEmptyLayoutId(R.layout.statelayout_no_my_ask);
        stateLayout.setLoadingLayoutId(R.layout.statelayout_loading);
        stateLayout.setEmptyText("你还没有求助信息\n快去发起一次吧");
        stateLayout.wrap(binding.refreshLayout);
        stateLayout.showLoading();
        // The error view may not exist, so the retry listener is attached only when it does.
        if (stateLayout.getErrorView() != null) {
            stateLayout.getErrorView().setOnClickListener(new QuestionEmptyRetryListener(this));
        }
        loadPage(INITIAL_PAGE);
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_ask;
    }

    public final void loadPage(int mode) {
        // A refresh always asks for page 1. For example, with 40 rows loaded, load-more asks for
        // page 40 / 20 + 1 = 3, which relies on earlier pages having come back full.
        int page = INITIAL_PAGE + 1;
        if (mode != INITIAL_PAGE) {
            page = adapter.getData().size() / 20 + 1;
        }
        QuestionApi askService = this.askService;
        Call<BackendResponse<List<Question>>> myQuestions = askService.getMyQuestions(page, 20);
        myQuestions.enqueue(new Callback<BackendResponse<List<Question>>>() {
            @Override
            public void onResponse(Call<BackendResponse<List<Question>>> call, Response<BackendResponse<List<Question>>> response) {
                BackendResponse<List<Question>> resBody = response.body();
                // Only an HTTP success whose body has code 200 counts; anything else goes down the
                // same path as a network failure.
                if (response.isSuccessful() && resBody != null && resBody.code == 200) {
                    if (mode == INITIAL_PAGE) {
                        binding.refreshLayout.setRefreshing(false);
                        questions = resBody.data;
                        adapter.setNewInstance(questions);
                        // An empty first page shows the empty view, and fewer than 20 items marks
                        // paging as ended so no further page is requested.
                        if (questions.size() == 0) {
                            stateLayout.showEmpty();
                        } else {
                            stateLayout.showContent();
                        }
                        if (questions.size() < 20) {
                            adapter.getLoadMoreModule().loadMoreEnd();
                        }
                    } else {
                        // This local shadows the field, so MyAskFragment.this.questions is used to
                        // append. The inserted range starts at the old size; for example, 20 old
                        // plus 7 new notifies positions 20 to 26.
                        List<Question> questions = resBody.data;
                        // A short page of under 20 ends paging, while a full page re-arms the
                        // footer for the next load.
                        if (questions.size() < 20) {
                            MyAskFragment.this.questions.addAll(questions);
                            adapter.notifyItemRangeInserted(MyAskFragment.this.questions.size() - questions.size(), questions.size());
                            adapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            MyAskFragment.this.questions.addAll(questions);
                            adapter.notifyItemRangeInserted(MyAskFragment.this.questions.size() - questions.size(), questions.size());
                            adapter.getLoadMoreModule().loadMoreComplete();
                        }
                    }
                } else {
                    // An error on the first load shows the error view; an error on load-more keeps
                    // the rows and marks the footer as failed.
                    if (mode == INITIAL_PAGE) {
                        stateLayout.showError();
                        binding.refreshLayout.setRefreshing(false);
                    } else {
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                }
            }

            @Override
            public void onFailure(Call<BackendResponse<List<Question>>> call, Throwable t) {
                if (mode == INITIAL_PAGE) {
                    stateLayout.showError();
                    binding.refreshLayout.setRefreshing(false);
                } else {
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }
}
