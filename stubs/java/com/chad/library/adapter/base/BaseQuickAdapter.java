/*
 * Stand-in for BRVAH 3.x's BaseQuickAdapter (com.github.CymChad:BaseRecyclerViewAdapterHelper):
 * only the members this app calls. Each row is inflated from the layout id and bound through
 * convert(). An adapter that implements LoadMoreModule gets a load-more row after the data, which
 * asks its OnLoadMoreListener for the next page when it is bound. Header, footer and empty views,
 * item animations and the other modules are left out (the app uses none). The holders are plain
 * BaseViewHolders.
 */
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    /** View type of the load-more row; the app's data rows use 0, -99 and -100. */
    public static final int LOAD_MORE_VIEW = Integer.MAX_VALUE;

    private final int layoutResId;
    private List<T> data;
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private final LinkedHashSet<Integer> childClickViewIds = new LinkedHashSet<>();
    private BaseLoadMoreModule mLoadMoreModule;

    /** The RecyclerView this adapter is attached to; null before onAttachedToRecyclerView. */
    public RecyclerView mRecyclerView;

    /** data may be null (an empty list is used); a given list is used as it is, not copied. */
    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data != null ? data : new ArrayList<>();
        if (this instanceof LoadMoreModule) {
            mLoadMoreModule = new BaseLoadMoreModule(this);
        }
    }

    /** Binds one data row. */
    protected abstract void convert(VH holder, T item);

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /**
     * Shows this list (the adapter keeps the list itself, so later changes to it are the
     * adapter's data). Resets load-more.
     */
    public void setNewInstance(List<T> list) {
        if (list == this.data) {
            return;
        }
        this.data = list != null ? list : new ArrayList<>();
        if (mLoadMoreModule != null) {
            mLoadMoreModule.reset();
        }
        notifyDataSetChanged();
        if (mLoadMoreModule != null) {
            mLoadMoreModule.checkDisableLoadMoreIfNotFullPage();
        }
    }

    /** The view with this id in the row at position, or null if that row is not laid out. */
    public View getViewByPosition(int position, int viewId) {
        if (mRecyclerView == null) {
            return null;
        }
        BaseViewHolder holder = (BaseViewHolder) mRecyclerView.findViewHolderForLayoutPosition(position);
        if (holder == null) {
            return null;
        }
        return holder.getViewOrNull(viewId);
    }

    /** Set before the adapter creates its rows: the click handlers are attached at creation. */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    /** Set before the adapter creates its rows: the click handlers are attached at creation. */
    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.mOnItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    /** Child views whose taps go to the OnItemChildClickListener. */
    public void addChildClickViewIds(int... viewIds) {
        for (int viewId : viewIds) {
            childClickViewIds.add(viewId);
        }
    }

    public BaseLoadMoreModule getLoadMoreModule() {
        if (mLoadMoreModule == null) {
            throw new IllegalStateException(getClass().getName() + " has no load-more: it does not implement LoadMoreModule");
        }
        return mLoadMoreModule;
    }

    /**
     * Types meant to span a whole grid row (the load-more row). Kept because PointsSectionAdapter
     * overrides it; nothing here reads it, as no BRVAH list of the app with such rows is a grid.
     */
    protected boolean isFixedViewType(int type) {
        return type == LOAD_MORE_VIEW;
    }

    /** View type of the data row at position (0 unless overridden). */
    protected int getDefItemViewType(int position) {
        return super.getItemViewType(position);
    }

    protected VH onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, layoutResId);
    }

    protected VH createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return createBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    /**
     * Always a plain BaseViewHolder under an unchecked cast. BRVAH instead builds the adapter's
     * own VH subclass, so an adapter declaring a VH subclass fails with ClassCastException where
     * the holder is used as that type.
     */
    @SuppressWarnings("unchecked")
    protected VH createBaseViewHolder(View view) {
        return (VH) new BaseViewHolder(view);
    }

    @Override
    public int getItemCount() {
        boolean loadMore = mLoadMoreModule != null && mLoadMoreModule.hasLoadMoreView();
        return data.size() + (loadMore ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < data.size()) {
            return getDefItemViewType(position);
        }
        return LOAD_MORE_VIEW;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == LOAD_MORE_VIEW) {
            VH holder = createBaseViewHolder(mLoadMoreModule.createLoadMoreView(parent));
            mLoadMoreModule.setupViewHolder(holder);
            return holder;
        }
        VH holder = onCreateDefViewHolder(parent, viewType);
        bindViewClickListener(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (mLoadMoreModule != null) {
            mLoadMoreModule.autoLoadMore(position);
        }
        if (holder.getItemViewType() == LOAD_MORE_VIEW) {
            mLoadMoreModule.convertLoadMoreView(holder);
            return;
        }
        convert(holder, getItem(position));
    }

    @Override
    public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        if (mLoadMoreModule != null) {
            mLoadMoreModule.autoLoadMore(position);
        }
        if (holder.getItemViewType() == LOAD_MORE_VIEW) {
            mLoadMoreModule.convertLoadMoreView(holder);
            return;
        }
        convert(holder, getItem(position), payloads);
    }

    /** Partial rebind with payloads; nothing by default. */
    protected void convert(VH holder, T item, List<Object> payloads) {
    }

    /**
     * Unlike BRVAH, this sets no span-size lookup on a GridLayoutManager, so in a grid the
     * load-more row would fill one cell instead of a whole row.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mRecyclerView = null;
    }

    /** Row taps go to the item listener, taps on the registered child views to the child listener. */
    protected void bindViewClickListener(final VH viewHolder) {
        if (mOnItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = viewHolder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                    }
                }
            });
        }
        if (mOnItemChildClickListener != null) {
            for (int id : childClickViewIds) {
                View childView = viewHolder.itemView.findViewById(id);
                if (childView == null) {
                    continue;
                }
                if (!childView.isClickable()) {
                    childView.setClickable(true);
                }
                childView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = viewHolder.getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) {
                            return;
                        }
                        if (mOnItemChildClickListener != null) {
                            mOnItemChildClickListener.onItemChildClick(BaseQuickAdapter.this, v, position);
                        }
                    }
                });
            }
        }
    }
}
