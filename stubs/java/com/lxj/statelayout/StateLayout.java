/*
 * Stand-in for li-xiaojun's StateLayout (com.lxj:statelayout): only the members this app calls.
 * The app makes it in code (no layout inflates it), sets the loading and empty layout ids and the
 * empty text, then calls wrap() once on a view that sits in a parent. wrap() puts this layout in
 * that view's place with the view as content, and makes the state views: the loading and empty
 * views are inflated from the ids set (none is made for an id left at 0), emptyText goes to the
 * empty view's TextViews, and the error view is a short text made in code, on which the app hangs
 * its retry click. Exactly one of content, loading, empty and error is visible; the switch is
 * immediate (no fade).
 */
package com.lxj.statelayout;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

    public StateLayout(Context context) {
        super(context);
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
     * Puts this layout in the place of view (same index and layout params in its parent; the app
     * always passes a view that has one) with view as the content, and shows the content.
     */
    public StateLayout wrap(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int index = parent.indexOfChild(view);
        parent.removeView(view);
        view.setVisibility(View.INVISIBLE);
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        contentView = view;
        parent.addView(this, index, lp);

        loadingView = addStateView(inflate(loadingLayoutId));
        emptyView = addStateView(inflate(emptyLayoutId));
        errorView = addStateView(errorMessage());
        if (emptyView instanceof ViewGroup && emptyText.length() > 0) {
            ViewGroup group = (ViewGroup) emptyView;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child instanceof TextView) {
                    ((TextView) child).setText(emptyText);
                }
            }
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

    private View inflate(int layoutId) {
        return layoutId == 0 ? null : LayoutInflater.from(getContext()).inflate(layoutId, this, false);
    }

    /** Adds a state view, hidden and centred; null (no view for that state) is passed through. */
    private View addStateView(View view) {
        if (view == null) {
            return null;
        }
        LayoutParams params = (LayoutParams) view.getLayoutParams();
        if (params == null) {
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }
        params.gravity = Gravity.CENTER;
        view.setVisibility(View.INVISIBLE);
        addView(view, params);
        return view;
    }

    private TextView errorMessage() {
        TextView text = new TextView(getContext());
        text.setGravity(Gravity.CENTER);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        text.setTextColor(Color.GRAY);
        text.setText("加载失败，点此重试");
        return text;
    }
}
