/*
 * Abstract binding base keeping a row layout and two text views, right and title, in the order the
 * constructor receives them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBaseBinding extends ViewDataBinding {
  public final LinearLayout itemLayout;
  
  public final TextView rightText;
  
  public final TextView titleText;
  
  public TwoTextBaseBinding(Object paramObject, View paramView, int paramInt, LinearLayout paramLinearLayout, TextView paramTextView1, TextView paramTextView2) {
    super(paramObject, paramView, paramInt);
    this.itemLayout = paramLinearLayout;
    this.rightText = paramTextView1;
    this.titleText = paramTextView2;
  }
}
