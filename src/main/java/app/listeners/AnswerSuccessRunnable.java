/*
 * Shows the answer-success popup for an AnswerSubmitCallback, using that callback's activity as
 * context. It builds a LoadingPopupView with a custom layout and sets its title to the success
 * text. It then shows the popup and schedules its dismissal after 1.5 seconds with a no-op
 * completion callback.
 */
package app.listeners;

import android.app.Activity;

import app.ui.util.DialogManager;
import app.ui.util.EmptyRunnable;

import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.melravan.hyb.R;

public final class AnswerSuccessRunnable implements Runnable {
    public final AnswerSubmitCallback task;

    public AnswerSuccessRunnable(AnswerSubmitCallback task) {
        this.task = task;
    }

    public final void run() {
        DialogManager.getInstance();
        Activity activity = this.task.activity;
        String message = activity.getString(R.string.answer_success);
        PopupInfo popupInfo = new PopupInfo();
        // Back press cannot close the popup, so it stays until the timed dismissal.
        popupInfo.isDismissOnBackPressed = Boolean.FALSE;
        LoadingPopupView popupView = new LoadingPopupView(activity, R.layout.dialog_answer_success);
        // Text applied before the view exists is set once it has been attached.
        popupView.setTitle(message);
        popupView.popupInfo = popupInfo;
        popupView.show();
        // Dismiss the success popup automatically after 1.5 seconds
        popupView.delayDismissWith(1500L, EmptyRunnable.INSTANCE);
    }
}
