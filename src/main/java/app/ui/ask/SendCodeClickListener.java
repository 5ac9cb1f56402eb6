/*
 * Resends the SMS code: it logs an event, swaps the resend link for the countdown text, clears
 * every box of the code input, starts the countdown, shows the loading dialog and sends the
 * request, with SmsCodeSendCallback handling the reply.
 */
package app.ui.ask;

import android.view.View;

import app.ui.util.DialogManager;

import com.melravan.hyb.ui.fragment.SmsCodeFragment;
import com.tuo.customview.PwdTextView;
import com.tuo.customview.VerificationCodeView;
import com.umeng.analytics.MobclickAgent;

//用于处理发送验证码的点击事件。
public final class SendCodeClickListener implements View.OnClickListener {
    public final SmsCodeFragment fragment;

    @Override
    public final void onClick(View view) {
        SmsCodeFragment fragment = this.fragment;
        MobclickAgent.onEvent(fragment.requireContext(), "1-14");
        fragment.binding.timeCountText.setVisibility(View.VISIBLE);
        fragment.binding.timeCountLabelText.setVisibility(View.VISIBLE);
        fragment.binding.resendText.setVisibility(View.GONE);
        // 清空已输入的验证码并重置各输入框的背景
        VerificationCodeView codeView = fragment.binding.verifyCodeView;
        // Walks every PwdTextView, giving the first box the focused background and each other box
        // the normal one.
        int i = 0;
        while (true) {
            PwdTextView[] textViews = codeView.mPwdTextViews;
            if (i >= textViews.length) {
                break;
            }
            if (i == 0) {
                textViews[i].setBackgroundDrawable(codeView.mEtBackgroundDrawableFocus);
            } else {
                textViews[i].setBackgroundDrawable(codeView.mEtBackgroundDrawableNormal);
            }
            // In password mode each box also drops its hasPwd mark and is invalidated so it
            // redraws without it.
            if (codeView.mEtPwd) {
                PwdTextView textView = codeView.mPwdTextViews[i];
                textView.hasPwd = false;
                textView.invalidate();
            }
            codeView.mPwdTextViews[i].setText("");
            i++;
        }
        // The countdown starts before the request is sent, so it runs whether or not the send
        // succeeds.
        fragment.startCountdown();
        DialogManager.getInstance().showLoading(fragment.requireActivity());
        fragment.service.sendCode(fragment.telephone).enqueue(new SmsCodeSendCallback(fragment));
    }

    public SendCodeClickListener(SmsCodeFragment fragment) {
        this.fragment = fragment;
    }
}
