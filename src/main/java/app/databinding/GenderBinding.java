/*
 * Data binding for the gender choice layout with no variables and no observed fields: it maps
 * twelve view slots, keeps the root view, and passes the rest to its base type. The dirty mask has
 * one bit, 0x1, set by invalidateAll, and executeBindings only clears it because the layout has no
 * expressions to evaluate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melravan.hyb.R;

public class GenderBinding extends AbstractGenderBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps ids to slots 1 to 11; slot 0 holds the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.cv_man, 2);
        sViewsWithIds.put(R.id.rl_man, 3);
        sViewsWithIds.put(R.id.v_man, 4);
        sViewsWithIds.put(R.id.image_man, 5);
        sViewsWithIds.put(R.id.tv_man, 6);
        sViewsWithIds.put(R.id.cv_woman, 7);
        sViewsWithIds.put(R.id.rl_women, 8);
        sViewsWithIds.put(R.id.v_women, 9);
        sViewsWithIds.put(R.id.image_women, 10);
        sViewsWithIds.put(R.id.tv_woman, 11);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public GenderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are no includes, so null goes in place of the include table; twelve slots cover
        // the root and the eleven ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12,
                null, sViewsWithIds));
    }

    private GenderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing in this layout is observed.
        super(bindingComponent, root, 0,
                (CardView) bindings[2],
                (CardView) bindings[7],
                (ImageView) bindings[5],
                (ImageView) bindings[10],
                (RelativeLayout) bindings[3],
                (RelativeLayout) bindings[8],
                (TextView) bindings[6],
                (TextView) bindings[1],
                (TextView) bindings[11],
                (View) bindings[4],
                (View) bindings[9]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted and reported as set, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No field is ever registered, so no change can mark the mask dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing to bind, clearing the mask only makes hasPendingBindings return false.
            mDirtyFlags = 0L;
        }
    }
}
