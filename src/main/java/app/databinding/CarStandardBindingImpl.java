/*
 * Binds the car-standard row to a CarInfoViewModel observed in slot 0: property callbacks set
 * dirty bits for axleNumber, emitStand and energy, and executeBindings copies only the dirty
 * values into three text views. Four views get position-tagged click listeners, and onItemClick
 * reads the current model to open a chooser for axle number, emission standard or energy, or to
 * log an analytics event and show an image dialog. Bit 0x10 marks a full invalidation and gates
 * attaching the listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melravan.hyb.BR;
import com.melravan.hyb.R;
import com.umeng.analytics.MobclickAgent;

import app.home.CarInfoViewModel;
import app.home.EnergySelectListener;
import app.home.EmitStandSelectListener;
import app.home.AxleNumberSelectListener;
import app.ui.click.PositionClickListener;
import app.util.ImageLoader;
import ui.dialog.ImageDialog;
import ui.dialog.ChoiceDialog;

/**
 * Binding for the car-standard row: the axle number, emission standard and energy texts come from the model, and
 * four views open pickers.
 */
public class CarStandardBindingImpl extends CarStandardBinding  implements PositionClickListener.Listener {


    /**
     * Views without binding expressions get their array index here; the constructor passes index 5
     * as labelView, 6 as the arrow image and 7 as axisView.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_axis, 5);
        sViewsWithIds.put(R.id.im_carinfo_arrow, 6);
        sViewsWithIds.put(R.id.tv_standard, 7);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    // OnClickListener
    public final android.view.View.OnClickListener mCallback11;
    /**
     * Positions for onItemClick: mCallback9 is 1 (image dialog), mCallback10 is 2 (axle number),
     * mCallback8 is 3 (emission standard) and mCallback11 is 4 (energy).
     */
    public final android.view.View.OnClickListener mCallback9;
    public final android.view.View.OnClickListener mCallback10;
    public final android.view.View.OnClickListener mCallback8;

