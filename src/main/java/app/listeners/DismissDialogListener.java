/*
 * Confirm handler for a popup on the question screen. It records an analytics event with the
 * activity as context, then closes the bottom-sheet dialog it was created with.
 */
package app.listeners;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.melravan.hyb.ui.activity.QuestionDetailActivity;
import com.umeng.analytics.MobclickAgent;

public final class DismissDialogListener implements OnConfirmListener {
    public final QuestionDetailActivity activity;
    public final BottomSheetDialog dialog;

    public DismissDialogListener(QuestionDetailActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public final void onConfirm() {
        QuestionDetailActivity detailActivity = this.activity;
        BottomSheetDialog bottomDialog = this.dialog;
        MobclickAgent.onEvent(detailActivity, "3-9");
        // Dismissal comes after the event is sent, and it affects only the dialog passed in at
        // construction.
        bottomDialog.dismiss();
    }
}
