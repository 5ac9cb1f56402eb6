/*
 * Abstract binding base for the dialog_photo layout: it keeps the page title view and a
 * PhotoBottomSheet reference for subclasses, and offers a static inflate that builds a concrete
 * binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melravan.hyb.R;

import ui.dialog.PhotoBottomSheet;

public abstract class ChooserDialogBinding extends ViewDataBinding {


  public static final int DEFAULT_ID = 0;
  public PhotoBottomSheet mViewModel;

  @NonNull
  public final TextView pageTitle;

  public ChooserDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView pageTitleView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageTitle = pageTitleView;
  }

  public abstract void setChooserModel(@Nullable PhotoBottomSheet ChooserModel);

  /**
   * inflateInternal inflates R.layout.dialog_photo under root and returns its binding with no
   * binding component; attachToRoot decides whether the view is added to root.
   */
  @NonNull
  public static ChooserDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ChooserDialogBinding>inflateInternal(inflater, R.layout.dialog_photo, root, attachToRoot, null);
  }

}
