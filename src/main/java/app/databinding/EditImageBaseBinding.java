/*
 * Abstract binding base that keeps an edit text, two image views and a send text view for a
 * generated subclass. The two relative layouts passed to the constructor are not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class EditImageBaseBinding extends ViewDataBinding {
  public final EditText editText;
  
  public final ImageView imageSecond;
  
  public final ImageView ivFirst;
  
  public final TextView tvSend;
  
  public EditImageBaseBinding(Object paramObject, View paramView, int paramInt, EditText paramEditText, ImageView paramImageView1, ImageView paramImageView2, RelativeLayout paramRelativeLayout1, RelativeLayout paramRelativeLayout2, TextView paramTextView) {
    super(paramObject, paramView, paramInt);
    this.editText = paramEditText;
    this.imageSecond = paramImageView1;
    this.ivFirst = paramImageView2;
    this.tvSend = paramTextView;
  }
}
