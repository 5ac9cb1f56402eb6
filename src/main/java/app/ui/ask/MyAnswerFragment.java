/*
 * Shows the user's own answers as a paged list with pull-to-refresh, load-more and a state layout
 * for loading, empty and error views. initView builds the adapter and wires the load-more,
 * refresh, retry and item-click listeners, each of which calls back into this fragment; all
 * loading goes through loadPage, whose callback updates the shared answers list, the adapter and
 * the state layout.
 */
package app.ui.ask;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.base.fragment.BaseBindingFragment;
import app.databinding.AnswerListBaseBinding2;
import app.di.component.AppComponentImpl;
import app.net.api.QuestionApi;
import app.ui.adapter.MyAnswerAdapter;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.lxj.statelayout.StateLayout;
import com.melravan.hyb.MyApplication;
import com.melravan.hyb.R;
import com.melravan.hyb.bean.Answer;
import com.melravan.hyb.data.vo.BackendResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyAnswerFragment extends BaseBindingFragment<AnswerListBaseBinding2> {
    public static final int PAGE_MODE_REFRESH = 0;
    public MyAnswerAdapter adapter;
    public QuestionApi answerRepository;
    /**
     * After a refresh this is the list the adapter shows; load-more appends to it and notifies the
     * adapter by index, so it must stay the same object the adapter holds.
     */
    public List<Answer> answers = new ArrayList<>();
    public StateLayout stateLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_answer;
    }

    @Override
    public void beforeBinding() {
        this.answerRepository = ((AppComponentImpl) MyApplication.instance.appComponent).questionApiProvider.get();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        this.adapter = new MyAnswerAdapter(requireContext());
        BaseLoadMoreModule loadMoreModule = this.adapter.getLoadMoreModule();
        loadMoreModule.setOnLoadMoreListener(new AnswerLoadMoreListener(this));
        loadMoreModule.setEnableLoadMore(true);
        this.adapter.getLoadMoreModule().setAutoLoadMore(true);
        // With auto load-more on but not for a partly filled page, a first page shorter than the
        // screen does not trigger a second request by itself.
        this.adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        this.binding.recyclerView.setAdapter(this.adapter);
        DividerItemDecoration divider = new DividerItemDecoration(requireContext(), 1);
        Context requireContext = requireContext();
        Drawable drawable = requireContext.getDrawable(R.drawable.divider_item);
        // The rest of setup runs only when the divider drawable exists; otherwise the method
        // throws before any listener is attached or a page is loaded.
        if (drawable != null) {
            divider.setDrawable(drawable);
            this.binding.recyclerView.addItemDecoration(divider);
            this.adapter.setOnItemClickListener(new QuestionItemClickListener(this));
            this.binding.refreshLayout.setOnRefreshListener(new AnswerRefreshListener(this));
            this.binding.refreshLayout.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.c_ff5e34));
            this.binding.refreshLayout.setRefreshing(true);
            this.stateLayout = new StateLayout(requireActivity());
            this.stateLayout.setEmptyLayoutId(R.layout.statelayout_no_my_answer);
            this.stateLayout.setLoadingLayoutId(R.layout.statelayout_loading);
            this.stateLayout.setEmptyText("你还没回答过卡友哦\n快去回答一次吧");
            StateLayout stateLayout = this.stateLayout;
            // Wrapping puts the refresh layout inside the state layout, which then swaps between
            // the loading, empty, error and content views around it.
            stateLayout.wrap(this.binding.refreshLayout);
            stateLayout.showLoading();
            if (this.stateLayout.getErrorView() != null) {
                this.stateLayout.getErrorView().setOnClickListener(new AnswerEmptyRetryListener(this));
            }
            // The first load is a refresh; its callback stops the spinner started above and leaves
            // the loading state.
            loadPage(0);
            return;
        }
        throw new IllegalArgumentException("Drawable cannot be null.");
    }

    // Mode 0 reloads the first page; any other mode loads the next page of 20.
    public final void loadPage(int mode) {
        int page;
        if (mode == 0) {
            page = 1;
        } else {
            List<Answer> list = this.adapter.getData();
            // The next page number comes from the items already shown, with integer division: 40
            // items give 40/20 + 1 = 3, and 45 items also give 3.
            page = (list.size() / 20) + 1;
        }
        this.answerRepository.getMyAnswers(page, 20).enqueue(new Callback<BackendResponse<List<Answer>>>() {
            @Override
            public void onFailure(Call<BackendResponse<List<Answer>>> call, Throwable t) {
                // A failed refresh shows the error view and stops the spinner; a failed load-more
                // only marks the load-more footer as failed so the user can retry.
                if (mode == 0) {
                    MyAnswerFragment.this.stateLayout.showError();
                    MyAnswerFragment.this.binding.refreshLayout.setRefreshing(false);
                    return;
                }
                MyAnswerFragment.this.adapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(Call<BackendResponse<List<Answer>>> call, Response<BackendResponse<List<Answer>>> response) {
                BackendResponse<List<Answer>> body = response.body();
                if (body == null || body.code != 200) {
                    if (mode == 0) {
                        MyAnswerFragment.this.stateLayout.showError();
                        MyAnswerFragment.this.binding.refreshLayout.setRefreshing(false);
                        return;
                    }
                    MyAnswerFragment.this.adapter.getLoadMoreModule().loadMoreFail();
                } else if (mode == 0) {
                    int refreshMode = MyAnswerFragment.PAGE_MODE_REFRESH;
                    MyAnswerFragment.this.binding.refreshLayout.setRefreshing(false);
                    MyAnswerFragment myAnswerFragment = MyAnswerFragment.this;
                    List<Answer> list = body.data;
                    // Refresh replaces the shared list with the returned one and hands the same
                    // object to the adapter; a reply with 0 items shows the empty view.
                    myAnswerFragment.answers = list;
                    MyAnswerFragment.this.adapter.setNewInstance(list);
                    if (MyAnswerFragment.this.answers.size() == 0) {
                        MyAnswerFragment.this.stateLayout.showEmpty();
                    } else {
                        MyAnswerFragment.this.stateLayout.showContent();
                    }
                    if (MyAnswerFragment.this.answers.size() < 20) {
                        MyAnswerFragment.this.adapter.getLoadMoreModule().loadMoreEnd();
                    }
                } else {
                    List<Answer> data = body.data;
                    if (data.size() < 20) {
                        MyAnswerFragment.this.answers.addAll(data);
                        // The start index is the old size: after appending 20 items to 40,
                        // positions 40 to 59 are announced as inserted.
                        MyAnswerFragment.this.adapter.notifyItemRangeInserted(MyAnswerFragment.this.answers.size() - data.size(), data.size());
                        // A page under 20 items is the last, so load-more is ended; a full page of
                        // 20 only completes this round, letting the next scroll request more.
                        MyAnswerFragment.this.adapter.getLoadMoreModule().loadMoreEnd();
                        return;
                    }
                    MyAnswerFragment.this.answers.addAll(data);
                    MyAnswerFragment.this.adapter.notifyItemRangeInserted(MyAnswerFragment.this.answers.size() - data.size(), data.size());
                    MyAnswerFragment.this.adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }
}
