/*
 * Binds a contact screen with an image that acts as back and a copy button. Both are wired to
 * PositionClickListener callbacks that reach onItemClick with ids 1 and 2. The ServiceViewModel is
 * stored but not observed. executeBindings only attaches the two listeners after a full
 * invalidation, and each click reads the current model when it happens.
 */
package app.databinding;

import android.content.Context;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingComponent;

import app.home.ServiceViewModel;
import app.ui.click.PositionClickListener;

import com.melravan.hyb.BR;
import com.melravan.hyb.R;
import com.umeng.analytics.MobclickAgent;

import app.util.ImageLoader;

public class ContactBinding extends ImageBaseBinding implements PositionClickListener.Listener {
  public final LinearLayout mboundView0;
  
  public final Button copyButton;
  
  public final View.OnClickListener mcallback1;
  
  public final View.OnClickListener mcallback2;
  
  public long mDirtyFlags = -1L;
  
  public ContactBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
    // Three bound views and no includes or id-only views: 0 is the root, 1 the image and 2 the
    // copy button.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 3, null, null));
  }
  
  // Receives the views mapped once from the layout before the superclass is built.
  private ContactBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] arrayOfObject) {
    // Zero observed local fields, which is why onFieldChange always returns false.
    super(paramDataBindingComponent, paramView, 0, (ImageView)arrayOfObject[1]);
    this.imageView.setTag(null);
    this.mboundView0 = (LinearLayout)arrayOfObject[0];
    this.mboundView0.setTag(null);
    this.copyButton = (Button)arrayOfObject[2];
    this.copyButton.setTag(null);
    paramView.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Id 1 is attached to the image and id 2 to the copy button in executeBindings.
    this.mcallback1 = new PositionClickListener((PositionClickListener.Listener)this, 1);
    this.mcallback2 = new PositionClickListener((PositionClickListener.Listener)this, 2);
    invalidateAll();
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject) {
    if (BR.viewModel != paramInt)
      return false; 
    setViewModel((ServiceViewModel)paramObject);
    return true;
  }
  
  @Override
  public void setViewModel(ServiceViewModel paramServiceViewModel) {
    // Stored only; with no updateRegistration call, changes inside the model never trigger a
    // rebind.
    this.viewModel = paramServiceViewModel;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(BR.viewModel);
    requestRebind();
  }
  
  @Override
  public final void onItemClick(int paramInt, View paramView) {
    // Id 1 goes back and id 2 copies, and any other id does nothing. Both branches do nothing when
    // no view model is set.
    if (paramInt != 1) {
      if (paramInt == 2) {
        // Copy the contact account to the clipboard.
        ServiceViewModel serviceViewModel = this.viewModel;
        if (serviceViewModel != null) {
          // Records an analytics event before copying.
          MobclickAgent.onEvent(serviceViewModel.activity, "1-9");
          ((ClipboardManager)serviceViewModel.activity.getSystemService(Context.CLIPBOARD_SERVICE))
              .setPrimaryClip(ClipData.newPlainText("wxText", "example_wx_id"));
          // Confirms the copy with a short toast using a string resource.
          Toast.makeText(serviceViewModel.activity, R.string.toast_message_contact_copied, Toast.LENGTH_SHORT).show();
        } 
      } 
    } else {
      ServiceViewModel serviceViewModel = this.viewModel;
      if (serviceViewModel != null)
        serviceViewModel.activity.onBackPressed(); 
    } 
  }
  
  @Override
  public void executeBindings() {
    long l;
    synchronized (this) {
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    // Bit 0x2 is set only by invalidateAll. The 0x1 bit from setViewModel needs no work here,
    // because the listeners read viewModel on each click.
    if ((l & 0x2L) != 0L) {
      ImageLoader.setOnClick(this.imageView, this.mcallback1);
      ImageLoader.setOnClick(this.copyButton, this.mcallback2);
    } 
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
      // 0x2 requests the listener pass in executeBindings.
      this.mDirtyFlags = 2L;
    } 
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    return false;
  }
}
