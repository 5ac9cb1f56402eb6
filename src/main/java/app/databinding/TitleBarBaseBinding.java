/*
 * Abstract binding base holding an included ItemBaseBinding as titleBar, which TitleBarBinding2
 * registers and forwards its binding work to.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBarBaseBinding extends ViewDataBinding {
  public final ItemBaseBinding titleBar;
  
  public TitleBarBaseBinding(Object paramObject, View paramView, int paramInt, ItemBaseBinding paramItemFooterBinding) {
    super(paramObject, paramView, paramInt);
    this.titleBar = paramItemFooterBinding;
  }
}
