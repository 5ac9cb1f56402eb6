/*
 * Abstract binding base holding a MaterialEditText, an included IconTextBinding title bar and a
 * text view. Of the two text views the constructor takes, only the first is kept, as tvFirst.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.rengwuxian.materialedittext.MaterialEditText;

public abstract class EditTextBaseBinding extends ViewDataBinding {
  public final MaterialEditText editText;
  
  public final IconTextBinding titleBar;
  
  public final TextView tvFirst;
  
  public EditTextBaseBinding(Object paramObject, View paramView, int paramInt, MaterialEditText paramMaterialEditText, IconTextBinding paramIconTextBinding, TextView paramTextView1, TextView paramTextView2) {
    super(paramObject, paramView, paramInt);
    this.editText = paramMaterialEditText;
    this.titleBar = paramIconTextBinding;
    this.tvFirst = paramTextView1;
  }
}
