/*
 * Stand-in for BRVAH 3.x's BaseLoadMoreModule: only the members this app calls, plus the plumbing
 * BaseQuickAdapter uses (autoLoadMore, hasLoadMoreView, reset, checkDisableLoadMoreIfNotFullPage,
 * setupViewHolder, createLoadMoreView, convertLoadMoreView). While load-more is enabled and the
 * adapter has data, a row after the data shows the state: loading, failed (tap to retry), no more
 * data, or done (tap to load more). Binding that row while done asks the OnLoadMoreListener for
 * the next page (posted to the RecyclerView); the caller answers with loadMoreComplete,
 * loadMoreEnd or loadMoreFail.
 */
package com.chad.library.adapter.base.module;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BaseLoadMoreModule {

    private enum Status { Complete, Loading, Fail, End }

    private final BaseQuickAdapter<?, ?> baseQuickAdapter;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mNextLoadEnable = true;
    private Status loadMoreStatus = Status.Complete;
    private boolean isEnableLoadMore = false;
    private boolean isAutoLoadMore = true;
    private boolean isEnableLoadMoreIfNotFullPage = true;
    /**
     * This is fixed at 1, so only binding the last row, the load-more row, asks for a page (11
     * rows: position 10 only). BRVAH lets preLoadNumber be raised to ask earlier.
     */
    private final int preLoadNumber = 1;

    public BaseLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        this.baseQuickAdapter = baseQuickAdapter;
    }

    /** Sets the listener and enables load-more. */
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.mLoadMoreListener = listener;
        setEnableLoadMore(true);
    }

    public void setEnableLoadMore(boolean enable) {
        boolean oldHasLoadMore = hasLoadMoreView();
        isEnableLoadMore = enable;
        boolean newHasLoadMore = hasLoadMoreView();
        if (oldHasLoadMore) {
            if (!newHasLoadMore) {
                baseQuickAdapter.notifyItemRemoved(getLoadMoreViewPosition());
            }
        } else if (newHasLoadMore) {
            loadMoreStatus = Status.Complete;
            baseQuickAdapter.notifyItemInserted(getLoadMoreViewPosition());
        }
    }

    /** Whether binding the load-more row asks for the next page by itself (default true). */
    public void setAutoLoadMore(boolean autoLoadMore) {
        this.isAutoLoadMore = autoLoadMore;
    }

    /**
     * Whether a first page that does not fill the list may load more (default true). When false,
     * loading more waits until the rows fill the RecyclerView.
     */
    public void setEnableLoadMoreIfNotFullPage(boolean enable) {
        this.isEnableLoadMoreIfNotFullPage = enable;
    }

    /** This page has come in and more may follow. */
    public void loadMoreComplete() {
        if (!hasLoadMoreView()) {
            return;
        }
        loadMoreStatus = Status.Complete;
        baseQuickAdapter.notifyItemChanged(getLoadMoreViewPosition());
        checkDisableLoadMoreIfNotFullPage();
    }

    /** No more pages: the row shows so and asks for none. */
    public void loadMoreEnd() {
        if (!hasLoadMoreView()) {
            return;
        }
        // The row stays and shows the end. BRVAH's loadMoreEnd can also remove the row, an option
        // this stub lacks.
        loadMoreStatus = Status.End;
        baseQuickAdapter.notifyItemChanged(getLoadMoreViewPosition());
    }

    /** The page failed: the row offers a retry on tap. */
    public void loadMoreFail() {
        if (!hasLoadMoreView()) {
            return;
        }
        loadMoreStatus = Status.Fail;
        baseQuickAdapter.notifyItemChanged(getLoadMoreViewPosition());
    }

    public boolean hasLoadMoreView() {
        if (mLoadMoreListener == null || !isEnableLoadMore) {
            return false;
        }
        return !baseQuickAdapter.getData().isEmpty();
    }

    private int getLoadMoreViewPosition() {
        return baseQuickAdapter.getData().size();
    }

    /** Called as the row at position is bound: the last row asks for the next page. */
    public void autoLoadMore(int position) {
        if (!isAutoLoadMore || !hasLoadMoreView()) {
            return;
        }
        if (position < baseQuickAdapter.getItemCount() - preLoadNumber) {
            return;
        }
        if (loadMoreStatus != Status.Complete || !mNextLoadEnable) {
            return;
        }
        invokeLoadMoreListener();
    }

    private void loadMoreToLoading() {
        if (loadMoreStatus == Status.Loading) {
            return;
        }
        loadMoreStatus = Status.Loading;
        baseQuickAdapter.notifyItemChanged(getLoadMoreViewPosition());
        invokeLoadMoreListener();
    }

    private void invokeLoadMoreListener() {
        loadMoreStatus = Status.Loading;
        RecyclerView recyclerView = baseQuickAdapter.mRecyclerView;
        if (recyclerView != null) {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    if (mLoadMoreListener != null) {
                        mLoadMoreListener.onLoadMore();
                    }
                }
            });
        } else if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore();
        }
    }

    /** After new data is set: load-more starts again. */
    public void reset() {
        if (mLoadMoreListener != null) {
            setEnableLoadMore(true);
            loadMoreStatus = Status.Complete;
        }
    }

    /**
     * Unless load-more is allowed on a page that does not fill the list, it is held back until
     * the rows fill the RecyclerView.
     */
    public void checkDisableLoadMoreIfNotFullPage() {
        if (isEnableLoadMoreIfNotFullPage) {
            return;
        }
        mNextLoadEnable = false;
        RecyclerView recyclerView = baseQuickAdapter.mRecyclerView;
        if (recyclerView == null) {
            return;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only a LinearLayoutManager, which GridLayoutManager extends, can lift the hold. With any
        // other manager, next loads stay held back, whereas BRVAH also checks a
        // StaggeredGridLayoutManager.
        if (manager instanceof LinearLayoutManager) {
            final LinearLayoutManager linear = (LinearLayoutManager) manager;
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (linear.findLastCompletelyVisibleItemPosition() + 1 != baseQuickAdapter.getItemCount()
                            || linear.findFirstCompletelyVisibleItemPosition() != 0) {
                        mNextLoadEnable = true;
                    }
                }
            }, 50);
        }
    }

    /** A tap on the row retries after a failure, or loads more when automatic loading is off. */
    public void setupViewHolder(BaseViewHolder viewHolder) {
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the row in the End state does nothing here. BRVAH can be set to load
                // more on that tap too.
                if (loadMoreStatus == Status.Fail || loadMoreStatus == Status.Complete) {
                    loadMoreToLoading();
                }
            }
        });
    }

    /** The load-more row: a progress wheel and a line of text. */
    public View createLoadMoreView(ViewGroup parent) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                parent.getResources().getDisplayMetrics());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        ProgressBar progress = new ProgressBar(parent.getContext(), null, android.R.attr.progressBarStyleSmall);
        row.addView(progress);
        TextView text = new TextView(parent.getContext());
        text.setPadding(height / 4, 0, 0, 0);
        row.addView(text);
        return row;
    }

    /** Shows the current state on the load-more row. */
    public void convertLoadMoreView(BaseViewHolder holder) {
        ViewGroup row = (ViewGroup) holder.itemView;
        View progress = row.getChildAt(0);
        TextView text = (TextView) row.getChildAt(1);
        progress.setVisibility(loadMoreStatus == Status.Loading ? View.VISIBLE : View.GONE);
        switch (loadMoreStatus) {
            case Loading:
                text.setText("正在加载中...");
                break;
            case Fail:
                text.setText("加载失败，请点我重试");
                break;
            case End:
                text.setText("没有更多数据");
                break;
            default:
                text.setText("点击加载更多");
                break;
        }
    }
}
