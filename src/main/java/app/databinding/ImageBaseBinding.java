/*
 * Abstract binding base holding one image view and a public ServiceViewModel slot. Subclasses such
 * as ContactBinding implement setViewModel to store the model and schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.home.ServiceViewModel;

public abstract class ImageBaseBinding extends ViewDataBinding {
  public final ImageView imageView;
  
  public ServiceViewModel viewModel;
  
  public ImageBaseBinding(Object paramObject, View paramView, int paramInt, ImageView paramImageView) {
    super(paramObject, paramView, paramInt);
    this.imageView = paramImageView;
  }
  
  public abstract void setViewModel(ServiceViewModel paramServiceViewModel);
}
