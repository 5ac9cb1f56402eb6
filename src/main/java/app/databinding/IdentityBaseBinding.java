/*
 * Abstract binding base keeping an included IconTextBinding title and a RecyclerView, which
 * IdentityBinding supplies from its mapped views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class IdentityBaseBinding extends ViewDataBinding {
  public final IconTextBinding titleBack;
  
  public final RecyclerView vpIdentity;
  
  public IdentityBaseBinding(Object paramObject, View paramView, int paramInt, IconTextBinding paramIconTextBinding, RecyclerView paramRecyclerView) {
    super(paramObject, paramView, paramInt);
    this.titleBack = paramIconTextBinding;
    this.vpIdentity = paramRecyclerView;
  }
}
