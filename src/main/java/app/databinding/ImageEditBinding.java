/*
 * Binds a ConstraintLayout-rooted layout holding an editable image view and a commit button, both
 * passed to EditBaseBinding. There are no variables or observed fields, so invalidateAll sets the
 * single dirty bit and executeBindings only clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.melravan.hyb.R;
import com.melravan.hyb.ui.widget.RoundEditImageView;

public class ImageEditBinding extends EditBaseBinding {

    /**
     * Id-to-slot map used by mapBindings: the image view goes to slot 1 and the button to slot 2,
     * while slot 0 holds the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.image_edit, 1);
        sViewsWithIds.put(R.id.btn_commit, 2);
    }

    public ImageEditBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ImageEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the button first and then the image view, the reverse of their slot
        // numbers.
        super(bindingComponent, root, 0,
                (android.widget.Button) bindings[2],
                (RoundEditImageView) bindings[1]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers this binding on the root view so the library can look it up from that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
        // Accepts every variable id without storing anything, because the layout binds no
        // variables.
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
