/*
 * Binds a name entry screen under a constraint layout root: a top bar with a back image and a
 * commit text, and a row with the name field and a clear image. The seven slots are cast into
 * superclass fields. Nothing is bound to variables, so a rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.melravan.hyb.R;

public class NameInputBinding extends EditImageBaseBinding {

    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // Ids map to slots 1 to 6; slot 0 is the root constraint layout.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.rl_top, 1);
        VIEW_IDS.put(R.id.image_back, 2);
        VIEW_IDS.put(R.id.tv_commit, 3);
        VIEW_IDS.put(R.id.rl_number, 4);
        VIEW_IDS.put(R.id.image_clear, 5);
        VIEW_IDS.put(R.id.et_name, 6);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public NameInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    private NameInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order: name field 6, back image 2, clear image 5,
        // number row 4, top bar 1, commit text 3.
        super(bindingComponent, root, 0, (EditText) bindings[6], (ImageView) bindings[2], (ImageView) bindings[5], (RelativeLayout) bindings[4], (RelativeLayout) bindings[1], (TextView) bindings[3] );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this. rootLayout.setTag(null);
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
            // When the constructor calls this, it replaces the all-ones start value with 0x1, and
            // requestRebind schedules the pass that clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
