/*
 * Abstract binding base that only forwards the root view and observed-field count to
 * ViewDataBinding and keeps no view field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBaseBinding extends ViewDataBinding {
  public TextBaseBinding(Object paramObject, View paramView, int paramInt, TextView paramTextView) {
    super(paramObject, paramView, paramInt);
  }
}
