/*
 * Abstract data-binding base for a car edit layout: it keeps five text inputs and two labels as
 * final view references, plus a model reference that subclasses set through setCarEditModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.home.CarInfoViewModel;

public abstract class CarEditBinding extends ViewDataBinding {

  /**
   * Model reference kept for subclasses; nothing in this class reads or writes it.
   */
  public CarInfoViewModel mCarEditModel;

  @NonNull
  public final EditText firstInput;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final EditText thirdInput;

  @NonNull
  public final EditText fourthInput;

  @NonNull
  public final EditText fifthInput;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  /**
   * The base constructor records the binding component, root view and number of observed local
   * fields before the view references are assigned.
   */
  public CarEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText firstInput, EditText secondInput, EditText thirdInput, EditText fourthInput,
      EditText fifthInput, TextView firstLabel, TextView thirdLabel, TextView fourthLabel,
      TextView secondLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
    this.fifthInput = fifthInput;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  public abstract void setCarEditModel(@Nullable CarInfoViewModel CarEditModel);
}
