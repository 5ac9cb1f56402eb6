/*
 * Binds a sign-day item whose root relative layout is the container, holding a day text, an image
 * and a score text found by id. With no variables, setVariable stores nothing and a rebind only
 * resets the dirty flag that invalidateAll sets in the constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.melravan.hyb.R;

public class SignDayItemBinding extends SignDayBaseBinding {

    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // Four slots: slot 0 is the root container, and the ids fill slots 1 to 3.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tv_day, 1);
        VIEW_IDS.put(R.id.image, 2);
        VIEW_IDS.put(R.id.tv_score, 3);
    }

    public SignDayItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private SignDayItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and superclass order differ: image 2, container 0, day 1, score 3.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (RelativeLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[3] );
        // The root is held in the inherited container field, so its tag is cleared through that
        // field.
        this.container.setTag(null);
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
