package app.listeners;

import android.text.TextUtils;
import android.view.View;

import com.lxj.xpopup.impl.ConfirmPopupView;
import com.melravan.hyb.R;
import com.melravan.hyb.ui.activity.QuestionDetailActivity;
import com.umeng.analytics.MobclickAgent;

import app.databinding.PhoneInputBinding;

/**
 * Close button of the answer input dialog; typed text is confirmed before discard.
 */
public final class ExitConfirmListener implements View.OnClickListener {

    public final QuestionDetailActivity activity;
    public final PhoneInputBinding binding;
    public final c.i.a.a.s.c_2 dialog;

    public ExitConfirmListener(QuestionDetailActivity activity, PhoneInputBinding binding, c.i.a.a.s.c_2 dialog) {
        this.activity = activity;
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        MobclickAgent.onEvent(activity, "3-7");
        // Empty input closes at once, with no confirmation.
        if (TextUtils.isEmpty(binding.inputEdit.getText())) {
            dialog.dismiss();
        } else {
            // Ask before discarding the typed text
            c.k.c.g.e_2 popupInfo = new c.k.c.g.e_2();
            // Both flags are set false on the popup info, and d is set true.
            popupInfo.b = popupInfo.a = Boolean.FALSE;
            popupInfo.d = true;
            String content = activity.getString(R.string.exit_without_save);
            ConfirmExitListener confirmListener = new ConfirmExitListener(activity, dialog);
            CancelExitListener cancelListener = new CancelExitListener(activity);
            // The confirm listener gets the dialog so it can dismiss it; the cancel listener gets
            // only the activity.
            ConfirmPopupView popupView = new ConfirmPopupView(activity, 0);
            popupView.C = null;
            popupView.D = content;
            popupView.F = null;
            // These escapes are the cancel and confirm button labels.
            popupView.G = "\u53d6\u6d88";
            popupView.H = "\u786e\u5b9a";
            popupView.w = cancelListener;
            popupView.x = confirmListener;
            popupView.L = false;
            popupView.a_4 = popupInfo;
            popupView.p();
        }
    }
}
