/*
 * Binds a share layout with no variables. Construction maps the root, three guidelines and the
 * share text into a 5-slot array, passes the guidelines and the text to BaseGuidelineBinding, and
 * schedules one pass that only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.melravan.hyb.R;

public class ShareBinding2 extends BaseGuidelineBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Slots 1 to 4 come from these ids and slot 0 is the root. Slot 3 is passed to the base
        // constructor ahead of slots 1 and 2, so the argument order follows the base constructor
        // rather than the slot order.
        VIEW_IDS.put(R.id.gl_v_160, 1);
        VIEW_IDS.put(R.id.gl_v_840, 2);
        VIEW_IDS.put(R.id.gl_h_546, 3);
        VIEW_IDS.put(R.id.tv_share, 4);
    }

    /**
     * Starts with every bit set; invalidateAll later sets only 0x1, which executeBindings clears.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public ShareBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private ShareBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Guideline) bindings[3], (Guideline) bindings[1], (Guideline) bindings[2],
                (TextView) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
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
            mDirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
