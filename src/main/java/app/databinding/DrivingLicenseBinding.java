/*
 * Binds a car edit form of five text inputs and two tappable labels to a CarInfoViewModel in both
 * directions. executeBindings() reads five MutableLiveData fields of the model into the inputs,
 * and five InverseBindingListener callbacks copy each input's text back into its matching field.
 * mDirtyFlags is the shared state: setCarEditModel(), the change handlers reached through
 * onFieldChange(), and invalidateAll() set bits under the object's lock, and executeBindings()
 * takes and clears them so it rewrites only the inputs whose source changed. The two labels route
 * clicks through PositionClickListener to onItemClick(), which opens an example image dialog on
 * the model's activity.
 */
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
 * Implements PositionClickListener.Listener so both click listeners built in the constructor call
 * back into onItemClick() with their fixed source ids.
 */
public class DrivingLicenseBinding extends CarEditBinding implements app.ui.click.PositionClickListener.Listener {

    /**
     * Only the two plain labels are found by id, at slots 8 and 9; slots 1 to 7 are filled by
     * mapBindings() from the views' binding tags, which the constructor clears afterwards.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_weight, 8);
        sViewsWithIds.put(R.id.tv_max, 9);
    }

    // views
    public final android.widget.LinearLayout rootLayout;

    /**
     * Writes the first input's text back into weightLive; skipped when the model or that
     * LiveData is null.
     */
    public InverseBindingListener titleChangedCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // mCarEditModel is read on each text change rather than captured, so the callback
            // always writes into whichever model is current at that moment.
            String titleValue = TextViewBindingAdapter.getTextString(firstInput);
            // Inverse of carInfoModel.weightLive.value
            CarInfoViewModel carInfoModel = DrivingLicenseBinding.this.mCarEditModel;
            // carInfoModel.weightLive != null
            boolean carInfoModelWeightLiveJavaLangObjectNull = false;
            // carInfoModel.weightLive
            MutableLiveData<String> carInfoModelWeightLive = null;

