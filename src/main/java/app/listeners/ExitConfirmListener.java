/*
 * Close button handler for the phone-input bottom sheet on the question detail screen. An empty
 * field closes the sheet at once; typed text first triggers a confirm popup, whose confirm button
 * dismisses the sheet through DismissDialogListener and whose cancel button goes to
 * QuestionCancelTracker. An analytics event is logged on every click, whichever path follows.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.melravan.hyb.R;
import com.melravan.hyb.ui.activity.QuestionDetailActivity;
import com.umeng.analytics.MobclickAgent;

import app.databinding.PhoneInputBinding;

public final class ExitConfirmListener implements View.OnClickListener {

    public final QuestionDetailActivity activity;
    public final PhoneInputBinding binding;
    public final BottomSheetDialog dialog;

    public ExitConfirmListener(QuestionDetailActivity activity, PhoneInputBinding binding, BottomSheetDialog dialog) {
        this.activity = activity;
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        MobclickAgent.onEvent(activity, "3-7");
        // getText is checked rather than a trimmed string, so a field holding only spaces still
        // counts as typed text and asks for confirmation.
        if (TextUtils.isEmpty(binding.phoneEdit.getText())) {
            dialog.dismiss();
        } else {
            // Ask before discarding the typed text
            PopupInfo popupInfo = new PopupInfo();
            // Both dismiss flags are set false on the popup info, and isDestroyOnDismiss true.
            popupInfo.isDismissOnTouchOutside = popupInfo.isDismissOnBackPressed = Boolean.FALSE;
            popupInfo.isDestroyOnDismiss = true;
            String content = activity.getString(R.string.exit_without_save);
            // Both popup listeners are built fresh on each click, bound to this activity and, for
            // confirm, to this sheet.
            DismissDialogListener confirmListener = new DismissDialogListener(activity, dialog);
            QuestionCancelTracker cancelListener = new QuestionCancelTracker(activity);
            ConfirmPopupView popupView = new ConfirmPopupView(activity, 0);
            // Title and hint are cleared so the popup shows only the content text and its two
            // buttons.
            popupView.title = null;
            popupView.content = content;
            popupView.hint = null;
            popupView.cancelText = "\u53d6\u6d88";
            popupView.confirmText = "\u786e\u5b9a";
            popupView.cancelListener = cancelListener;
            popupView.confirmListener = confirmListener;
            popupView.isHideCancel = false;
            // The popup info is set before show so the no-outside-touch, no-back-press and
            // destroy-on-dismiss settings apply to this showing.
            popupView.popupInfo = popupInfo;
            popupView.show();
        }
    }
}
