/*
 * Stand-in for XPopup 2.x's ConfirmPopupView: a centre popup with a title, a message and cancel
 * and confirm buttons. Cancel runs the cancel listener and closes the popup; confirm runs the
 * confirm listener and closes it when PopupInfo.autoDismiss is set. The fields are public because
 * the app fills them directly (XPopup.Builder.asConfirm inlined). The app always passes
 * bindLayoutId 0, so the view is always built in code.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Builds its box once, in the constructor, and fills the texts and click handlers in
 * initPopupContent, which runs only before the first show, so texts set after that do not appear.
 */
public class ConfirmPopupView extends CenterPopupView implements View.OnClickListener {

    public OnCancelListener cancelListener;
    public OnConfirmListener confirmListener;
    public CharSequence title;
    public CharSequence content;
    public CharSequence hint;
    public CharSequence cancelText;
    public CharSequence confirmText;
    public boolean isHideCancel = false;

    protected TextView tv_title;
    protected TextView tv_content;
    protected TextView tv_cancel;
    protected TextView tv_confirm;

    /** bindLayoutId is always 0 in this app: the content is built in code. */
    public ConfirmPopupView(Context context, int bindLayoutId) {
        // The bindLayoutId argument is ignored in this stub, unlike XPopup, which inflates that
        // layout when it is not 0; here the box is always built in code.
        super(context);
        buildDefaultContent();
    }

    private void buildDefaultContent() {
        Context context = getContext();
        int pad = dp(20);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(pad, pad, pad, dp(10));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(15));
        box.setBackground(background);

        tv_title = new TextView(context);
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv_title.setTextColor(Color.parseColor("#222222"));
        tv_title.setTypeface(Typeface.DEFAULT_BOLD);
        tv_title.setGravity(Gravity.CENTER);
        box.addView(tv_title);

        tv_content = new TextView(context);
        tv_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv_content.setTextColor(Color.parseColor("#444444"));
        tv_content.setGravity(Gravity.CENTER);
        tv_content.setPadding(0, dp(10), 0, 0);
        box.addView(tv_content);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        buttons.setPadding(0, dp(15), 0, 0);
        tv_cancel = newButton(context, "取消", Color.parseColor("#666666"));
        tv_confirm = newButton(context, "确定", Color.parseColor("#121212"));
        buttons.addView(tv_cancel);
        buttons.addView(tv_confirm);
        box.addView(buttons);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(getMaxWidth(), LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        centerPopupContainer.addView(box, params);
        contentView = box;
    }

    private TextView newButton(Context context, String text, int color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(color);
        button.setPadding(dp(15), dp(10), dp(15), dp(10));
        return button;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        } else {
            tv_title.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(content)) {
            tv_content.setText(content);
        } else {
            tv_content.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            tv_cancel.setText(cancelText);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            tv_confirm.setText(confirmText);
        }
        if (isHideCancel) {
            tv_cancel.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == tv_cancel) {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            dismiss();
        } else if (v == tv_confirm) {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
            if (popupInfo != null && Boolean.TRUE.equals(popupInfo.autoDismiss)) {
                dismiss();
            }
        }
    }
}
