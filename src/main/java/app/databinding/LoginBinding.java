/*
 * Binds a login form with a username field, a tips text and a continue text, and nests a
 * title_back layout as a child binding. The child is observed as local field 0, so its changes
 * reach onFieldChange. Each rebind, pending check, invalidation and lifecycle owner change is
 * passed on to the child. The screen has no expressions of its own, so its own rebind only clears
 * flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.melravan.hyb.BR;
import com.melravan.hyb.R;

public class LoginBinding extends EditTextBaseBinding  {

    @Nullable
    public static final IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // Five slots: the include sits inside the root view (slot 0) and its binding is placed in
        // slot 1, so slots 2 to 4 come from the view ids.
        INCLUDES = new IncludedLayouts(5);
        INCLUDES.setIncludes(0, new String[] {"title_back"}, new int[] {1}, new int[] {R.layout.title_back});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.et_username, 2);
        VIEW_IDS.put(R.id.tv_tips, 3);
        VIEW_IDS.put(R.id.tv_continue, 4);
    }

    @NonNull
    public final LinearLayout rootLayout;

    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the one observer slot, which the nested title binding
        // uses.
        super(bindingComponent, root, 1, (MaterialEditText) bindings[2], (IconTextBinding) bindings[1], (TextView) bindings[4], (TextView) bindings[3] );
        this.rootLayout = (LinearLayout) bindings[0];
        this. rootLayout.setTag(null);
        // Attaches the title binding to this one, so a rebind it requests goes through this
        // binding.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // invalidate all to update ui
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same owner, so both follow one lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)  {
        switch (localFieldId) {
            case 0 :
                return onChangeChild((IconTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChild(IconTextBinding Child, int fieldId) {
        // Only a whole-object change of the child is tracked. It sets flag 0x1, which keeps
        // hasPendingBindings true until the next executeBindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The child is executed on every pass, even when only the 0x2 bit was set.
        executeBindingsOn(titleBar);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
