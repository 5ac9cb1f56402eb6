/*
 * Concrete invite screen binding that builds its view array from two included layouts and eleven
 * id-mapped views, then acts as parent of the two included bindings. Lifecycle owner,
 * invalidation, pending checks and binding passes are each forwarded to both children, so the
 * parent counts as pending while either child is. It binds no variables of its own, and its dirty
 * bits only record invalidation and whole-object changes reported by the children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.melravan.hyb.BR;
import com.melravan.hyb.R;

public class InviteBinding extends InviteBaseBinding {

    public static final IncludedLayouts sIncludes;

    public static final SparseIntArray sViewIds;

    static {
        // Sized for all 14 slots of the view array, matching the count passed to mapBindings.
        IncludedLayouts includedLayouts = new IncludedLayouts(14);
        sIncludes = includedLayouts;
        // Both layouts are included under the root at slot 0, and their bindings land in slots 1
        // and 2.
        includedLayouts.setIncludes(0, new String[]{"title_back", "header_share_to_friend"}, new int[]{1, 2}, new int[]{R.layout.title_back, R.layout.header_share_to_friend});
        SparseIntArray arr = new SparseIntArray();
        sViewIds = arr;
        arr.put(R.id.gl_v_040, 3);
        sViewIds.put(R.id.gl_v_160, 4);
        sViewIds.put(R.id.gl_v_840, 5);
        sViewIds.put(R.id.gl_v_960, 6);
        sViewIds.put(R.id.gl_h_546, 7);
        sViewIds.put(R.id.gl_h_714, 8);
        sViewIds.put(R.id.gl_h_754, 9);
        sViewIds.put(R.id.gl_h_972, 10);
        sViewIds.put(R.id.tv_invite_label, 11);
        sViewIds.put(R.id.tv_member, 12);
        sViewIds.put(R.id.tv_points, 13);
    }

    public long mDirtyFlags;
    public final ConstraintLayout rootLayout;

    public InviteBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewIds));
    }

    private InviteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares two local fields, ids 0 and 1, which onFieldChange reads as the share and title
        // bindings. Slots 7 to 10 are passed before slots 3 to 6 to fit the base constructor's
        // parameter order.
        super(bindingComponent, root, 2, (Guideline) bindings[7], (Guideline) bindings[8], (Guideline) bindings[9], (Guideline) bindings[10], (Guideline) bindings[3], (Guideline) bindings[4], (Guideline) bindings[5], (Guideline) bindings[6], (BaseGuidelineBinding) bindings[2], (IconTextBinding) bindings[1], (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[13]);
        this.mDirtyFlags = -1L;
        // Marks the child as contained in this binding, so the child's rebind requests go through
        // this parent.
        if (includedTitle != null) setContainedBinding(includedTitle);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        if (includedShare != null) setContainedBinding(includedShare);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on to both children, so they share the parent's lifecycle owner.
        this.includedShare.setLifecycleOwner(lifecycleOwner);
        this.includedTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // The binding's own flags are cleared first, then each child runs whatever bindings it has
        // pending.
        executeBindingsOn(this.includedShare);
        executeBindingsOn(this.includedTitle);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedShare.hasPendingBindings()) {
            return true;
        }

        if (includedTitle.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 4 is the invalidation bit, kept apart from bits 1 and 2, which onFieldChange
            // sets for the children.
            mDirtyFlags = 4L;
        }
        includedShare.invalidateAll();
        includedTitle.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {

            case 0:
                IconTextBinding obj = (IconTextBinding) object;
                // Only a whole-object change (BR._all) of the share binding is recorded, as bit 1.
                // Any other field id returns false.
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;

            case 1:
                BaseGuidelineBinding viewModel = (BaseGuidelineBinding) object;
                // The title binding records the same case as bit 2.
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;

            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Reports any variable id as handled and ignores the value.
        return true;
    }


}
