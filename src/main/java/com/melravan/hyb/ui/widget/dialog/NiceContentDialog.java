package com.melravan.hyb.ui.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.update.listener.NiceContentClickListener;

import com.lxj.xpopup.core.CenterPopupView;
import com.melravan.hyb.R;

/**
 * Centre popup with an optional icon and title, a text and one button. The button closes the
 * popup, then calls confirmListener.
 */
public class NiceContentDialog extends CenterPopupView {
    /** Drawable shown above the title; 0 for none. */
    public int iconRes;
    /** Null or empty hides the title. */
    public String title;
    /** Plain text or a SpannableString whose links can be tapped. */
    public CharSequence content;
    /** The button's text; null keeps the layout's. */
    public String confirmText;
    /** Kind of popup; 0, the only kind the app shows, is icon, title, text and one button. */
    public int dialogType;
    /**
     * Set these fields before show(); onCreate reads them only once.
     */
    public OnConfirmClickListener confirmListener;

    public NiceContentDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_nice_content;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView iconView = findViewById(R.id.iv_icon);
        TextView titleView = findViewById(R.id.tv_title);
        TextView textView = findViewById(R.id.tv_content);
        TextView confirmView = findViewById(R.id.tv_confirm);
        if (iconRes != 0) {
            iconView.setImageResource(iconRes);
        } else {
            // GONE, not hidden, so the title moves up into the icon's space.
            iconView.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }
        textView.setText(content);
        // Without this, links in a SpannableString are drawn but do not respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        if (confirmText != null) {
            confirmView.setText(confirmText);
        }
        // The listener gets the dialog, so it can close it before calling confirmListener.
        confirmView.setOnClickListener(new NiceContentClickListener(this));
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(View view);
    }
}
