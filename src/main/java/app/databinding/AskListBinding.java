/*
 * Binds a layout whose root LinearLayout holds a SwipeRefreshLayout and a RecyclerView, which are
 * found by id and passed to the superclass constructor. The layout has no variables or observed
 * fields. After construction the dirty flag is set to 1 by invalidateAll and reset to 0 by
 * executeBindings, and no view is ever written to.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.melravan.hyb.R;

public class AskListBinding extends RefreshListBaseBinding {

    /**
     * Maps view ids to slots in the bindings array: the refresh layout goes to slot 1 and the list
     * to slot 2, while slot 0 holds the root LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;
    public final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.srl_Refresh, 1);
        sViewsWithIds.put(R.id.rv_ask, 2);
    }

    public AskListBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 3-slot array, one slot for each view that this class or its
        // superclass keeps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private AskListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the list before the refresh layout, so slot 2 is passed ahead of
        // slot 1.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tagging the root lets the data binding library find this binding again from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

}
