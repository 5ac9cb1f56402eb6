/*
 * Binds the dialog_photo layout to a PhotoBottomSheet without observing it: setting the model only
 * stores it and marks it dirty, and executeBindings never reads it. The only binding work is
 * attaching three position-tagged click listeners on a full invalidation. Clicks resolve the sheet
 * at click time in onItemClick: one position dismisses, another calls the sheet listener's
 * onConfirm and then dismisses, and the third calls onCancel and then dismisses.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melravan.hyb.BR;
import com.melravan.hyb.R;

import app.ui.click.PositionClickListener;
import app.util.ImageLoader;
import ui.dialog.PhotoBottomSheet;

public class ChooserDialogBindingImpl extends ChooserDialogBinding  implements PositionClickListener.Listener {


    /**
     * tv_title has no expression and gets index 4, which is passed to the base constructor as its
     * second text view.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView3;
    // OnClickListener
    public final android.view.View.OnClickListener mCallback5;
    /**
     * mCallback4 is position 1 (dismiss), mCallback6 is 2 (cancel) and mCallback5 is 3 (confirm).
     */
    public final android.view.View.OnClickListener mCallback4;
    public final android.view.View.OnClickListener mCallback6;

    public ChooserDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the bound views at 0 to 3 and tv_title at 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ChooserDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, since neither the sheet nor its properties are registered.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.pageTitle.setTag(null);
        // The root is tagged with this binding so the view can be mapped back to it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback5 = new PositionClickListener(this, 3);
        mCallback4 = new PositionClickListener(this, 1);
        mCallback6 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings acts on, so this value triggers the listener
                // setup.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
      if (BR.chooserModel == variableId) {
            setChooserModel((PhotoBottomSheet) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChooserModel(@Nullable PhotoBottomSheet ChooserModel) {
        // No updateRegistration here: changes inside the sheet are not tracked, and the new
        // reference is read only when a view is clicked.
        this.mViewModel = ChooserModel;
        synchronized(this) {
            // 0x1 is set, but executeBindings tests only 0x2, so a model change alone updates no
            // view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.chooserModel);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so there is no change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared under the lock before the views are touched.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Going by the positions their callbacks carry, mboundView1 dismisses, mboundView3
            // confirms and pageTitle cancels.
            ImageLoader.setOnClick(this.mboundView1, mCallback4);
            ImageLoader.setOnClick(this.mboundView3, mCallback5);
            ImageLoader.setOnClick(this.pageTitle, mCallback6);
        }
    }
    // Listener Stub Implementations
        @Override
        public final void onItemClick(int position,View view0){
        PhotoBottomSheet viewModel;
        PhotoBottomSheet.Callback chooserModelChooserModelListener;
        switch(position){
                case 3: {
                viewModel = mViewModel;

            // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no sheet set, the click does nothing.
            if (viewModelJavaLangObjectNull) {


                // viewModel.listener
                chooserModelChooserModelListener = viewModel.listener;

                // viewModel.listener != null
                boolean viewModelListenerJavaLangObjectNull = false;
                viewModelListenerJavaLangObjectNull = (chooserModelChooserModelListener) != (null);
                if (viewModelListenerJavaLangObjectNull) {

                    chooserModelChooserModelListener.onConfirm();
                }
                // Dismissal runs whether or not a listener was set.
                viewModel.dismiss();
            }
        break;
                }
                case 1: {
                viewModel = mViewModel;

            // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.dismiss();
            }
        break;
                }
                case 2: {
                viewModel = mViewModel;

            // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.listener
                chooserModelChooserModelListener = viewModel.listener;

                // viewModel.listener != null
                boolean viewModelListenerJavaLangObjectNull = false;
                viewModelListenerJavaLangObjectNull = (chooserModelChooserModelListener) != (null);
                if (viewModelListenerJavaLangObjectNull) {

                    // Cancel mirrors confirm: onCancel on the listener if present, then dismiss.
                    chooserModelChooserModelListener.onCancel();
                }
                viewModel.dismiss();
            }
        break;
                }
            }
    }
// dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chooserModel
        flag 1 (0x2L): null
    flag mapping end*/
}
