/*
 * Click handler that closes the About screen by finishing the activity passed in at construction.
 */
package app.listeners;

import android.view.View;

import com.melravan.hyb.ui.activity.AboutActivity;

/**
 * 返回按钮点击监听器
 */
public final class AboutFinishClickListener implements View.OnClickListener {
    public final AboutActivity activity;

    public AboutFinishClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
