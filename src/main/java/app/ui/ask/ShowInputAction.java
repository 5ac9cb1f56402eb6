/*
 * Undoes the visibility set by SendCodeClickListener: the countdown number and its label are
 * removed from the layout with GONE and the resend text is shown so the code can be requested
 * again.
 */
package app.ui.ask;


import android.view.View;
import com.melravan.hyb.ui.fragment.SmsCodeFragment;

import io.reactivex.rxjava3.functions.Action;

//在倒计时完成后切换 UI 状态，隐藏倒计时文本，显示重试文本，以便用户可以重新发送验证码。
public final class ShowInputAction implements Action {
    public final SmsCodeFragment fragment;

    @Override
    public final void run() {
        SmsCodeFragment fragment = this.fragment;
        fragment.binding.timeCountText.setVisibility(View.GONE);
        fragment.binding.timeCountLabelText.setVisibility(View.GONE);
        fragment.binding.resendText.setVisibility(View.VISIBLE);
    }

    public ShowInputAction(SmsCodeFragment fragment) {
        this.fragment = fragment;
    }
}