            // setValue() must run on the main thread, which holds here because EditText text
            // watchers fire on the UI thread.
            carInfoModelWeightLiveJavaLangObjectNull = (carInfoModel) != (null);
            if (carInfoModelWeightLiveJavaLangObjectNull) {

                carInfoModelWeightLive = carInfoModel.weightLive;

                carInfoModelWeightLiveJavaLangObjectNull = (carInfoModelWeightLive) != (null);
                if (carInfoModelWeightLiveJavaLangObjectNull) {
                    // If this binding is observing weightLive through slot 4, the new value comes
                    // back through onChangeCarInfoModelWeightLive(), which sets bit 4 and
                    // schedules a pass that writes the value into firstInput.
                    carInfoModelWeightLive.setValue(titleValue);
                }
            }
        }
    };

    /**
     * Writes the second input's text back into mloadLive.
     */
    public InverseBindingListener subtitleChangedCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern as titleChangedCallback: nothing is written when the model or mloadLive
            // is null, and a successful write returns through slot 1.
            String subtitleValue = TextViewBindingAdapter.getTextString(secondInput);
            // Inverse of carInfoModel.mloadLive.value
            CarInfoViewModel carInfoModel = DrivingLicenseBinding.this.mCarEditModel;
            // carInfoModel.mloadLive != null
            boolean carInfoModelMloadLiveJavaLangObjectNull = false;
            // carInfoModel.mloadLive
            MutableLiveData<String> carInfoModelMloadLive = null;

            carInfoModelMloadLiveJavaLangObjectNull = (carInfoModel) != (null);
            if (carInfoModelMloadLiveJavaLangObjectNull) {

                carInfoModelMloadLive = carInfoModel.mloadLive;

                carInfoModelMloadLiveJavaLangObjectNull = (carInfoModelMloadLive) != (null);
                if (carInfoModelMloadLiveJavaLangObjectNull) {
                    carInfoModelMloadLive.setValue(subtitleValue);
                }
            }
        }
    };

    /**
     * Writes the third input's text back into heightLive.
     */
    public InverseBindingListener noteChangedCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // After the first pass has capped thirdInput at 10 characters, heightLive receives
            // strings no longer than that from this path.
            String noteValue = TextViewBindingAdapter.getTextString(thirdInput);
            // Inverse of carInfoModel.heightLive.value
            CarInfoViewModel carInfoModel = DrivingLicenseBinding.this.mCarEditModel;
            // carInfoModel.heightLive != null
            boolean carInfoModelHeightLiveJavaLangObjectNull = false;
            // carInfoModel.heightLive
            MutableLiveData<String> carInfoModelHeightLive = null;

            carInfoModelHeightLiveJavaLangObjectNull = (carInfoModel) != (null);
            if (carInfoModelHeightLiveJavaLangObjectNull) {

                carInfoModelHeightLive = carInfoModel.heightLive;

                carInfoModelHeightLiveJavaLangObjectNull = (carInfoModelHeightLive) != (null);
                if (carInfoModelHeightLiveJavaLangObjectNull) {
                    carInfoModelHeightLive.setValue(noteValue);
                }
            }
        }
    };

    /**
     * Writes the fourth input's text back into lengthLive.
     */
    public InverseBindingListener tipChangedCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // fourthInput is limited to 25 characters from the first pass on, so lengthLive gets
            // at most that many from here; a null model or lengthLive leaves the text unsaved.
            String tipValue = TextViewBindingAdapter.getTextString(fourthInput);
            // Inverse of carInfoModel.lengthLive.value
            CarInfoViewModel carInfoModel = DrivingLicenseBinding.this.mCarEditModel;
            // carInfoModel.lengthLive != null
            boolean carInfoModelLengthLiveJavaLangObjectNull = false;
            // carInfoModel.lengthLive
            MutableLiveData<String> carInfoModelLengthLive = null;

            carInfoModelLengthLiveJavaLangObjectNull = (carInfoModel) != (null);
            if (carInfoModelLengthLiveJavaLangObjectNull) {

                carInfoModelLengthLive = carInfoModel.lengthLive;

                carInfoModelLengthLiveJavaLangObjectNull = (carInfoModelLengthLive) != (null);
                if (carInfoModelLengthLiveJavaLangObjectNull) {
                    carInfoModelLengthLive.setValue(tipValue);
                }
            }
        }
    };

    /**
     * Writes the fifth input's text back into widthLive.
     */
    public InverseBindingListener hintChangedCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // fifthInput holds at most 5 characters after the first pass, so widthLive gets
            // strings of that length or shorter; a null model or widthLive leaves the text
            // unsaved.
            String hintValue = TextViewBindingAdapter.getTextString(fifthInput);
            // Inverse of carInfoModel.widthLive.value
            CarInfoViewModel carInfoModel = DrivingLicenseBinding.this.mCarEditModel;
            // carInfoModel.widthLive != null
            boolean carInfoModelWidthLiveJavaLangObjectNull = false;
            // carInfoModel.widthLive
            MutableLiveData<String> carInfoModelWidthLive = null;

            carInfoModelWidthLiveJavaLangObjectNull = (carInfoModel) != (null);
            if (carInfoModelWidthLiveJavaLangObjectNull) {

                carInfoModelWidthLive = carInfoModel.widthLive;

                carInfoModelWidthLiveJavaLangObjectNull = (carInfoModelWidthLive) != (null);
                if (carInfoModelWidthLiveJavaLangObjectNull) {
                    carInfoModelWidthLive.setValue(hintValue);
                }
            }
        }
    };

    /**
     * Reports source id 2 to onItemClick(); attached to firstLabel during the initial pass.
     */
    public final android.view.View.OnClickListener maxClickListener;
    /**
     * Reports source id 1; attached to secondLabel during the same pass.
     */
    public final android.view.View.OnClickListener otherClickListener;
    // bit 0: view model, bits 1-5: its live data fields, bit 6: initial binding
    public long mDirtyFlags = -1L;

    /**
     * 10 is the slot count: root at 0, tagged views 1 to 7, id-only labels at 8 and 9.
     */
    public DrivingLicenseBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private DrivingLicenseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observation slots, matching ids 0 to 5 used by updateRegistration()
        // and updateLiveDataRegistration(). The casts follow the parent constructor's parameter
        // order, not slot order, so reordering either side links the wrong views.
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
        // Clears the binding tags that mapBindings() used to locate these views, now that each
        // view is held in a field.
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thirdInput.setTag(null);
        this.fourthInput.setTag(null);
        this.fifthInput.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);


        // Done before the listeners are built and before the first pass is requested.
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
            // True from construction until executeBindings() takes the flags; any bit counts,
            // including bit 6 alone.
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
                // Any other variable id returns false, telling the caller this layout does not
                // declare it.
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setCarEditModel(CarInfoViewModel CarEditModel) {
        // Registers the new model in slot 0 and drops the observer on the previous one; its change
        // events then arrive as onFieldChange(0, ...).
        this.updateRegistration(0, CarEditModel);
        this.mCarEditModel = CarEditModel;
        synchronized(this) {
            // Bit 0 is in every value mask (0x43, 0x45, 0x49, 0x51, 0x61), so the next pass
            // rereads all five LiveData fields from the new model and rewrites all five inputs;
            // with a null model each input gets null text.
            mDirtyFlags |= 0b1;
        }

        super.notifyPropertyChanged(BR.carEditModel);

        // requestRebind() schedules the pass rather than running it, so several setter calls
        // before it runs fold into one executeBindings() with their bits ORed together.
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // sourceId is the number each PositionClickListener was built with: 2 from
        // maxClickListener, 1 from otherClickListener; any other id does nothing.
        switch (sourceId) {
            case 2:
                // A tap before setCarEditModel(), or after it was given null, does nothing because
                // there is no activity to host the dialog.
                CarInfoViewModel vm = mCarEditModel;
                if (vm != null) {
                    // Logs an analytics event with the model's activity as context, then shows the
                    // dialog; the two branches differ only in event id and image.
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
        // The flags are copied and zeroed under the lock so that bits set by another thread during
        // this pass trigger a fresh pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // carInfoModel
        CarInfoViewModel carInfoModel = DrivingLicenseBinding.this.mCarEditModel;
        // carInfoModel.mloadLive.value
        String carInfoModelMloadLiveValue = null;
        // carInfoModel.widthLive.value
        String carInfoModelWidthLiveValue = null;
        // carInfoModel.lengthLive.value
        String carInfoModelLengthLiveValue = null;
        // carInfoModel.weightLive.value
        String carInfoModelWeightLiveValue = null;
        // carInfoModel.heightLive.value
        String carInfoModelHeightLiveValue = null;

        // 0x7f covers bits 0 to 6; with none set the reads are skipped and every value stays null,
        // but every later block tests a subset of these bits, so no setText runs with those nulls.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x43 is bits 0, 1 and 6: rebind mloadLive when the model, mloadLive itself, or the
            // initial pass changed. The other masks follow: 0x45 widthLive (bit 2), 0x49 lengthLive
            // (bit 3), 0x51 weightLive (bit 4), 0x61 heightLive (bit 5).
            if ((dirtyFlags & 0x43L) != 0) {
                // carInfoModel.mloadLive
                MutableLiveData<String> carInfoModelMloadLive = null;
                if (carInfoModel != null) {
                    carInfoModelMloadLive = carInfoModel.mloadLive;
                }
                // Called even with a null LiveData so a previous mloadLive observer is removed when the
                // model or field changes.
                updateLiveDataRegistration(1, carInfoModelMloadLive);
                if (carInfoModelMloadLive != null) {
                    // read carInfoModel.mloadLive.value
                    carInfoModelMloadLiveValue = carInfoModelMloadLive.getValue();
                }
            }
            if ((dirtyFlags & 0x45L) != 0) {
                // carInfoModel.widthLive
                MutableLiveData<String> carInfoModelWidthLive = null;
                if (carInfoModel != null) {
                    carInfoModelWidthLive = carInfoModel.widthLive;
                }
                updateLiveDataRegistration(2, carInfoModelWidthLive);
                if (carInfoModelWidthLive != null) {
                    // read carInfoModel.widthLive.value
                    carInfoModelWidthLiveValue = carInfoModelWidthLive.getValue();
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {
                // carInfoModel.lengthLive
                MutableLiveData<String> carInfoModelLengthLive = null;
                if (carInfoModel != null) {
                    carInfoModelLengthLive = carInfoModel.lengthLive;
                }
                updateLiveDataRegistration(3, carInfoModelLengthLive);
                if (carInfoModelLengthLive != null) {
                    // read carInfoModel.lengthLive.value
                    carInfoModelLengthLiveValue = carInfoModelLengthLive.getValue();
                }
            }
            if ((dirtyFlags & 0x51L) != 0) {
                // carInfoModel.weightLive
                MutableLiveData<String> carInfoModelWeightLive = null;
                if (carInfoModel != null) {
                    carInfoModelWeightLive = carInfoModel.weightLive;
                }
                updateLiveDataRegistration(4, carInfoModelWeightLive);
                if (carInfoModelWeightLive != null) {
                    // read carInfoModel.weightLive.value
                    carInfoModelWeightLiveValue = carInfoModelWeightLive.getValue();
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                // carInfoModel.heightLive
                MutableLiveData<String> carInfoModelHeightLive = null;
                if (carInfoModel != null) {
                    carInfoModelHeightLive = carInfoModel.heightLive;
                }
                updateLiveDataRegistration(5, carInfoModelHeightLive);
                if (carInfoModelHeightLive != null) {
                    // read carInfoModel.heightLive.value
                    carInfoModelHeightLiveValue = carInfoModelHeightLive.getValue();
                }
            }
        }

        // Worked example: weightLive changes, onChangeCarInfoModelWeightLive() sets 0x10, and 0x10
        // & 0x51 is nonzero while 0x10 & 0x43, 0x45, 0x49 and 0x61 are all zero, so only
        // firstInput is rewritten.
        if ((dirtyFlags & 0x51L) != 0) {

            TextViewBindingAdapter.setText(this.firstInput, carInfoModelWeightLiveValue);
        }
        // Bit 6 is set only by invalidateAll(), so listeners and length limits are attached on the initial
        // pass, not on every change.
        if ((dirtyFlags & 0x40L) != 0) {

            // Each setTextWatcher() call passes only the InverseBindingListener, so each input's
            // edits reach its callback; the max lengths are input filters, so text set by the
            // later blocks is also cut to 10, 25 and 5 characters.
            TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, titleChangedCallback);
            TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, subtitleChangedCallback);
            TextViewBindingAdapter.setMaxLength(this.thirdInput, 10);
            TextViewBindingAdapter.setTextWatcher(this.thirdInput, null, null, null, noteChangedCallback);
            TextViewBindingAdapter.setMaxLength(this.fourthInput, 25);
            TextViewBindingAdapter.setTextWatcher(this.fourthInput, null, null, null, tipChangedCallback);
            TextViewBindingAdapter.setMaxLength(this.fifthInput, 5);
            TextViewBindingAdapter.setTextWatcher(this.fifthInput, null, null, null, hintChangedCallback);
            ImageLoader.setOnClick(this.firstLabel, this.maxClickListener);
            ImageLoader.setOnClick(this.secondLabel, this.otherClickListener);
        }
        // On the initial pass every value mask matches because invalidateAll() sets bit 6, so all
        // five inputs get text read from whatever model is set by then, possibly none.
        if ((dirtyFlags & 0x43L) != 0) {

            TextViewBindingAdapter.setText(this.secondInput, carInfoModelMloadLiveValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.thirdInput, carInfoModelHeightLiveValue);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            TextViewBindingAdapter.setText(this.fourthInput, carInfoModelLengthLiveValue);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            TextViewBindingAdapter.setText(this.fifthInput, carInfoModelWidthLiveValue);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the registration slots used in executeBindings(): 0 model, 1 mloadLive, 2
        // widthLive, 3 lengthLive, 4 weightLive, 5 heightLive.
        switch (localFieldId) {
            case 0 :
                return onChangeCarInfoModel((CarInfoViewModel) object, fieldId);
            case 1 :
                return onChangeCarInfoModelMloadLive((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeCarInfoModelWidthLive((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeCarInfoModelLengthLive((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeCarInfoModelWeightLive((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeCarInfoModelHeightLive((MutableLiveData<String>) object, fieldId);
        }
        // An unknown slot returns false, so nothing is rebound for it.
        return false;
    }
    private boolean onChangeCarInfoModel(CarInfoViewModel CarInfoModel, int fieldId) {
        // Only fieldId BR._all marks the binding dirty; other property ids on the same object are
        // ignored and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Setting bit 0 rereads every LiveData field, as after setCarEditModel(),
                    // which also picks up a model that replaced its LiveData instances.
                    mDirtyFlags |= 0b1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCarInfoModelMloadLive(MutableLiveData<String> CarInfoModelMloadLive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 1 alone with bit 0 unset means only mloadLive is reread and only the second
                    // input rewritten.
                    mDirtyFlags |= 0b10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCarInfoModelWidthLive(MutableLiveData<String> CarInfoModelWidthLive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 2 matches only mask 0x45, so only fifthInput is rewritten from
                    // widthLive.
                    mDirtyFlags |= 0b100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCarInfoModelLengthLive(MutableLiveData<String> CarInfoModelLengthLive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 3 matches only mask 0x49, so only fourthInput is rewritten from
                    // lengthLive.
                    mDirtyFlags |= 0b1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCarInfoModelWeightLive(MutableLiveData<String> CarInfoModelWeightLive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 4 matches only mask 0x51, so only firstInput is rewritten from
                    // weightLive.
                    mDirtyFlags |= 0b10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCarInfoModelHeightLive(MutableLiveData<String> CarInfoModelHeightLive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 5 matches only mask 0x61, so only thirdInput is rewritten from
                    // heightLive.
                    mDirtyFlags |= 0b100000L;
            }
            return true;
        }
        return false;
    }
}
