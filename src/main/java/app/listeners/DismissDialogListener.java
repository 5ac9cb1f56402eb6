package app.listeners;

import com.melravan.hyb.ui.activity.QuestionDetailActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * Logs the event and closes the bottom dialog that was passed in.
 */
public final class DismissDialogListener implements c.k.c.j.c_2 {
    public final QuestionDetailActivity activity;
    public final c.i.a.a.s.c_2 dialog;

    public DismissDialogListener(QuestionDetailActivity activity, c.i.a.a.s.c_2 dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public final void a() {
        QuestionDetailActivity detailActivity = this.activity;
        c.i.a.a.s.c_2 bottomDialog = this.dialog;
        MobclickAgent.onEvent(detailActivity, "3-9");
        bottomDialog.dismiss();
    }
}
