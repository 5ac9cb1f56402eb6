package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import ui.dialog.ImageDialog;
import app.home.CarInfoViewModel;
import app.util.ImageLoader;
import com.melravan.hyb.BR;
import com.melravan.hyb.R;
import com.umeng.analytics.MobclickAgent;

/**
 * Two-way binding between five EditTexts and the LiveData fields of a CarInfoViewModel; also opens
 * example-image dialogs when either label is tapped.
 */
public class DrivingLicenseBinding extends CarEditBinding implements app.ui.click.PositionClickListener.Listener {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_weight, 8);
        sViewsWithIds.put(R.id.tv_max, 9);
    }

    // views
    public final android.widget.LinearLayout rootLayout;

    /**
     * Writes the first input's text back into provinceLive; skipped when the model or that
     * LiveData is null.
     */
    public InverseBindingListener titleChangedCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String titleValue = TextViewBindingAdapter.getTextString(firstInput);
            // Inverse of carInfoModel.province.value
            CarInfoViewModel carInfoModel = DrivingLicenseBinding.this.mCarEditModel;
            // carInfoModel.province != null
            boolean carInfoModelProvinceJavaLangObjectNull = false;
            // carInfoModel.province
            MutableLiveData<String> carInfoModelProvince = null;

            carInfoModelProvinceJavaLangObjectNull = (carInfoModel) != (null);
            if (carInfoModelProvinceJavaLangObjectNull) {

                carInfoModelProvince = carInfoModel.provinceLive;

                carInfoModelProvinceJavaLangObjectNull = (carInfoModelProvince) != (null);
                if (carInfoModelProvinceJavaLangObjectNull) {
                    carInfoModelProvince.setValue(((String) (titleValue)));
                }
            }
        }
    };

    /**
     * Writes the second input's text back into cityLive.
     */
    public InverseBindingListener subtitleChangedCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String subtitleValue = TextViewBindingAdapter.getTextString(secondInput);
            // Inverse of carInfoModel.city.value
            CarInfoViewModel carInfoModel = DrivingLicenseBinding.this.mCarEditModel;
            // carInfoModel.city != null
            boolean carInfoModelCityJavaLangObjectNull = false;
            // carInfoModel.city
            MutableLiveData<String> carInfoModelCity = null;

            carInfoModelCityJavaLangObjectNull = (carInfoModel) != (null);
            if (carInfoModelCityJavaLangObjectNull) {

                carInfoModelCity = carInfoModel.cityLive;

                carInfoModelCityJavaLangObjectNull = (carInfoModelCity) != (null);
                if (carInfoModelCityJavaLangObjectNull) {
                    carInfoModelCity.setValue(((String) (subtitleValue)));
                }
            }
        }
    };

    /**
     * Writes the third input's text back into colorLive.
     */
    public InverseBindingListener noteChangedCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String noteValue = TextViewBindingAdapter.getTextString(thirdInput);
            // Inverse of carInfoModel.color.value
            CarInfoViewModel carInfoModel = DrivingLicenseBinding.this.mCarEditModel;
            // carInfoModel.color != null
            boolean carInfoModelColorJavaLangObjectNull = false;
            // carInfoModel.color
            MutableLiveData<String> carInfoModelColor = null;

            carInfoModelColorJavaLangObjectNull = (carInfoModel) != (null);
            if (carInfoModelColorJavaLangObjectNull) {

                carInfoModelColor = carInfoModel.colorLive;

                carInfoModelColorJavaLangObjectNull = (carInfoModelColor) != (null);
                if (carInfoModelColorJavaLangObjectNull) {
                    carInfoModelColor.setValue(((String) (noteValue)));
                }
            }
        }
    };

    /**
     * Writes the fourth input's text back into typeLive.
     */
    public InverseBindingListener tipChangedCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String tipValue = TextViewBindingAdapter.getTextString(fourthInput);
            // Inverse of carInfoModel.type.value
            CarInfoViewModel carInfoModel = DrivingLicenseBinding.this.mCarEditModel;
            // carInfoModel.type != null
            boolean carInfoModelTypeJavaLangObjectNull = false;
            // carInfoModel.type
            MutableLiveData<String> carInfoModelType = null;

            carInfoModelTypeJavaLangObjectNull = (carInfoModel) != (null);
            if (carInfoModelTypeJavaLangObjectNull) {

                carInfoModelType = carInfoModel.typeLive;

                carInfoModelTypeJavaLangObjectNull = (carInfoModelType) != (null);
                if (carInfoModelTypeJavaLangObjectNull) {
                    carInfoModelType.setValue(((String) (tipValue)));
                }
            }
        }
    };

    /**
     * Writes the fifth input's text back into ownerLive.
     */
    public InverseBindingListener hintChangedCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String hintValue = TextViewBindingAdapter.getTextString(fifthInput);
            // Inverse of carInfoModel.owner.value
            CarInfoViewModel carInfoModel = DrivingLicenseBinding.this.mCarEditModel;
            // carInfoModel.owner != null
            boolean carInfoModelOwnerJavaLangObjectNull = false;
            // carInfoModel.owner
            MutableLiveData<String> carInfoModelOwner = null;

            carInfoModelOwnerJavaLangObjectNull = (carInfoModel) != (null);
            if (carInfoModelOwnerJavaLangObjectNull) {

                carInfoModelOwner = carInfoModel.ownerLive;

                carInfoModelOwnerJavaLangObjectNull = (carInfoModelOwner) != (null);
                if (carInfoModelOwnerJavaLangObjectNull) {
                    carInfoModelOwner.setValue(((String) (hintValue)));
                }
            }
        }
    };

    public final android.view.View.OnClickListener maxClickListener;
    public final android.view.View.OnClickListener otherClickListener;
    // bit 0: view model, bits 1-5: its live data fields, bit 6: initial binding
    public long mDirtyFlags = -1L;

    public DrivingLicenseBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: indexes 0 to 7 are tagged views found by tag, 8 and 9 come from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private DrivingLicenseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed local fields: the model plus its five LiveData.
        super(bindingComponent, root
                , 6
                , (android.widget.EditText) bindings[4]
                , (android.widget.EditText) bindings[2]
                , (android.widget.EditText) bindings[7]
                , (android.widget.EditText) bindings[5]
                , (android.widget.EditText) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[1]);
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thirdInput.setTag(null);
        this.fourthInput.setTag(null);
        this.fifthInput.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);


        setRootTag(root);
        // listeners
        maxClickListener = new app.ui.click.PositionClickListener(this, 2);
        otherClickListener = new app.ui.click.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 64 is bit 6 only, so the first executeBindings() installs the text listeners, length limits and
            // click listeners once; the value bits are all set anyway because each value mask
            // includes bit 6.
            mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

            // BR.carEditModel is the variable id for the car edit model; setCarEditModel also notifies with it,
            // so both must stay in step.
            if (BR.carEditModel == variableId) {

                setCarEditModel(((CarInfoViewModel) (variable)));
            } else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setCarEditModel(CarInfoViewModel CarEditModel) {
        // Register before storing so the binding observes the new model and stops observing the
        // old one; a null model unregisters.
        this.updateRegistration(0, CarEditModel);
        this.mCarEditModel = CarEditModel;
        synchronized(this) {
            // Bit 0 is in every value mask (0x43, 0x45, ...), so a new model rereads all five
            // LiveData fields.
            mDirtyFlags |= 0b1;
        }

        super.notifyPropertyChanged(BR.carEditModel);

        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        switch (sourceId) {
            case 2:
                // A tap before a model is set does nothing, since the dialog needs the model's
                // activity.
                CarInfoViewModel vm = mCarEditModel;
                if (vm != null) {
                    MobclickAgent.onEvent(vm.activity, "6-22");
                    ImageDialog dialog = new ui.dialog.ImageDialog(
                            vm.activity, R.mipmap.ic_driving_max, "行驶证副页示例"
                    );
                    dialog.show();
                }
                break;
            case 1:
                vm = mCarEditModel;
                if (vm != null) {
                    MobclickAgent.onEvent(vm.activity, "6-21");
                    ImageDialog dialog = new ui.dialog.ImageDialog(
                            vm.activity, R.mipmap.ic_driving_other, "行驶证副页示例"
                    );
                    dialog.show();
                }
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock so a change arriving during this pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // carInfoModel
        CarInfoViewModel carInfoModel = DrivingLicenseBinding.this.mCarEditModel;
        // carInfoModel.city.value
        String carInfoModelCityValue = null;
        // carInfoModel.owner.value
        String carInfoModelOwnerValue = null;
        // carInfoModel.type.value
        String carInfoModelTypeValue = null;
        // carInfoModel.province.value
        String carInfoModelProvinceValue = null;
        // carInfoModel.color.value
        String carInfoModelColorValue = null;

        // 0x7f covers bits 0 to 6; any of them means at least one LiveData read may be needed.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x43 is bits 0, 1 and 6: rebind city when the model, city itself, or the initial
            // pass changed. The other masks follow: 0x45 owner (bit 2), 0x49 type (bit 3), 0x51
            // province (bit 4), 0x61 color (bit 5).
            if ((dirtyFlags & 0x43L) != 0) {
                // carInfoModel.city
                MutableLiveData<String> carInfoModelCity = null;
                if (carInfoModel != null) {
                    carInfoModelCity = carInfoModel.cityLive;
                }
                // Called even with a null LiveData so a previous city observer is removed when the
                // model or field changes.
                updateLiveDataRegistration(1, carInfoModelCity);
                if (carInfoModelCity != null) {
                    // read carInfoModel.city.value
                    carInfoModelCityValue = carInfoModelCity.getValue();
                }
            }
            if ((dirtyFlags & 0x45L) != 0) {
                // carInfoModel.owner
                MutableLiveData<String> carInfoModelOwner = null;
                if (carInfoModel != null) {
                    carInfoModelOwner = carInfoModel.ownerLive;
                }
                updateLiveDataRegistration(2, carInfoModelOwner);
                if (carInfoModelOwner != null) {
                    // read carInfoModel.owner.value
                    carInfoModelOwnerValue = carInfoModelOwner.getValue();
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {
                // carInfoModel.type
                MutableLiveData<String> carInfoModelType = null;
                if (carInfoModel != null) {
                    carInfoModelType = carInfoModel.typeLive;
                }
                updateLiveDataRegistration(3, carInfoModelType);
                if (carInfoModelType != null) {
                    // read carInfoModel.type.value
                    carInfoModelTypeValue = carInfoModelType.getValue();
                }
            }
            if ((dirtyFlags & 0x51L) != 0) {
                // carInfoModel.province
                MutableLiveData<String> carInfoModelProvince = null;
                if (carInfoModel != null) {
                    carInfoModelProvince = carInfoModel.provinceLive;
                }
                updateLiveDataRegistration(4, carInfoModelProvince);
                if (carInfoModelProvince != null) {
                    // read carInfoModel.province.value
                    carInfoModelProvinceValue = carInfoModelProvince.getValue();
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                // carInfoModel.color
                MutableLiveData<String> carInfoModelColor = null;
                if (carInfoModel != null) {
                    carInfoModelColor = carInfoModel.colorLive;
                }
                updateLiveDataRegistration(5, carInfoModelColor);
                if (carInfoModelColor != null) {
                    // read carInfoModel.color.value
                    carInfoModelColorValue = carInfoModelColor.getValue();
                }
            }
        }

        // Only views whose mask matched are written, so an edit in one field does not reset the
        // text of the others.
        if ((dirtyFlags & 0x51L) != 0) {

            TextViewBindingAdapter.setText(this.firstInput, carInfoModelProvinceValue);
        }
        // Bit 6 is set only by invalidateAll(), so listeners and length limits are attached on the initial
        // pass, not on every change.
        if ((dirtyFlags & 0x40L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, titleChangedCallback);
            TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, subtitleChangedCallback);
            // Integers 10, 25 and 5 are per-field values applied to the third, fourth and fifth
            // inputs.
            TextViewBindingAdapter.setMaxLength(this.thirdInput, 10);
            TextViewBindingAdapter.setTextWatcher(this.thirdInput, null, null, null, noteChangedCallback);
            TextViewBindingAdapter.setMaxLength(this.fourthInput, 25);
            TextViewBindingAdapter.setTextWatcher(this.fourthInput, null, null, null, tipChangedCallback);
            TextViewBindingAdapter.setMaxLength(this.fifthInput, 5);
            TextViewBindingAdapter.setTextWatcher(this.fifthInput, null, null, null, hintChangedCallback);
            ImageLoader.setOnClick(this.firstLabel, this.maxClickListener);
            ImageLoader.setOnClick(this.secondLabel, this.otherClickListener);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            TextViewBindingAdapter.setText(this.secondInput, carInfoModelCityValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.thirdInput, carInfoModelColorValue);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            TextViewBindingAdapter.setText(this.fourthInput, carInfoModelTypeValue);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            TextViewBindingAdapter.setText(this.fifthInput, carInfoModelOwnerValue);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the registration slots used in executeBindings(): 0 model, 1 city, 2 owner, 3
        // type, 4 province, 5 color.
        switch (localFieldId) {
            case 0 :
                return onChangeCarInfoModel((CarInfoViewModel) object, fieldId);
            case 1 :
                return onChangeCarInfoModelCity((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeCarInfoModelOwner((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeCarInfoModelType((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeCarInfoModelProvince((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeCarInfoModelColor((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCarInfoModel(CarInfoViewModel CarInfoModel, int fieldId) {
        // Only fieldId BR._all marks the binding dirty; other property ids on the same object are
        // ignored and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0b1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCarInfoModelCity(MutableLiveData<String> CarInfoModelCity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 1 alone with bit 0 unset means only city is reread and only the second
                    // input rewritten.
                    mDirtyFlags |= 0b10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCarInfoModelOwner(MutableLiveData<String> CarInfoModelOwner, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0b100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCarInfoModelType(MutableLiveData<String> CarInfoModelType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0b1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCarInfoModelProvince(MutableLiveData<String> CarInfoModelProvince, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0b10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCarInfoModelColor(MutableLiveData<String> CarInfoModelColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0b100000L;
            }
            return true;
        }
        return false;
    }
}
