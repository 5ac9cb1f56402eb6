/*
 * Concrete data binding for an image list layout that has no bound variables or expressions. It
 * locates the root, title, image container and list views and hands them to ImageListBaseBinding.
 * Its rebind cycle only sets and clears a single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melravan.hyb.R;

public class ImageListBinding extends ImageListBaseBinding {
    /**
     * Maps layout view ids to slots in the array built by mapBindings, leaving slot 0 for the root
     * ConstraintLayout.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.tv_title, 1);
        sViewIds.put(R.id.rl_image, 2);
        sViewIds.put(R.id.recyclerview, 3);
    }

    public long mDirtyFlags;
    public final ConstraintLayout rootLayout;

    public ImageListBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots, the root plus the three ids above, with no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, (ViewDataBinding.IncludedLayouts) null, ImageListBinding.sViewIds));
    }

    private ImageListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[3], (RelativeLayout) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the dirty bit and schedules a rebind, so the binding starts out pending.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to apply, so a binding pass only clears the flags, which
            // makes hasPendingBindings return false afterwards.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Reports any variable id as handled and ignores the value.
        return true;
    }
}
