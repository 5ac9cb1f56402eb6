/*
 * Binds a LoginViewModel to the login layout in both directions: a binding pass copies
 * viewModel.telephoneLiveData into the phone editor, and an inverse listener writes edited text
 * back into that LiveData. Dirty bits record a new model, a LiveData change or a full pass, and
 * executeBindings reads and clears them under the lock before it touches any view. A click on the
 * login button goes through a PositionClickListener to onItemClick, which hides the keyboard and
 * checks the agreement flag. When the flag is set, onItemClick logs an analytics event, shows
 * loading and enqueues loginRepository.sendCode with the phone value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import app.util.ImageLoader;
import app.home.LoginCodeCallback;
import app.ui.util.DialogManager;
import app.util.KeyboardHelper;

import com.melravan.hyb.BR;
import com.melravan.hyb.R;
import com.umeng.analytics.MobclickAgent;

public class LoginFragmentBindingImpl extends LoginFragmentBinding implements app.ui.click.PositionClickListener.Listener {

    /**
     * Built once in the constructor with source id 1; onItemClick receives that id but does not
     * branch on it.
     */
    public final View.OnClickListener mCallback;

    /**
     * Lists slots 3 to 12 only; etPhone, btnLogin and the root take slots 1, 2 and 0 and have
     * their tags cleared after mapping, which gives 13 slots in total.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_login, 3);
        sViewsWithIds.put(R.id.cl_login_normal, 4);
        sViewsWithIds.put(R.id.view_line, 5);
        sViewsWithIds.put(R.id.tv_tip, 6);
        sViewsWithIds.put(R.id.cb_agreement, 7);
        sViewsWithIds.put(R.id.tv_agreement, 8);
        sViewsWithIds.put(R.id.cl_login_one_click, 9);
        sViewsWithIds.put(R.id.tv_phone, 10);
        sViewsWithIds.put(R.id.btn_one_click_login, 11);
        sViewsWithIds.put(R.id.tv_switch_account, 12);
    }

    public final ConstraintLayout rootLayout;

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.telephoneLiveData
        flag 2 (0x4L): null
    flag mapping end*/
    public long mDirtyFlags = -1L;

    public LoginFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private LoginFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 2 matches the observed slots used in onFieldChange: 0 for the view
        // model and 1 for its phone LiveData.
        super(bindingComponent, root, 2
                , (androidx.appcompat.widget.AppCompatButton) bindings[2]
                , (androidx.appcompat.widget.AppCompatButton) bindings[11]
                , (android.widget.CheckBox) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (com.rengwuxian.materialedittext.MaterialEditText) bindings[1]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[6]
                , (android.view.View) bindings[5]
                );
        this.btnLogin.setTag(null);
        this.etPhone.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Created before invalidateAll queues the first pass, which attaches this listener to
        // btnLogin.
        mCallback = new app.ui.click.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // BR.viewModel is the id this binding uses for the viewModel variable; other ids return false so the
        // caller knows they were not taken.
        if (BR.viewModel == variableId) {
            setViewModel((app.home.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(app.home.LoginViewModel ViewModel) {
        // Observes the new model in slot 0, so its changes come back through onFieldChange with
        // localFieldId 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 makes the next pass reread telephoneLiveData from the new model.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id BR.viewModel as setVariable.
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration: 0 from setViewModel, and 1 from
        // updateLiveDataRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((app.home.LoginViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelTelephoneLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(app.home.LoginViewModel ViewModel, int fieldId) {
        // Only fieldId BR._all marks the binding dirty; other property changes on the model are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTelephoneLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTelephoneLiveData, int fieldId) {
        // Marks only flag 1 so the next pass rereads the phone number; fieldId BR._all is the
        // whole-value change of the LiveData.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    // login button click: requires the agreement to be accepted before requesting the code
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Copied to a local so the null check and all later reads use the same model.
        app.home.LoginViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // The keyboard is hidden before the agreement check, so it closes in both branches.
            KeyboardHelper.getInstance().hideKeyboard(viewModel.fragment.requireActivity());
            if (!viewModel.agreed) {
                // In this branch only a short toast is shown, and no request is made.
                Toast.makeText(viewModel.fragment.requireContext(),
                        "\u8bf7\u9009\u62e9\u540c\u610f\u300a\u7528\u6237\u534f\u8bae\u300b\u548c\u300a\u9690\u79c1\u534f\u8bae\u300b",
                        Toast.LENGTH_SHORT).show();
            } else {
                MobclickAgent.onEvent(viewModel.fragment.requireContext(), "1-5");
                DialogManager.getInstance().showLoading(viewModel.fragment.requireActivity());
                // The phone value is read from the LiveData at click time, and the call result
                // goes to a LoginCodeCallback that holds the view model.
                viewModel.loginRepository.sendCode(viewModel.telephoneLiveData.getValue()).enqueue(new LoginCodeCallback(viewModel));
            }
        }
    }

    // writes the edited phone text back into viewModel.telephoneLiveData
    public InverseBindingListener phoneTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs after executeBindings has installed this watcher on etPhone and its text
            // changes.
            String androidTextString = TextViewBindingAdapter.getTextString(etPhone);
            app.home.LoginViewModel viewModel = LoginFragmentBindingImpl.this.viewModel;
            // If there is no model or no LiveData, the edited text is dropped rather than stored.
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTelephoneLiveData = viewModel.telephoneLiveData;
                if (viewModelTelephoneLiveData != null) {
                    viewModelTelephoneLiveData.setValue(androidTextString);
                }
            }
        }
    };

    @Override
    public void executeBindings() {
        // Copying and clearing the flags in one locked step means a change flagged during this
        // pass requests another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTelephoneLiveData = null;
        app.home.LoginViewModel viewModel = this.viewModel;
        java.lang.String viewModelTelephoneLiveDataGetValue = null;

        // The mask 0x7 covers all three bits. For example, after setViewModel the flags are 0x1,
        // so this branch reruns: slot 1 is re-registered with the new model's LiveData, or with
        // null when there is no model.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    viewModelTelephoneLiveData = viewModel.telephoneLiveData;
                }
                updateLiveDataRegistration(1, viewModelTelephoneLiveData);

                if (viewModelTelephoneLiveData != null) {
                    viewModelTelephoneLiveDataGetValue = viewModelTelephoneLiveData.getValue();
                }
        }
        // Bit 0x4 comes from invalidateAll, so the click listener and the text watcher are
        // attached on a full pass and not on every value change.
        if ((dirtyFlags & 0x4L) != 0) {
            ImageLoader.setOnClick(this.btnLogin, mCallback);
            TextViewBindingAdapter.setTextWatcher(this.etPhone, null, null, null, phoneTextWatcher);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: typing "138" makes the watcher set the LiveData, which sets flag 0x2, and
            // the next pass writes "138" back here; a missing model or LiveData passes null.
            TextViewBindingAdapter.setText(this.etPhone, viewModelTelephoneLiveDataGetValue);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // Replacing all bits with 0x4 still passes the 0x7 checks, so a full pass both
                // reattaches the listeners and reloads the phone value.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
