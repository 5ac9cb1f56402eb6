/*
 * Abstract binding base for a phone input screen, holding eight final view references: four icons,
 * a material-style edit text for the number, a progress bar and two text views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.rengwuxian.materialedittext.MaterialEditText;

public abstract class PhoneInputBinding extends ViewDataBinding {


  public static final int DEFAULT_ID = 0;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final ImageView logoIcon;

  @NonNull
  public final MaterialEditText phoneEdit;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView hintText;

  /**
   * Each view argument is stored in the field of the same name after the base constructor records
   * the binding component, root and number of observed fields.
   */
  public PhoneInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView rightIcon, ImageView helpIcon, ImageView logoIcon,
      MaterialEditText phoneEdit, ProgressBar loadingBar, TextView submitText, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.helpIcon = helpIcon;
    this.logoIcon = logoIcon;
    this.phoneEdit = phoneEdit;
    this.loadingBar = loadingBar;
    this.submitText = submitText;
    this.hintText = hintText;
  }

}
