/*
 * Concrete binding for a title bar with a back image and title text and no bound variables. It
 * maps the two ids to slots and hands the views to ItemBaseBinding. Its rebind cycle only sets and
 * clears one dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melravan.hyb.R;

public class TitleBackBinding extends ItemBaseBinding {
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.image_back, 1);
        sViewIds.put(R.id.tv_title, 2);
    }

    public long mDirtyFlags;

    public TitleBackBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, the back image at 1 and the title at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, (ViewDataBinding.IncludedLayouts) null, TitleBackBinding.sViewIds));
    }

    private TitleBackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields. Slot 0, the RelativeLayout root, is passed along with the image and
        // title.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (RelativeLayout) bindings[0], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.containerLayout.setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flags, because no expressions are bound.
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
            // Bit 1 keeps the binding pending until the scheduled pass runs.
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
        return true;
    }
}
