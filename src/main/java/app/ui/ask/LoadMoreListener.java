/*
 * Requests more questions for the fragment's current type when the adapter asks for its next load,
 * passing 1 where refresh and retry pass 0.
 */
package app.ui.ask;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

//监听加载更多操作，加载下一页数据。
public final class LoadMoreListener implements OnLoadMoreListener {
    public final HelpTruckerFragment fragment;

    @Override
    public final void onLoadMore() {
        HelpTruckerFragment fragment = this.fragment;
        fragment.viewModel.loadQuestions(1, fragment.type);
    }

    public LoadMoreListener(HelpTruckerFragment fragment) {
        this.fragment = fragment;
    }
}
