/*
 * Lets the user skip the welcome countdown: it stops the countdown stream and goes straight to the
 * login-state check.
 */
package app.ui.ask;

import android.view.View;

import com.melravan.hyb.ui.fragment.WelcomeFragment;

import io.reactivex.rxjava3.disposables.Disposable;

//处理欢迎界面的跳过按钮点击事件。它的主要作用是让用户可以通过点击按钮立即跳过倒计时并进入登录状态的检查流程。
//跳过按钮点击监听器
public final class WelcomeSkipClickListener implements View.OnClickListener {
    public final WelcomeFragment fragment;

    @Override
    public final void onClick(View view) {
        WelcomeFragment fragment = this.fragment;
        Disposable disposable = fragment.countdownDisposable;
        // Null when no countdown was started, and disposing before the check stops any further
        // ticks from the countdown.
        if (disposable != null) {
            disposable.dispose();
        }
        fragment.checkLoginState();
    }

    public WelcomeSkipClickListener(WelcomeFragment fragment) {
        this.fragment = fragment;
    }
}
