package app.listeners;

import android.app.Activity;

import app.ui.util.DialogManager;
import app.ui.util.PopupDismissAction;

import com.lxj.xpopup.impl.LoadingPopupView;
import com.melravan.hyb.R;

/**
 * Shows the special success popup, used when an answer returns 50, instead of the plain toast.
 */
public final class AnswerSuccessRunnable implements Runnable {
    public final AnswerSubmitCallback task;

    public AnswerSuccessRunnable(AnswerSubmitCallback task) {
        this.task = task;
    }

    public final void run() {
        DialogManager.getInstance();
        Activity activity = this.task.activity;
        String message = activity.getString(R.string.answer_success);
        c.k.c.g.e_2 popupInfo = new c.k.c.g.e_2();
        // This popup is set up without the library's default for this option, so its settings stay
        // separate from shared defaults.
        popupInfo.a = Boolean.FALSE;
        LoadingPopupView popupView = new LoadingPopupView(activity, R.layout.dialog_answer_success);
        popupView.x = message;
        // Text applied before the view exists is set through post once it has been attached.
        if (popupView.w != null) {
            popupView.post(new c.k.c.i.a(popupView));
        }
        popupView.a_4 = popupInfo;
        popupView.p();
        // Dismiss the success popup automatically after 1.5 seconds
        popupView.p = PopupDismissAction.INSTANCE;
        popupView.i.postDelayed(new c.k.c.g.a(popupView), 1500L);
    }
}
