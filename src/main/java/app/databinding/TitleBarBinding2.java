/*
 * Binds a constraint layout whose only content is an included item_title_bar. Every binding step
 * forwards to that include: lifecycle owner, invalidation, pending checks and execution. A
 * whole-object change of the include arrives as local field 0 and sets bit 0x1, and invalidateAll
 * sets 0x2. executeBindings clears both bits without reading them.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.melravan.hyb.BR;
import com.melravan.hyb.R;

public class TitleBarBinding2 extends TitleBarBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  
  public final ConstraintLayout mboundView0;
  
  public long mDirtyFlags = -1L;
  
  static {
    IncludedLayouts includedLayouts = new IncludedLayouts(2);
    sIncludes = includedLayouts;
    // Root slot 0 includes the title bar at index 1, and no views are found by id.
    includedLayouts.setIncludes(0, new String[] { "item_title_bar" }, new int[] { 1 }, new int[] { R.layout.item_title_bar });
  }
  
  public TitleBarBinding2(DataBindingComponent paramDataBindingComponent, View paramView) {
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 2, sIncludes, null));
  }
  
  // Receives the views mapped once from the layout before the superclass is built.
  private TitleBarBinding2(DataBindingComponent paramDataBindingComponent, View paramView, Object[] arrayOfObject) {
    // One observed local field: id 0, for the title include.
    super(paramDataBindingComponent, paramView, 1, (ItemBaseBinding)arrayOfObject[1]);
    setContainedBinding(this.titleBar);
    this.mboundView0 = (ConstraintLayout)arrayOfObject[0];
    this.mboundView0.setTag(null);
    paramView.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
    } 
    if (this.titleBar.hasPendingBindings())
      return true; 
    return false;
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 2L;
    } 
    this.titleBar.invalidateAll();
    requestRebind();
  }
  
  @Override
  public void setLifecycleOwner(LifecycleOwner paramLifecycleOwner) {
    super.setLifecycleOwner(paramLifecycleOwner);
    this.titleBar.setLifecycleOwner(paramLifecycleOwner);
  }
  
  @Override
  public void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
    } 
    executeBindingsOn(this.titleBar);
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    if (paramInt1 != 0)
      return false; 
    ItemBaseBinding changedTitleBar = (ItemBaseBinding)paramObject;
    if (paramInt2 != BR._all)
      return false; 
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
      return true;
    } 
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject) {
    // No variables are declared, yet any id is reported as set.
    return true;
  }
}
