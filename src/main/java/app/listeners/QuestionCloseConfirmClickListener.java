package app.listeners;

import android.view.View;

import com.lxj.xpopup.impl.ConfirmPopupView;
import com.melravan.hyb.R;
import com.melravan.hyb.ui.activity.QuestionDetailActivity;
import com.umeng.analytics.MobclickAgent;
import app.ui.util.DialogManager;
import com.lxj.xpopup.core.PopupInfo;

import java.util.Objects;

/**
 * Asks the user to confirm closing the question; the confirm button runs QuestionCloseCancelListener
 * and the cancel button runs QuestionCloseConfirmListener.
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
        QuestionCloseCancelListener questionDeleteCallback = new QuestionCloseCancelListener(activity);
        QuestionCloseConfirmListener questionCancelCallback = new QuestionCloseConfirmListener(activity);
        Objects.requireNonNull(instance);
        PopupInfo config = new PopupInfo();
        // Both dismiss options are set to false and isDestroyOnDismiss to true before the config is attached
        // below.
        config.isDismissOnTouchOutside = config.isDismissOnBackPressed = Boolean.FALSE;
        config.isDestroyOnDismiss = true;
        ConfirmPopupView confirmPopupView = new ConfirmPopupView(activity, 0);
        confirmPopupView.title = null;
        confirmPopupView.content = string;
        confirmPopupView.hint = null;
        confirmPopupView.cancelText = "取消";
        confirmPopupView.confirmText = "关闭";
        // cancelListener is the cancel action and confirmListener the confirm action, matching the "取消" and "关闭" labels.
        confirmPopupView.cancelListener = questionCancelCallback;
        confirmPopupView.confirmListener = questionDeleteCallback;
        confirmPopupView.isHideCancel = false;
        confirmPopupView.popupInfo = config;
        // show() displays the popup; all fields must be set before this call.
        confirmPopupView.show();
    }

    public QuestionCloseConfirmClickListener(QuestionDetailActivity activity) {
        this.activity = activity;
    }
}
