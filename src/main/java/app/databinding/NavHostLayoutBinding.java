/*
 * Wraps a layout whose root holds one fragment container view, found by id at slot 1 and handed to
 * the parent class. There are no variables or observed data: invalidateAll() sets the flag to 1
 * and executeBindings() clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.melravan.hyb.R;

public class NavHostLayoutBinding extends FragmentContainerBinding {

    /**
     * Slot 0 is the root and slot 1 the container found by id, so mapBindings() gets an array size
     * of 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.nav_host_fragment, 1);
    }

    // views
    public final ConstraintLayout rootView;
    public long mDirtyFlags = -1L;

    public NavHostLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private NavHostLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observation slots, so onFieldChange() never has a slot to report and always returns
        // false.
        super(bindingComponent, root
                , 0
                , (FragmentContainerView) bindings[1]);
        // The root's tag is cleared once mapBindings() has read it; setRootTag() then ties the
        // root to this binding.
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);


        setRootTag(root);
        // Marks the binding dirty and schedules a first pass so hasPendingBindings() reports pending work until executeBindings()
        // runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is pending; -1 before construction ends and 1 after
            // invalidateAll() both count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
