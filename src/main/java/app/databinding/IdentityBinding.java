/*
 * Binds a layout made of an included title bar and a recycler view under a linear layout root. It
 * declares no variables and binds no data of its own. Its work is forwarding the lifecycle owner,
 * invalidation, pending checks and execution to the title include. A whole-object change of that
 * include sets bit 0x1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.melravan.hyb.BR;
import com.melravan.hyb.R;

public class IdentityBinding extends IdentityBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  
  public static final SparseIntArray sViewsWithIds;
  
  public final LinearLayout mboundView0;
  
  public long mDirtyFlags = -1L;
  
  static {
    // Three slots: 0 is the root with the title_back include at 1, and 2 is the recycler view
    // found by id.
    IncludedLayouts includedLayouts = new IncludedLayouts(3);
    sIncludes = includedLayouts;
    includedLayouts.setIncludes(0, new String[] { "title_back" }, new int[] { 1 }, new int[] { R.layout.title_back });
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.rv_identity, 2);
  }
  
  public IdentityBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 3, sIncludes, sViewsWithIds));
  }
  
  // Receives the views mapped once from the layout before the superclass is built.
  private IdentityBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] arrayOfObject) {
    // One observed local field: id 0, for the title include.
    super(paramDataBindingComponent, paramView, 1, (IconTextBinding)arrayOfObject[1], (RecyclerView)arrayOfObject[2]);
    this.mboundView0 = (LinearLayout)arrayOfObject[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.titleBack);
    paramView.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }
  
  @Override
  public void setLifecycleOwner(LifecycleOwner paramLifecycleOwner) {
    super.setLifecycleOwner(paramLifecycleOwner);
    this.titleBack.setLifecycleOwner(paramLifecycleOwner);
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
    } 
    if (this.titleBack.hasPendingBindings())
      return true; 
    return false;
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 marks a full invalidation and 0x1 a title change. executeBindings reads neither bit;
      // it only clears them.
      this.mDirtyFlags = 2L;
    } 
    this.titleBack.invalidateAll();
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    if (paramInt1 != 0)
      return false; 
    IconTextBinding changedTitleBack = (IconTextBinding)paramObject;
    if (paramInt2 != BR._all)
      return false; 
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
      return true;
    } 
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject) {
    // Reports success for any id while storing nothing.
    return true;
  }
  
  @Override
  public void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
    } 
    // Only the include has bindings to run.
    executeBindingsOn(this.titleBack);
  }
}
