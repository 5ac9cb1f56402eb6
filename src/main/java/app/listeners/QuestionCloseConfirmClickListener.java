package app.listeners;

import android.view.View;

import com.lxj.xpopup.impl.ConfirmPopupView;
import com.melravan.hyb.R;
import com.melravan.hyb.ui.activity.QuestionDetailActivity;
import com.umeng.analytics.MobclickAgent;
import app.ui.util.DialogManager;
import c.k.c.g.e_2;

import java.util.Objects;

/**
 * Asks the user to confirm closing the question; the confirm button runs QuestionDeleteCallback
 * and the cancel button runs QuestionCancelCallback.
 */
public final class QuestionCloseConfirmClickListener implements View.OnClickListener {
    public final QuestionDetailActivity activity;

    @Override
    public final void onClick(View view) {
        QuestionDetailActivity activity = this.activity;
        Objects.requireNonNull(activity);
        MobclickAgent.onEvent(activity, "4-14");
        DialogManager instance = DialogManager.getInstance();
        String string = activity.getString(R.string.confirm_close_question);
        QuestionDeleteCallback questionDeleteCallback = new QuestionDeleteCallback(activity);
        QuestionCancelCallback questionCancelCallback = new QuestionCancelCallback(activity);
        Objects.requireNonNull(instance);
        e_2 config = new e_2();
        // Both popup options are set to false and option d to true before the config is attached
        // below.
        config.b = config.a = Boolean.FALSE;
        config.d = true;
        ConfirmPopupView confirmPopupView = new ConfirmPopupView(activity, 0);
        confirmPopupView.C = null;
        confirmPopupView.D = string;
        confirmPopupView.F = null;
        confirmPopupView.G = "取消";
        confirmPopupView.H = "关闭";
        // w is the cancel action and x the confirm action, matching the "取消" and "关闭" labels.
        confirmPopupView.w = questionCancelCallback;
        confirmPopupView.x = questionDeleteCallback;
        confirmPopupView.L = false;
        confirmPopupView.a_4 = config;
        // p() displays the popup; all fields must be set before this call.
        confirmPopupView.p();
    }

    public QuestionCloseConfirmClickListener(QuestionDetailActivity activity) {
        this.activity = activity;
    }
}
