/*
 * Stand-in for XPopup 2.x's LoadingPopupView: a centre popup with a progress wheel and a title.
 * With bindLayoutId 0 the view is built in code (a dark rounded box); otherwise that layout is
 * used and the title goes to its view with the id tv_title.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {

    private CharSequence title;
    private TextView tv_title;

    /** The title view of the built-in content; tv_title is set to it in onCreate. */
    private TextView defaultTitle;

    public LoadingPopupView(Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
        if (bindLayoutId != 0) {
            addInnerContent();
        } else {
            buildDefaultContent();
        }
    }

    private void buildDefaultContent() {
        Context context = getContext();
        int pad = dp(20);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CF000000"));
        background.setCornerRadius(dp(15));
        box.setBackground(background);
        box.addView(new ProgressBar(context));
        TextView titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleView.setPadding(0, dp(12), 0, 0);
        titleView.setVisibility(GONE);
        box.addView(titleView);
        centerPopupContainer.addView(box, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        contentView = box;
        defaultTitle = titleView;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if (bindLayoutId != 0) {
            int id = getResources().getIdentifier("tv_title", "id", getContext().getPackageName());
            tv_title = id == 0 ? null : (TextView) findViewById(id);
        } else {
            tv_title = defaultTitle;
        }
        setup();
    }

    /** Shows the title, if there is one and the popup's view exists. */
    private void setup() {
        if (title != null && title.length() != 0 && tv_title != null) {
            tv_title.setVisibility(VISIBLE);
            tv_title.setText(title);
        }
    }

    public LoadingPopupView setTitle(CharSequence title) {
        this.title = title;
        if (tv_title != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    setup();
                }
            });
        }
        return this;
    }
}
