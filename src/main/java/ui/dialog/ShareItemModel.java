/*
 * Builds the welcome bottom sheet: a non-cancelable sheet whose subtitle carries two clickable
 * agreement links and whose three checkboxes set the storage, phone-state and location flags.
 * WelcomeAgreeClickListener, attached to titleText, turns those flags into a permission list,
 * cancels the sheet and continues through listener. The caller must set listener for that last
 * step to run.
 */
package ui.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import app.databinding.BaseShareBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.melravan.hyb.R;

public class ShareItemModel {

    public BottomSheetDialog dialog;
    public Listener          listener;

    // true: 选中; false:未选中
    public boolean storageChecked;
    public boolean phoneStateChecked;
    public boolean locationChecked;

    public ShareItemModel(Context context) {
        // All flags start true, so agreeing without touching a checkbox requests every permission.
        storageChecked = true;
        phoneStateChecked = true;
        locationChecked = true;

        if (context == null) {
            return;
        }

        dialog = new BottomSheetDialog(context, R.style.BottomSheetStyle);
        // The back key and outside taps cannot close this sheet; only code that calls cancel or
        // dismiss can.
        dialog.setCancelable(false);
        BaseShareBinding dialogBinding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_welcome, null, false);
        dialogBinding.setShareItemModel(this);

        Resources res         = context.getResources();
        String    text        = res.getString(R.string.welcome_tip);
        SpannableString spanText  = new SpannableString(text);
        ClickableSpan   cSpan1    = new UserAgreementSpan(this, context, res);
        ClickableSpan   cSpan2    = new PrivacyAgreementSpan(this, context, res);
        // Both phrases must occur in welcome_tip; otherwise indexOf returns -1 and setSpan throws
        // for the negative start.
        int             posStart1 = text.indexOf("《用户协议》");
        int             posStart2 = text.indexOf("《隐私权政策》");
        // The end offsets are the phrase lengths: 《用户协议》 is 6 characters and 《隐私权政策》 is 7, so a
        // start of 10 gives a span from 10 to 16.
        spanText.setSpan(cSpan1, posStart1, posStart1 + 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spanText.setSpan(cSpan2, posStart2, posStart2 + 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what routes taps on the subtitle to each span's onClick.
        dialogBinding.subtitleText.setMovementMethod(LinkMovementMethod.getInstance());
        dialogBinding.subtitleText.setText(spanText);

        // 添加checkbox监听
        dialogBinding.agreeCheckBox.setOnCheckedChangeListener(new StorageCheckedListener(this));
        dialogBinding.saveCheckBox.setOnCheckedChangeListener(new PhoneStateCheckedListener(this));
        dialogBinding.remindCheckBox.setOnCheckedChangeListener(new LocationCheckedListener(this));
        dialogBinding.titleText.setOnClickListener(new WelcomeAgreeClickListener(this));
        dialog.setContentView(dialogBinding.getRoot());
    }

    public interface Listener {
    }
}