    public CarStandardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0, bound views at 1 to 4 and the id-only views at 5 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private CarStandardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, for the model; valueView is index 1 and standardView
        // index 4.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // mboundView2 and mboundView3 have no base-class fields, so they are held here; they show
        // the axle number and emission standard and open their choosers.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.valueView.setTag(null);
        this.standardView.setTag(null);
        // Tagging the root with this binding lets it be looked up later from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback11 = new PositionClickListener(this, 4);
        mCallback9 = new PositionClickListener(this, 1);
        mCallback10 = new PositionClickListener(this, 2);
        mCallback8 = new PositionClickListener(this, 3);
        // The listeners are created before invalidateAll because the first executeBindings
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set, and each mask in executeBindings includes it, so the first
                // pass reads and shows every field and attaches the listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or a model change until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
      // Only BR.carInfoModel is accepted; any other id returns false so the caller can tell the
      // variable does not belong to this layout.
      if (BR.carInfoModel == variableId) {
            setCarInfoModel((CarInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCarInfoModel(@Nullable CarInfoViewModel CarInfoModel) {
        // Slot 0 switches observation to the new model, so its property notifications reach
        // onChangeCarInfoModel; null removes the registration.
        updateRegistration(0, CarInfoModel);
        this.mCarInfoModel = CarInfoModel;
        synchronized(this) {
            // 0x1 is in all three field masks, so a new model refreshes the axle number, emission
            // standard and energy texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.carInfoModel);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCarInfoModel((CarInfoViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * BR.axleNumber sets 0x2, BR.emitStand sets 0x4 and BR.energy sets 0x8 for
     * energy; field 0 marks the whole model.
     */
    private boolean onChangeCarInfoModel(CarInfoViewModel CarInfoModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.axleNumber) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.emitStand) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.energy) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Any other property id returns false, so its change does not schedule a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and reset together under the lock; bits set by a later notification
            // survive for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String carInfoModelEmitStand = null;
        java.lang.String carInfoModelAxleNumber = null;
        java.lang.String carInfoModelEnergy = null;
        CarInfoViewModel carInfoModel = mCarInfoModel;

        // The mask 0x15 is 0x1, 0x4 and 0x10, so the emission standard is re-read when the model,
        // the emission standard or the initial pass changes.
        if ((dirtyFlags & 0x15L) != 0) {


                if (carInfoModel != null) {
                    // read carInfoModel.emitStand
                    carInfoModelEmitStand = carInfoModel.emitStand;
                }
        }
        // 0x19 is 0x10, 0x8 and 0x1: energy is re-read on the first pass, on a new model or on an
        // energy change.
        if ((dirtyFlags & 0x19L) != 0) {


                if (carInfoModel != null) {
                    // read carInfoModel.energy
                    carInfoModelEnergy = carInfoModel.energy;
                }
        }
        // 0x13 is 0x10, 0x2 and 0x1, for the axle number.
        if ((dirtyFlags & 0x13L) != 0) {


                if (carInfoModel != null) {
                    // read carInfoModel.axleNumber
                    carInfoModelAxleNumber = carInfoModel.axleNumber;
                }
        }
        // Every value is read before any view is written; with a null model the reads are skipped
        // and each text is set from null.
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, carInfoModelAxleNumber);
        }
        // Listeners are attached only when 0x10 is set, which invalidateAll does, not on ordinary
        // model changes.
        if ((dirtyFlags & 0x10L) != 0) {
            ImageLoader.setOnClick(this.mboundView2, this.mCallback10);
            ImageLoader.setOnClick(this.mboundView3, this.mCallback8);
            ImageLoader.setOnClick(this.valueView, this.mCallback9);
            ImageLoader.setOnClick(this.standardView, this.mCallback11);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, carInfoModelEmitStand);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // standardView shows energy and opens the energy chooser through position 4.
            TextViewBindingAdapter.setText(this.standardView, carInfoModelEnergy);
        }
    }
    // Listener Stub Implementations
        @Override
        public final void onItemClick(int position,View view0){
        CarInfoViewModel viewModel;
        switch(position){
                case 4: {
                // Each case reads mCarInfoModel when clicked, so it uses the current model;
                // without one the click is ignored.
                viewModel = mCarInfoModel;

            // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                // Energy chooser over energyList; the title comes from the change_energy string
                // resource.
                new ChoiceDialog(viewModel.activity, viewModel.resources.getString(R.string.change_energy), viewModel.energyList, 1, new EnergySelectListener(viewModel)).show();
            }
        break;
                }
                case 1: {
                viewModel = mCarInfoModel;

            // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                // Logs an analytics event with the model's activity as context before showing an
                // image dialog titled by a fixed literal.
                MobclickAgent.onEvent(viewModel.activity, "6-23");
                new ImageDialog(viewModel.activity, "\u8f66\u8f74\u6570\u793a\u4f8b").show();
            }
        break;
                }
                case 2: {
                viewModel = mCarInfoModel;

            // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                // Axle number chooser over axleNumberList, titled from the change_axis string
                // resource.
                new ChoiceDialog(viewModel.activity, viewModel.resources.getString(R.string.change_axis), viewModel.axleNumberList, 1, new AxleNumberSelectListener(viewModel)).show();
            }
        break;
                }
                case 3: {
                viewModel = mCarInfoModel;

            // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                // Emission standard chooser over emitStandList; EmitStandSelectListener receives
                // the model.
                new ChoiceDialog(viewModel.activity, viewModel.resources.getString(R.string.change_standard), viewModel.emitStandList, 1, new EmitStandSelectListener(viewModel)).show();
            }
        break;
                }
            }
    }
// dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
            flag 0 (0x1L): carInfoModel
            flag 1 (0x2L): carInfoModel.axleNumber
            flag 2 (0x4L): carInfoModel.emitStand
            flag 3 (0x8L): carInfoModel.energy
            flag 4 (0x10L): null
        flag mapping end*/
}
