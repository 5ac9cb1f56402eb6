/*
 * Binds the privacy-agreement layout. The constructor maps a 17-slot view array, passes fifteen
 * views to BaseShareBinding, keeps the root and the description text, and creates one click
 * listener. onItemClick, reached through the Listener interface, cancels the model's dialog and
 * finishes the activity of the callback's fragment. The model is stored but never observed, so
 * only replacing it through setShareItemModel requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import ui.dialog.ShareItemModel;
import app.ui.ask.WelcomeDialogCallback;
import app.ui.click.PositionClickListener;
import app.util.ImageLoader;
import com.melravan.hyb.BR;
import com.melravan.hyb.R;

/**
 * Binding for the privacy-agreement layout; the only bound variable is the share item model (id
 * BR.shareItemModel) and the only binding step is attaching the click listener to the description text.
 */
public class PrivacyAgreementBinding extends BaseShareBinding implements PositionClickListener.Listener {

    /**
     * Slots 2 to 16 come from these ids. Slot 0 (the root) and slot 1 (the description text) are
     * located by their binding tags.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.tv_title, 2);
        VIEW_IDS.put(R.id.tv_content, 3);
        VIEW_IDS.put(R.id.rl_disk, 4);
        VIEW_IDS.put(R.id.image_disk, 5);
        VIEW_IDS.put(R.id.tv_title_disk, 6);
        VIEW_IDS.put(R.id.checkbox, 7);
        VIEW_IDS.put(R.id.rl_location, 8);
        VIEW_IDS.put(R.id.iv_location, 9);
        VIEW_IDS.put(R.id.tv_location, 10);
        VIEW_IDS.put(R.id.checkbox_location, 11);
        VIEW_IDS.put(R.id.rl_phone, 12);
        VIEW_IDS.put(R.id.image_phone, 13);
        VIEW_IDS.put(R.id.tv_title_phone, 14);
        VIEW_IDS.put(R.id.checkbox_phone, 15);
        VIEW_IDS.put(R.id.tv_agree, 16);
    }

    /**
     * Bits: 0x1 model replaced, 0x2 full rebind. Starts with every bit set until the constructor's
     * invalidateAll sets it to 0x2.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public final TextView tvDescription;

    public final View.OnClickListener clickListener;

    public PrivacyAgreementBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, VIEW_IDS));
    }

    private PrivacyAgreementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because the model is never registered, so onFieldChange has nothing
        // to route.
        super(bindingComponent, root, 0, (CheckBox) bindings[7], (CheckBox) bindings[11], (CheckBox) bindings[15],
                (ImageView) bindings[5], (ImageView) bindings[13], (ImageView) bindings[9],
                (RelativeLayout) bindings[4], (RelativeLayout) bindings[8], (RelativeLayout) bindings[12],
                (TextView) bindings[16], (TextView) bindings[3], (TextView) bindings[10], (TextView) bindings[2],
                (TextView) bindings[6], (TextView) bindings[14]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDescription = (TextView) bindings[1];
        this.tvDescription.setTag(null);
        setRootTag(root);
        // Created with this binding and 1 before invalidateAll, so the first pass has a listener
        // to attach.
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.shareItemModel == variableId) {
            setShareItemModel((ShareItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setShareItemModel(ShareItemModel shareItemModel) {
        // The model is only stored, not registered with updateRegistration, so changes made inside
        // it do not trigger a rebind.
        this.shareItemModel = shareItemModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.shareItemModel);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Reads the field once, so the click works on one model throughout. With no model, nothing
        // happens.
        final ShareItemModel shareItemModel1 = shareItemModel;

        boolean shareItemModelNotNull = (shareItemModel1) != null;
        if (shareItemModelNotNull) {
            // Cancels the model's dialog before the screen is closed; each part is
            // null-checked so a partially filled model is skipped without an error.
            if (shareItemModel1.dialog != null) {
                shareItemModel1.dialog.cancel();
            }
            if (shareItemModel1.listener != null) {
                // Assumes the listener is always a WelcomeDialogCallback; any other type throws
                // ClassCastException here.
                WelcomeDialogCallback dialogCallback = (WelcomeDialogCallback) shareItemModel1.listener;
                // getActivity() is null when the fragment is not attached; in that case nothing is
                // finished.
                if (dialogCallback.fragment.getActivity() != null) {
                    dialogCallback.fragment.getActivity().finish();
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only 0x2, set by invalidateAll, attaches the listener. A pass triggered only by
        // setShareItemModel (0x1) leaves the listener as it was.
        if ((dirtyFlags & 0x2L) != 0) {
            ImageLoader.setOnClick(this.tvDescription, clickListener);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped; the 0x2 pass re-attaches the
            // listener either way.
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
