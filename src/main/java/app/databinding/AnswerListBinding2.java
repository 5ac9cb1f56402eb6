/*
 * Binds a layout of a root linear layout, a swipe-refresh container and a recycler view, with no
 * variables or expressions to evaluate. The public constructor maps the views into a three-slot
 * array, and the private one casts the slots into fields. invalidateAll then starts the only
 * rebind, which just clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melravan.hyb.R;

public class AnswerListBinding2 extends AnswerListBaseBinding2 {

    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // Maps each view id to its slot in the array that mapBindings returns; slot 0 is the root,
        // so the ids start at 1.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.srl_Refresh, 1);
        VIEW_IDS.put(R.id.rv_answer, 2);
    }

    @NonNull
    public final LinearLayout rootLayout;

    public AnswerListBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private AnswerListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The recycler view from slot 2 is passed before the refresh layout from slot 1, which
        // follows the superclass parameter order and not the slot order.
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1] );
        this.rootLayout = (LinearLayout) bindings[0];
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
