/*
 * Binds a list cell whose root linear layout holds a title text and a subtitle text. The root
 * serves as the inherited item layout field, and the two texts are found by id. With no variables,
 * every rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.melravan.hyb.R;

public class MeCellBinding extends TwoTextBaseBinding {

    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // Slot 0 is the root item layout, mapped without an id; the title goes to slot 1 and the
        // subtitle to slot 2.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tv_me_cell_title, 1);
        VIEW_IDS.put(R.id.tv_me_cell_subtitle, 2);
    }


    public MeCellBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private MeCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed before slot 1, following the superclass parameter order rather than the
        // slot order.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1] );
        // The root is stored by the superclass, so its tag is cleared through the inherited field.
        this.itemLayout.setTag(null);
        setRootTag(root);
        // invalidate all to update ui
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)  {
        return false;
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
