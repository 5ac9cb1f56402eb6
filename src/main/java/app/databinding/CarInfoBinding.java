/*
 * Binds the vehicle information form. It maps the root layout, a submit button, a scroll view and
 * four included sub-bindings, and hands a CarInfoViewModel to three of those includes. It
 * validates and submits the form when the submit button is clicked. Changes are tracked in
 * mDirtyFlags with one bit per observed source: 0x1 for the view model, 0x2 to 0x10 for the
 * includes, and 0x20 for a full invalidation. setViewModel, onFieldChange and invalidateAll set
 * bits and request a rebind, and executeBindings consumes them. A submit click arrives through a
 * PositionClickListener at onItemClick, which stops at the first empty or malformed field with a
 * toast and a scroll, or otherwise builds a parameter map and enqueues repository.saveVehicle.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.home.CarInfoSaveCallback;
import app.home.CarInfoViewModel;
import app.ui.click.PositionClickListener;
import app.util.PlateUtils;

import com.melravan.hyb.BR;
import com.melravan.hyb.MyApplication;
import com.melravan.hyb.R;
import com.melravan.hyb.base.BaseBindActivity;
import com.umeng.analytics.MobclickAgent;

import app.util.ImageLoader;

import java.util.HashMap;
import java.util.Objects;
import java.util.regex.Pattern;

public class CarInfoBinding extends CheckoutBinding implements PositionClickListener.Listener {
  /**
   * Include table: slot 0 (the root) holds the title bar include at index 3. Slot 1 (the linear
   * layout) holds the basic, params and choice includes at indices 4, 5 and 6.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  
  /**
   * Views found only by id; the scroll view lands at index 7 of the bound-view array.
   */
  public static final SparseIntArray sViewsWithIds;
  
  public final ConstraintLayout mboundView0;
  
  public final LinearLayout mboundView1;
  
  /**
   * Listener for the submit button; it calls onItemClick with id 1.
   */
  public final View.OnClickListener mcallback1;
  
  /**
   * Bits are 0x1 view model, 0x2 summary, 0x4 footer, 0x8 list, 0x10 header and 0x20 full
   * invalidation, always read and written under synchronized(this). The -1 start value is replaced
   * by invalidateAll at the end of the constructor.
   */
  public long mDirtyFlags = -1L;
  
  static {
    // Eight slots, matching the view count passed to mapBindings.
    IncludedLayouts includedLayouts = new IncludedLayouts(8);
    sIncludes = includedLayouts;
    includedLayouts.setIncludes(0, new String[] { "item_title_bar" }, new int[] { 3 }, new int[] { R.layout.item_title_bar });
    sIncludes.setIncludes(1, new String[] { "layout_carinfo_basic", "layout_carinfo_params", "layout_carinfo_choice" }, new int[] { 4, 5, 6 }, new int[] { R.layout.layout_carinfo_basic, R.layout.layout_carinfo_params, R.layout.layout_carinfo_choice });
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.nestscrollview_carinfo, 7);
  }
  
  public CarInfoBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
    // 8 is the size of the bound-view array. It holds index 0 root, 1 linear layout, 2 submit
    // button, 3 to 6 the includes, and 7 the scroll view.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 8, sIncludes, sViewsWithIds));
  }
  
  // Receives the views mapped once from the layout before the superclass is built.
  private CarInfoBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] arrayOfObject) {
    // Index 4 is the basic include, 5 the params include and 6 the choice include, as laid out in
    // sIncludes. The 5 is the number of observed local fields, matching ids 0 to 4 in
    // onFieldChange.
    super(paramDataBindingComponent, paramView, 5, (AppCompatButton)arrayOfObject[2], (EditBaseBinding2)arrayOfObject[4], (CarStandardBinding)arrayOfObject[6], (CarEditBinding)arrayOfObject[5], (ItemBaseBinding)arrayOfObject[3], (NestedScrollView)arrayOfObject[7]);
    // Clears the tag that mapBindings used to locate the view.
    this.submitButton.setTag(null);
    // Registers each include as a child of this binding, so rebind requests from the includes go
    // through this binding.
    setContainedBinding(this.headerSection);
    setContainedBinding(this.listSection);
    setContainedBinding(this.footerSection);
    setContainedBinding(this.summarySection);
    this.mboundView0 = (ConstraintLayout)arrayOfObject[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout)arrayOfObject[1];
    this.mboundView1.setTag(null);
    // Lets the data binding library find this instance from the root view.
    paramView.setTag(androidx.databinding.library.R.id.dataBinding, this);
    this.mcallback1 = new PositionClickListener((PositionClickListener.Listener)this, 1);
    // Sets bit 0x20 so the first pass attaches the submit listener and passes the view model down.
    invalidateAll();
  }
  
  @Override
  public void setLifecycleOwner(LifecycleOwner paramLifecycleOwner) {
    super.setLifecycleOwner(paramLifecycleOwner);
    // Includes keep their own lifecycle owner, so each one is given the same owner here.
    this.summarySection.setLifecycleOwner(paramLifecycleOwner);
    this.headerSection.setLifecycleOwner(paramLifecycleOwner);
    this.footerSection.setLifecycleOwner(paramLifecycleOwner);
    this.listSection.setLifecycleOwner(paramLifecycleOwner);
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject) {
    // Only the viewModel variable is accepted; every other id is refused.
    if (BR.viewModel != paramInt)
      return false; 
    setViewModel((CarInfoViewModel)paramObject);
    return true;
  }
  
  @Override
  public void setViewModel(CarInfoViewModel paramCarInfoViewModel) {
    // Observes the new model as local field 0, so its changes reach onFieldChange with id 0.
    updateRegistration(0, paramCarInfoViewModel);
    this.viewModel = paramCarInfoViewModel;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(BR.viewModel);
    requestRebind();
  }
  
  @Override
  public final void onItemClick(int paramInt, View paramView) {
    // The position argument is not read, because the only listener created uses id 1.
    CarInfoViewModel carInfoViewModel = this.viewModel;
    // Number of the first field that failed validation; 0 means every field is valid.
    int invalidField = 1;
    if (carInfoViewModel != null) {
      // Records an analytics event for the submit click before validating.
      MobclickAgent.onEvent(carInfoViewModel.activity, "6-19");
      if (TextUtils.isEmpty(carInfoViewModel.plateNumberLive.getValue())) {
        Toast.makeText(MyApplication.instance, "\u8bf7\u586b\u5199\u8f66\u724c\u53f7\u7801", Toast.LENGTH_SHORT).show();
      } else {
        // Builds the plate from the province prefix plus the upper-cased input, so lowercase input
        // can still match the pattern.
        String plate = carInfoViewModel.defaultProvince + carInfoViewModel.plateNumberLive.getValue().toUpperCase();
        Pattern platePattern = PlateUtils.PLATE_PATTERN;
        // A format failure leaves invalidField at 1, so the form scrolls back to the plate input
        // just as it does for an empty plate.
        if (!(!TextUtils.isEmpty(plate) && PlateUtils.PLATE_PATTERN.matcher(plate).matches())) {
          carInfoViewModel.plateNumberLive.getValue().toUpperCase();
          Toast.makeText(MyApplication.instance, "\u8f66\u724c\u53f7\u7801\u683c\u5f0f\u9519\u8bef\uff0c\u8bf7\u68c0\u67e5", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(carInfoViewModel.plateColor)) {
          // The remaining checks run in a fixed order, and the first empty field decides the
          // number. For example, with the plate and colour filled but vehicle empty, the result is
          // 3.
          Toast.makeText(MyApplication.instance, "\u8bf7\u9009\u62e9\u8f66\u724c\u989c\u8272", Toast.LENGTH_SHORT).show();
          invalidField = 2;
        } else if (TextUtils.isEmpty(carInfoViewModel.vehicle)) {
          Toast.makeText(MyApplication.instance, "\u8bf7\u9009\u62e9\u8d27\u8f66\u7c7b\u578b", Toast.LENGTH_SHORT).show();
          invalidField = 3;
        } else if (TextUtils.isEmpty(carInfoViewModel.weightLive.getValue())) {
          Toast.makeText(MyApplication.instance, "\u8bf7\u586b\u5199\u603b\u91cd\u91cf", Toast.LENGTH_SHORT).show();
          invalidField = 4;
        } else if (TextUtils.isEmpty(carInfoViewModel.mloadLive.getValue())) {
          Toast.makeText(MyApplication.instance, "\u8bf7\u586b\u5199\u6838\u5b9a\u8f7d\u91cd", Toast.LENGTH_SHORT).show();
          invalidField = 5;
        } else if (TextUtils.isEmpty(carInfoViewModel.lengthLive.getValue())) {
          Toast.makeText(MyApplication.instance, "\u8bf7\u586b\u5199\u8f66\u957f", Toast.LENGTH_SHORT).show();
          invalidField = 6;
        } else if (TextUtils.isEmpty(carInfoViewModel.widthLive.getValue())) {
          Toast.makeText(MyApplication.instance, "\u8bf7\u586b\u5199\u8f66\u5bbd", Toast.LENGTH_SHORT).show();
          invalidField = 7;
        } else if (TextUtils.isEmpty(carInfoViewModel.heightLive.getValue())) {
          Toast.makeText(MyApplication.instance, "\u8bf7\u586b\u5199\u8f66\u9ad8", Toast.LENGTH_SHORT).show();
          invalidField = 8;
        } else if (TextUtils.isEmpty(carInfoViewModel.axleNumber)) {
          Toast.makeText(MyApplication.instance, "\u8bf7\u9009\u62e9\u8f74\u6570", Toast.LENGTH_SHORT).show();
          invalidField = 9;
        } else if (TextUtils.isEmpty(carInfoViewModel.emitStand)) {
          Toast.makeText(MyApplication.instance, "\u8bf7\u9009\u62e9\u6392\u653e\u6807\u51c6", Toast.LENGTH_SHORT).show();
          invalidField = 10;
        } else if (TextUtils.isEmpty(carInfoViewModel.energy)) {
          Toast.makeText(MyApplication.instance, "\u8bf7\u9009\u62e9\u80fd\u6e90\u7c7b\u578b", Toast.LENGTH_SHORT).show();
          invalidField = 11;
        } else {
          // Reached only when all eleven checks pass.
          invalidField = 0;
        } 
      } 
      // Values 1 to 11 map one to one onto the cases below.
      if (invalidField != 0) {
        // Scroll to the invalid field and focus it where it is an input.
        BaseBindActivity activity = carInfoViewModel.activity;
        // Throws a NullPointerException at this point if the view model carries no activity.
        Objects.requireNonNull(activity);
        switch (invalidField) {
          case 1: {
            // The activity's binding is cast to CheckoutBinding to reach its scroll view and
            // sections. getY is the target's position within its own parent.
            CheckoutBinding binding = (CheckoutBinding)activity.binding;
            binding.scrollView.smoothScrollTo(0, (int)binding.headerSection.etInput.getY());
            ((CheckoutBinding)activity.binding).headerSection.etInput.requestFocus();
            break;
          }
          case 2: {
            CheckoutBinding binding = (CheckoutBinding)activity.binding;
            // Only scrolls; no focus is requested here or in cases 3, 9, 10 and 11.
            binding.scrollView.smoothScrollTo(0, (int)binding.headerSection.tvAction.getY());
            break;
          }
          case 3: {
            CheckoutBinding binding = (CheckoutBinding)activity.binding;
            binding.scrollView.smoothScrollTo(0, (int)binding.headerSection.tvHint.getY());
            break;
          }
          case 4: {
            CheckoutBinding binding = (CheckoutBinding)activity.binding;
            binding.scrollView.smoothScrollTo(0, (int)binding.footerSection.firstInput.getY());
            ((CheckoutBinding)activity.binding).footerSection.firstInput.requestFocus();
            break;
          }
          case 5: {
            CheckoutBinding binding = (CheckoutBinding)activity.binding;
            binding.scrollView.smoothScrollTo(0, (int)binding.footerSection.secondInput.getY());
            ((CheckoutBinding)activity.binding).footerSection.secondInput.requestFocus();
            break;
          }
          case 6: {
            CheckoutBinding binding = (CheckoutBinding)activity.binding;
            binding.scrollView.smoothScrollTo(0, (int)binding.footerSection.fourthInput.getY());
            ((CheckoutBinding)activity.binding).footerSection.fourthInput.requestFocus();
            break;
          }
          case 7: {
            CheckoutBinding binding = (CheckoutBinding)activity.binding;
            binding.scrollView.smoothScrollTo(0, (int)binding.footerSection.fifthInput.getY());
            ((CheckoutBinding)activity.binding).footerSection.fifthInput.requestFocus();
            break;
          }
          case 8: {
            CheckoutBinding binding = (CheckoutBinding)activity.binding;
            binding.scrollView.smoothScrollTo(0, (int)binding.footerSection.thirdInput.getY());
            ((CheckoutBinding)activity.binding).footerSection.thirdInput.requestFocus();
            break;
          }
          case 9: {
            CheckoutBinding binding = (CheckoutBinding)activity.binding;
            binding.scrollView.smoothScrollTo(0, (int)binding.listSection.labelView.getY());
            break;
          }
          case 10: {
            CheckoutBinding binding = (CheckoutBinding)activity.binding;
            binding.scrollView.smoothScrollTo(0, (int)binding.listSection.axisView.getY());
            break;
          }
          case 11: {
            CheckoutBinding binding = (CheckoutBinding)activity.binding;
            binding.scrollView.smoothScrollTo(0, (int)binding.listSection.standardView.getY());
            break;
          }
          default:
            break;
        } 
      } else {
        // Request body: the plate and the selection fields stay strings, and the five measurements
        // become Double.
        HashMap map = new HashMap<>();
        // The current user's openId goes into the request.
        map.put("openId", MyApplication.instance.getCurrentUser().openId);
        // The plate is rebuilt the same way as during validation.
        map.put("plate", carInfoViewModel.defaultProvince + carInfoViewModel.plateNumberLive.getValue().toUpperCase());
        map.put("plateColor", carInfoViewModel.plateColor);
        map.put("vehicle", carInfoViewModel.vehicle);
        // Text that passed the empty check but is not a number, such as a lone ".", is refused here.
        try {
          map.put("weight", Double.valueOf(carInfoViewModel.weightLive.getValue()));
          map.put("mload", Double.valueOf(carInfoViewModel.mloadLive.getValue()));
          map.put("length", Double.valueOf(carInfoViewModel.lengthLive.getValue()));
          map.put("width", Double.valueOf(carInfoViewModel.widthLive.getValue()));
          map.put("height", Double.valueOf(carInfoViewModel.heightLive.getValue()));
        } catch (NumberFormatException e) {
          Toast.makeText(MyApplication.instance, "\u8bf7\u586b\u5199\u6b63\u786e\u7684\u6570\u5b57", Toast.LENGTH_SHORT).show();
          // Returning here skips the save request, so partially parsed values are never sent.
          return;
        }
        map.put("axleNumber", carInfoViewModel.axleNumber);
        map.put("emitStand", carInfoViewModel.emitStand);
        map.put("energy", carInfoViewModel.energy);
        // The repository builds the save call from the map, and the call is enqueued with a
        // callback built around the same view model.
        carInfoViewModel.repository.saveVehicle(map).enqueue(new CarInfoSaveCallback(carInfoViewModel));
      } 
    } 
  }
  
  @Override
  public void executeBindings() {
    long l;
    // Snapshots and clears the flags under the lock, so any bit set during this pass schedules
    // another pass instead of being lost.
    synchronized (this) {
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    CarInfoViewModel carInfoViewModel = this.viewModel;
    // Nonzero when the view model changed (0x1) or after a full invalidation (0x20).
    long viewModelDirty = 0x21L & l;
    // The listener never changes, so it is attached only on a full invalidation.
    if ((l & 0x20L) != 0L)
      ImageLoader.setOnClick(this.submitButton, this.mcallback1); 
    if (viewModelDirty != 0L) {
      this.headerSection.setViewModel(carInfoViewModel);
      this.listSection.setCarInfoModel(carInfoViewModel);
      this.footerSection.setCarEditModel(carInfoViewModel);
    } 
    // Runs each include's pending bindings after it has received the model above.
    executeBindingsOn(this.summarySection);
    executeBindingsOn(this.headerSection);
    executeBindingsOn(this.footerSection);
    executeBindingsOn(this.listSection);
  }
  
  @Override
  public boolean hasPendingBindings() {
    // Checks this binding's own bits first, then each include. For example, a pending footer alone
    // still makes the result true.
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
    } 
    if (this.summarySection.hasPendingBindings())
      return true; 
    if (this.headerSection.hasPendingBindings())
      return true; 
    if (this.footerSection.hasPendingBindings())
      return true; 
    if (this.listSection.hasPendingBindings())
      return true; 
    return false;
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning instead of OR-ing replaces older bits, since 0x20 already triggers every step in
      // executeBindings.
      this.mDirtyFlags = 32L;
    } 
    this.summarySection.invalidateAll();
    this.headerSection.invalidateAll();
    this.footerSection.invalidateAll();
    this.listSection.invalidateAll();
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    // Local field ids are 0 view model, 1 summary, 2 footer, 3 list and 4 header. Each id sets its
    // own bit only for a whole-object change (BR._all), and any other property id returns false.
    if (paramInt1 != 0) {
      if (paramInt1 != 1) {
        if (paramInt1 != 2) {
          if (paramInt1 != 3) {
            if (paramInt1 != 4)
              return false; 
            EditBaseBinding2 changedHeader = (EditBaseBinding2)paramObject;
            if (paramInt2 != BR._all)
              return false; 
            synchronized (this) {
              this.mDirtyFlags |= 0x10L;
              return true;
            } 
          } 
          CarStandardBinding changedList = (CarStandardBinding)paramObject;
          if (paramInt2 != BR._all)
            return false; 
          synchronized (this) {
            this.mDirtyFlags |= 0x8L;
            return true;
          } 
        } 
        CarEditBinding changedFooter = (CarEditBinding)paramObject;
        if (paramInt2 != BR._all)
          return false; 
        synchronized (this) {
          this.mDirtyFlags |= 0x4L;
          return true;
        } 
      } 
      ItemBaseBinding changedSummary = (ItemBaseBinding)paramObject;
      if (paramInt2 != BR._all)
        return false; 
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
        return true;
      } 
    } 
    CarInfoViewModel changedViewModel = (CarInfoViewModel)paramObject;
    if (paramInt2 != BR._all)
      return false; 
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
      return true;
    } 
  }
}
