/*
 * Two-way data binding between the search text field and the LiveData text in TextViewModel.
 * setViewModel registers the model as local field 0 and each binding pass registers its
 * textLiveData as field 1, so a change to either sets bit 0x1 or 0x2 and schedules a pass that
 * copies the LiveData value into the field. Bit 0x4, set by invalidateAll, also installs a text
 * watcher whose listener writes the field's text back into the LiveData. The mask is read and
 * written under the binding's lock.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.melravan.hyb.BR;
import com.melravan.hyb.R;

import app.home.TextViewModel;

public class SearchBinding extends AbstractSearchBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 14 come from ids; slot 0 is the root and slot 1 the search field, which has
        // no id entry and has its tag cleared in the constructor.
        sViewsWithIds.put(R.id.guideline, 2);
        sViewsWithIds.put(R.id.rl_search, 3);
        sViewsWithIds.put(R.id.ll_search, 4);
        sViewsWithIds.put(R.id.image_clear, 5);
        sViewsWithIds.put(R.id.recyclerview, 6);
        sViewsWithIds.put(R.id.tv_null, 7);
        sViewsWithIds.put(R.id.rl_progress, 8);
        sViewsWithIds.put(R.id.map, 9);
        sViewsWithIds.put(R.id.image_location, 10);
        sViewsWithIds.put(R.id.frameLayout, 11);
        sViewsWithIds.put(R.id.image_back, 12);
        sViewsWithIds.put(R.id.btn_commit, 13);
        sViewsWithIds.put(R.id.frame_center, 14);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Called on each text change once installed; copies the current field text into the model's
     * LiveData and skips the write when the model or its LiveData is null.
     */
    public androidx.databinding.InverseBindingListener mCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(etSearch);
            // Inverse of viewModel.textLiveData.mValue
            TextViewModel viewModel = SearchBinding.this.mViewModel;
            // viewModel != null? true:false.

            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // viewModel.textLiveData != null ? true:false
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTextLiveData = viewModel.textLiveData;
                boolean viewModelTextLiveDataJavaLangObjectNull = (viewModelTextLiveData) != (null);
                if (viewModelTextLiveDataJavaLangObjectNull) {


                    // The new value notifies observers, which sets bit 0x2 and rebinds; setText
                    // then finds the same text and leaves the field as it is, so the loop stops
                    // there.
                    viewModelTextLiveData.setValue(text);
                }
            }
        }
    };
    /**
     * -1 until invalidateAll in the constructor sets it to 0x4.
     */
    public long mDirtyFlags = -1L;

    public SearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the root, the search field and the thirteen id entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private SearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: id 0 for the model and id 1 for its textLiveData.
        super(bindingComponent, root, 2, (AppCompatButton) bindings[13], (AppCompatEditText) bindings[1],
                (FrameLayout) bindings[14], (RelativeLayout) bindings[11], (Guideline) bindings[2],
                (ImageView) bindings[12], (ImageView) bindings[5], (ImageView) bindings[10],
                (LinearLayout) bindings[4], (MapView) bindings[9], (RecyclerView) bindings[6],
                (RelativeLayout) bindings[8], (RelativeLayout) bindings[3], (TextView) bindings[7]);
        this.etSearch.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x4, which makes the next pass both read the text and install the watcher.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Any other local field id reports no change.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModel((TextViewModel) object, fieldId);
            }
            case 1: {
                return onChangeViewModelTextLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            }
        }
        return false;
    }

    // fieldId BR._all: the whole observed object changed
    private boolean onChangeViewModel(TextViewModel ViewModel, int fieldId) {
        // Only that case sets bit 0x1; a specific property id of the model returns false and
        // leaves the mask alone.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTextLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTextLiveData, int fieldId) {
        // A LiveData value change is reported with BR._all, so each new value sets bit 0x2.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than BR.viewModel returns false, so callers can tell the variable was not
        // taken.
        boolean variableSet = true;
        // BR.viewModel: id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((TextViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TextViewModel ViewModel) {
        // Moves the field 0 listener from the previous model to the new one before storing it;
        // null just removes the listener.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Sends property BR.viewModel to anyone observing this binding.
        notifyPropertyChanged(BR.viewModel);
        // Schedules a pass that, with bit 0x1 set, reads textLiveData again from the new model.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Takes and clears the mask under the lock, so changes arriving during the pass set fresh
        // bits for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTextLiveDataGetValue = null;
        TextViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTextLiveData = null;

        // Any of the three bits rereads the text; for example a new model sets 0x1, 0x1 & 0x7 is
        // nonzero, so its textLiveData is registered as field 1 and its value read.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.textLiveData
                viewModelTextLiveData = viewModel.textLiveData;
            }
            // Also runs when the model is null, so field 1 stops observing the LiveData of a
            // previous model.
            updateLiveDataRegistration(1, viewModelTextLiveData);


            if (viewModelTextLiveData != null) {
                // read viewModel.textLiveData.getValue()
                viewModelTextLiveDataGetValue = viewModelTextLiveData.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null value reaches setText as well, so a cleared model or an unset LiveData
            // empties the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, viewModelTextLiveDataGetValue);
        }
        // The watcher is added only on a full refresh: for a LiveData change 0x2 & 0x4 is 0, so
        // the text is rebound without adding the listener again.
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the after-change listener is given; the null before and on-change handlers
            // leave those stages unhandled.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, mCallback);
        }
    }

}
