/*
 * Stand-in for li-xiaojun's StateLayout (com.lxj:statelayout): only the members this app calls.
 * A FrameLayout that wraps a content view and shows exactly one of it and a loading, an empty and
 * an error view. The three state views are made when wrap() is called, from the layout ids set
 * before (the library's own layouts are built in code here when no id is set); emptyText goes to
 * the empty view's TextViews. The switch is immediate (no fade).
 */
package com.lxj.statelayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class StateLayout extends FrameLayout {

    private State state = State.None;
    private View loadingView;
    private View emptyView;
    private View errorView;
    private View contentView;
    private String emptyText = "";
    private int loadingLayoutId = 0;
    private int emptyLayoutId = 0;
    private int errorLayoutId = 0;

    public StateLayout(Context context) {
        this(context, null);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 1) {
            throw new IllegalArgumentException("StateLayout only have 1 child view");
        }
        if (getChildCount() == 0) {
            throw new IllegalArgumentException("StateLayout must have 1 child view");
        }
        contentView = getChildAt(0);
        prepareStateView();
        switchLayout(State.Content);
    }

    public void setLoadingLayoutId(int loadingLayoutId) {
        this.loadingLayoutId = loadingLayoutId;
    }

    public void setEmptyLayoutId(int emptyLayoutId) {
        this.emptyLayoutId = emptyLayoutId;
    }

    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
    }

    /** The error view; null before wrap(). */
    public View getErrorView() {
        return errorView;
    }

    /**
     * Puts this layout in the place of view (same index and layout params in its parent) with
     * view as the content, and shows the content.
     */
    public StateLayout wrap(View view) {
        if (view == null) {
            throw new IllegalArgumentException("view can not be null");
        }
        prepareStateView();
        view.setVisibility(View.INVISIBLE);
        if (view.getParent() == null) {
            addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            contentView = view;
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            int index = parent.indexOfChild(view);
            parent.removeView(view);
            addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            contentView = view;
            parent.addView(this, index, lp);
        }
        switchLayout(State.Content);
        return this;
    }

    public StateLayout showLoading() {
        switchLayout(State.Loading);
        return this;
    }

    public StateLayout showContent() {
        switchLayout(State.Content);
        return this;
    }

    public StateLayout showEmpty() {
        switchLayout(State.Empty);
        return this;
    }

    public StateLayout showError() {
        switchLayout(State.Error);
        return this;
    }

    private void switchLayout(State s) {
        if (state == s) {
            return;
        }
        state = s;
        View target;
        switch (s) {
            case Loading:
                target = loadingView;
                break;
            case Empty:
                target = emptyView;
                break;
            case Error:
                target = errorView;
                break;
            default:
                target = contentView;
                break;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == target ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private void prepareStateView() {
        loadingView = replaceStateView(loadingView, loadingLayoutId, State.Loading);
        emptyView = replaceStateView(emptyView, emptyLayoutId, State.Empty);
        errorView = replaceStateView(errorView, errorLayoutId, State.Error);
        if (emptyView instanceof ViewGroup && emptyText.length() > 0) {
            ViewGroup group = (ViewGroup) emptyView;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child instanceof TextView) {
                    ((TextView) child).setText(emptyText);
                }
            }
        } else if (emptyView instanceof TextView && emptyText.length() > 0) {
            ((TextView) emptyView).setText(emptyText);
        }
    }

    private View replaceStateView(View old, int layoutId, State which) {
        if (old != null && old.getParent() != null) {
            removeView(old);
        }
        View view = layoutId != 0
                ? LayoutInflater.from(getContext()).inflate(layoutId, this, false)
                : defaultStateView(which);
        LayoutParams params = (LayoutParams) view.getLayoutParams();
        if (params == null) {
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }
        params.gravity = Gravity.CENTER;
        view.setVisibility(View.INVISIBLE);
        addView(view, params);
        return view;
    }

    /** The library's default state views: a progress wheel, "暂无数据" and a retry message. */
    private View defaultStateView(State which) {
        if (which == State.Loading) {
            return new ProgressBar(getContext());
        }
        TextView text = new TextView(getContext());
        text.setGravity(Gravity.CENTER);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        text.setTextColor(Color.parseColor("#999999"));
        text.setText(which == State.Empty ? "暂无数据" : "网络开小差了，点击重试");
        return text;
    }
}
