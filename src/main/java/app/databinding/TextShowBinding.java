/*
 * Binds a linear layout root holding one text view found by id, with no variables, includes or
 * observed fields. Its bind cycle only flips mDirtyFlags. invalidateAll sets 1 and requests a
 * rebind, executeBindings clears the flag, and hasPendingBindings reports whether that has
 * happened yet.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.melravan.hyb.R;

public class TextShowBinding extends TextBaseBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  public final LinearLayout mboundView0;
  
  public long mDirtyFlags = -1L;
  
  static {
    // Maps the text view's id to index 1; index 0 is the root.
    sViewsWithIds.put(R.id.tv_show, 1);
  }
  
  public TextShowBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 2, null, sViewsWithIds));
  }
  
  // Receives the views mapped once from the layout before the superclass is built.
  private TextShowBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] arrayOfObject) {
    // Zero observed fields; the text view is passed to the base class.
    super(paramDataBindingComponent, paramView, 0, (TextView)arrayOfObject[1]);
    this.mboundView0 = (LinearLayout)arrayOfObject[0];
    this.mboundView0.setTag(null);
    paramView.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      long l = this.mDirtyFlags;
      return (l == 0L) ? false : true;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any nonzero value makes hasPendingBindings true until the next executeBindings.
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  @Override
  public void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    return false;
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject) {
    // Reports success for any id while storing nothing.
    return true;
  }
}
