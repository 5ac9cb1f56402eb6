/*
 * Abstract data-binding base for the car-standard row, holding four text views and the model
 * reference that setCarInfoModel fills in subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.home.CarInfoViewModel;

public abstract class CarStandardBinding extends ViewDataBinding {

  public CarInfoViewModel mCarInfoModel;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView standardView;

  @NonNull
  public final TextView axisView;

  /**
   * The last text view argument is stored as axisView; the base constructor records the component,
   * root and observed-field count first.
   */
  public CarStandardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowImage, TextView labelView, TextView valueView, TextView standardView,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelView = labelView;
    this.valueView = valueView;
    this.standardView = standardView;
    this.axisView = textView;
  }

  public abstract void setCarInfoModel(@Nullable CarInfoViewModel CarInfoModel);
}
