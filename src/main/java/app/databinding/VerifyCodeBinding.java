/*
 * Abstract binding base for the verification-code screen, keeping final references to the back
 * image, the phone text, the resend and countdown texts, a cant-receive text and the code input
 * view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tuo.customview.VerificationCodeView;

public abstract class VerifyCodeBinding extends ViewDataBinding {


  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView cantReceiveText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView resendText;

  @NonNull
  public final TextView timeCountText;

  @NonNull
  public final TextView timeCountLabelText;

  @NonNull
  public final VerificationCodeView verifyCodeView;

  /**
   * Seven of the ten view arguments are stored, each in the field of the same name, after the base
   * constructor records the component, root and field count.
   */
  public VerifyCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, LinearLayout resendLayout, TextView cantReceiveText, TextView phoneText,
      TextView resendText, TextView timeCountText, TextView timeCountLabelText, TextView tipText,
      TextView titleText, VerificationCodeView verifyCodeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.cantReceiveText = cantReceiveText;
    this.phoneText = phoneText;
    this.resendText = resendText;
    this.timeCountText = timeCountText;
    this.timeCountLabelText = timeCountLabelText;
    this.verifyCodeView = verifyCodeView;
  }
}
