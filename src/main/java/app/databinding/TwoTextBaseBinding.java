package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a layout with a back area and two text views.
 */
public abstract class TwoTextBaseBinding extends ViewDataBinding {
  public final LinearLayout llBack;
  
  public final TextView tvFirst;
  
  public final TextView tvTwo;
  
  public TwoTextBaseBinding(Object paramObject, View paramView, int paramInt, LinearLayout paramLinearLayout, TextView paramTextView1, TextView paramTextView2) {
    super(paramObject, paramView, paramInt);
    this.llBack = paramLinearLayout;
    this.tvFirst = paramTextView1;
    this.tvTwo = paramTextView2;
  }
}
