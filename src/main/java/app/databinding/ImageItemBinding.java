/*
 * Binds the image list item layout, which has no variables. Construction maps the tree into an
 * 8-slot array, hands every view to ImageItemBaseBinding and schedules one pass. After that pass
 * clears the flags, hasPendingBindings stays false until invalidateAll is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.melravan.hyb.R;

public class ImageItemBinding extends ImageItemBaseBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Slots 1 to 7 come from these ids; slot 0 is the root ConstraintLayout.
        VIEW_IDS.put(R.id.rl_image, 1);
        VIEW_IDS.put(R.id.image_logo, 2);
        VIEW_IDS.put(R.id.tv_other, 3);
        VIEW_IDS.put(R.id.rl_title, 4);
        VIEW_IDS.put(R.id.tv_name, 5);
        VIEW_IDS.put(R.id.tv_content, 6);
        VIEW_IDS.put(R.id.image_checked, 7);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1, the only bit
     * this binding uses.
     */
    public long mDirtyFlags = -1L;

    public ImageItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    private ImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[7], (ImageView) bindings[2],
                (ConstraintLayout) bindings[0], (RelativeLayout) bindings[1], (RelativeLayout) bindings[4],
                (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[3]);
        // rootLayout is assigned by the base constructor from slot 0, so its tag can be cleared
        // right after super returns.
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
