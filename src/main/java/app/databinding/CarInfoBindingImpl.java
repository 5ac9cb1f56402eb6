/*
 * Binds a row layout with a label, an action text, an editable text and a hint to a
 * CarInfoViewModel. Setting the model registers it as observed slot 0. Its property callbacks set
 * dirty bits, and executeBindings later reads only the model fields whose bits are set and pushes
 * them into the views. The plate number is two-way: the model's LiveData is observed in slot 1 and
 * shown in etInput, while the text watcher writes edits back. Three views carry position-tagged
 * click listeners that route into onItemClick, which opens a choice dialog over the matching model
 * list.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.melravan.hyb.BR;
import com.melravan.hyb.R;

import app.home.CarInfoViewModel;
import app.home.PlateColorSelectListener;
import app.home.SelectionListener;
import app.home.VehicleSelectListener;
import app.ui.click.PositionClickListener;
import app.util.ImageLoader;
import ui.dialog.ChoiceDialog;

public class CarInfoBindingImpl extends EditBaseBinding2  implements PositionClickListener.Listener {

    /**
     * Maps views that have an id but no binding expression to their index in the bindings array;
     * the arrow image lands at index 5, which the constructor passes on as the image view.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.im_carinfo_arrow, 5);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    // OnClickListener
    public final android.view.View.OnClickListener mCallback1;
    /**
     * Each callback carries the position that onItemClick switches on: mCallback1 is 3 (vehicle),
     * mCallback3 is 1 (province) and mCallback2 is 2 (plate color).
     */
    public final android.view.View.OnClickListener mCallback3;
    public final android.view.View.OnClickListener mCallback2;

    // Inverse Binding Event Handlers
    public InverseBindingListener etInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Pushes the edited text into viewModel.plateNumberLive
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etInput);
            // viewModel
            CarInfoViewModel viewModel = CarInfoBindingImpl.this.viewModel;
            // viewModel.plateNumberLive != null
            boolean viewModelPlateNumberLiveJavaLangObjectNull = false;
            // viewModel
            viewModelPlateNumberLiveJavaLangObjectNull = (viewModel) != (null);
            // viewModel.plateNumberLive
            MutableLiveData<String> viewModelPlateNumberLive = null;
            // Both links are checked in turn, so a null view model or a null plateNumberLive drops
            // the typed text instead of storing it.
            if (viewModelPlateNumberLiveJavaLangObjectNull) {
                viewModelPlateNumberLive = viewModel.plateNumberLive;

                viewModelPlateNumberLiveJavaLangObjectNull = ((viewModelPlateNumberLive) != (null));
                if (viewModelPlateNumberLiveJavaLangObjectNull) {
                    viewModelPlateNumberLive.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated tree and fills an array of 6 slots: tagged views at their
     * bound indexes 0 to 4 and the arrow at 5 from sViewsWithIds.
     */
    public CarInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private CarInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: slot 0 for the view model and slot 1 for plateNumberLive,
        // matching the cases in onFieldChange().
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the tags that mapBindings used to find these views frees them for other uses;
        // tagging the root with this binding lets it be looked up again from the view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLabel.setTag(null);
        this.tvAction.setTag(null);
        this.etInput.setTag(null);
        this.tvHint.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback1 = new PositionClickListener(this, 3);
        mCallback3 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        // Schedules the first full binding pass; the listeners must exist before it because
        // executeBindings attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x20 is set, yet every mask in executeBindings includes 0x20, so one
                // pass rebinds all texts and also attaches the listeners and the text watcher,
                // which only 0x20 triggers.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or any change until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
      // BR.viewModel is the variable this layout uses for the view model; any other id is refused by
      // returning false.
      if (BR.viewModel == variableId) {
            setViewModel((CarInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CarInfoViewModel ViewModel) {
        // Moves observation slot 0 to the new model and drops any old one, so later property
        // changes reach onChangeViewModel; a null model just clears the slot.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 alone makes every read in executeBindings run, since all four field masks
            // include it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the registrations: 0 from setViewModel, 1 from
        // updateLiveDataRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((CarInfoViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelPlateNumberLive((MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Maps field ids to flags: BR._all for the whole object, BR.defaultProvince, BR.plateColor
     * and 10 for vehicle.
     */
    private boolean onChangeViewModel(CarInfoViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.defaultProvince) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.plateColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.vehicle) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Other property ids touch no view here, so returning false means no rebind is requested.
        return false;
    }
    private boolean onChangeViewModelPlateNumberLive(MutableLiveData ViewModelPlateNumberLive, int fieldId) {
        // LiveData reports each change as BR._all, which marks only the plate number text dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving while views are
            // being updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPlateColor = null;
        java.lang.String viewModelVehicle = null;
        MutableLiveData<java.lang.String> viewModelPlateNumberLive = null;
        java.lang.String viewModelPlateNumberLiveGetValue = null;
        java.lang.String viewModelDefaultProvince = null;
        CarInfoViewModel viewModel = this.viewModel;

        // 0x29 is 0x20, 0x8 and 0x1: the plate color is read on the first pass, when the model is
        // replaced, or when plateColor changes.
        if ((dirtyFlags & 0x29L) != 0) {


                if (viewModel != null) {
                    // read viewModel.plateColor
                    viewModelPlateColor = viewModel.plateColor;
                }
        }
        // 0x31 is 0x20, 0x10 and 0x1, covering the first pass, a new model and a vehicle change.
        if ((dirtyFlags & 0x31L) != 0) {


                if (viewModel != null) {
                    // read viewModel.vehicle
                    viewModelVehicle = viewModel.vehicle;
                }
        }
        // 0x23 is 0x20, 0x2 and 0x1; a new model may hold a different LiveData, so the slot 1
        // registration is renewed before its value is read.
        if ((dirtyFlags & 0x23L) != 0) {



                    // read viewModel.plateNumberLive
                    viewModelPlateNumberLive = (viewModel != null) ? viewModel.plateNumberLive : null;
                    // Passing null when there is no model unregisters slot 1.
                    updateLiveDataRegistration(1, viewModelPlateNumberLive);


                if (viewModelPlateNumberLive != null) {
                    // read viewModel.plateNumberLive.getValue()
                    viewModelPlateNumberLiveGetValue = viewModelPlateNumberLive.getValue();
                }
        }
        // 0x25 is 0x20, 0x4 and 0x1, for the default province.
        if ((dirtyFlags & 0x25L) != 0) {


                if (viewModel != null) {
                    // read viewModel.defaultProvince
                    viewModelDefaultProvince = viewModel.defaultProvince;
                }
        }
        // Reads and writes are split into two phases so that every value is fetched before any
        // view changes; a null model leaves each value null and the text is set from null.
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.tvLabel, viewModelDefaultProvince);
        }
        // Bit 0x20 comes from invalidateAll, so the listeners and the text watcher are attached on
        // a full invalidation rather than on every model change.
        if ((dirtyFlags & 0x20L) != 0) {
            ImageLoader.setOnClick(this.tvLabel, this.mCallback3);
            ImageLoader.setOnClick(this.tvAction, this.mCallback2);
            // Only the after-change listener is given; it fires etInputandroidTextAttrChanged,
            // which writes the text back into plateNumberLive.
            TextViewBindingAdapter.setTextWatcher(this.etInput, null, null, null, etInputandroidTextAttrChanged);
            ImageLoader.setOnClick(this.tvHint, this.mCallback1);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.tvAction, viewModelPlateColor);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // TextViewBindingAdapter.setText skips text equal to what is already shown, so the
            // value the user just typed, echoed back from plateNumberLive, is not set again.
            TextViewBindingAdapter.setText(this.etInput, viewModelPlateNumberLiveGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.tvHint, viewModelVehicle);
        }
    }
    // Listener Stub Implementations
        @Override
        public final void onItemClick(int position,View view0){
        // Each case reads this.viewModel at click time, so a model set after the listeners were
        // attached is still used; with no model the click does nothing.
        CarInfoViewModel viewModel;
        switch(position){
                case 3: {
                viewModel = this.viewModel;
            // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // Opens a chooser over vehicleList with a VehicleSelectListener that receives the
                // model; the title is a fixed literal.
                new ChoiceDialog(viewModel.activity, "\u8bf7\u9009\u62e9\u8f66\u8f86\u7c7b\u578b", viewModel.vehicleList, 1, new VehicleSelectListener(viewModel)).show();
            }
        break;
                }
                case 1: {
                viewModel = this.viewModel;
            // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // This chooser uses the constructor without the extra int argument and lists
                // tabTitles, with a SelectionListener for the value shown by tvLabel.
                new ChoiceDialog(viewModel.activity, "\u8bf7\u9009\u62e9\u8f66\u724c\u6240\u5c5e\u5730", viewModel.tabTitles, new SelectionListener(viewModel)).show();
            }
        break;
                }
                case 2: {
                viewModel = this.viewModel;
            // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // The plate color chooser takes its title from the change_color string resource
                // through the model's resources.
                new ChoiceDialog(viewModel.activity, viewModel.resources.getString(R.string.change_color), viewModel.plateColorList, 1, new PlateColorSelectListener(viewModel)).show();
            }
        break;
                }
            }
    }
// dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
            flag 0 (0x1L): viewModel
            flag 1 (0x2L): viewModel.plateNumberLive
            flag 2 (0x4L): viewModel.defaultProvince
            flag 3 (0x8L): viewModel.plateColor
            flag 4 (0x10L): viewModel.vehicle
            flag 5 (0x20L): null
        flag mapping end*/
}
