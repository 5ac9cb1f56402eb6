/*
 * Data binding for the about screen layout: it maps twelve view slots from the inflated tree,
 * holds three included line layouts, and tracks pending work in a bit mask. Bits 0x1, 0x2 and 0x4
 * mark a change in the first, second and third include, and 0x8 marks a full refresh. The layout
 * binds no variables, so a binding pass only clears the mask and runs each include's pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.melravan.hyb.BR;
import com.melravan.hyb.R;

public class AboutBinding extends AbstractAboutBinding {
    @Nullable
    public static final IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Twelve slots, the same count that the constructor passes to mapBindings.
        sIncludes = new IncludedLayouts(12);
        // The three includes go into slots 2, 3 and 4 of the parent at slot 1, which the
        // constructor casts to TwoTextBaseBinding.
        sIncludes.setIncludes(1, new String[]{"item_setting_line_view", "item_setting_line_view",
                        "item_setting_line_view"},
                new int[]{2, 3, 4}, new int[]{R.layout.item_setting_line_view,
                        R.layout.item_setting_line_view, R.layout.item_setting_line_view});
        // Maps view ids to slots 5 to 11; slots 0 to 4 are the root, the include parent and the
        // three includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_about_top, 5);
        sViewsWithIds.put(R.id.rl_about_back, 6);
        sViewsWithIds.put(R.id.image_about_logo, 7);
        sViewsWithIds.put(R.id.tv_about_name, 8);
        sViewsWithIds.put(R.id.tv_me_cell_subtitle, 9);
        sViewsWithIds.put(R.id.btn_about_logout, 10);
        sViewsWithIds.put(R.id.tv_about_bottom, 11);
    }

    @NonNull
    public final ConstraintLayout constraintRoot;

    @NonNull
    public final LinearLayout mboundView1;

    /**
     * Starts at -1 so every bit counts as dirty until invalidateAll in the constructor sets it to
     * 0x8.
     */
    public long mDirtyFlags = -1L;

    public AboutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12,
                sIncludes, sViewsWithIds));
    }

    private AboutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 gives one observed slot per include, matching ids 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3,
                (AppCompatButton) bindings[10],
                (TwoTextBaseBinding) bindings[2],
                (TwoTextBaseBinding) bindings[3],
                (TwoTextBaseBinding) bindings[4],
                (ImageView) bindings[7],
                (RelativeLayout) bindings[6],
                (RelativeLayout) bindings[5],
                (TextView) bindings[11],
                (TextView) bindings[8],
                (TextView) bindings[9]);
        // Makes each include a contained binding of this one, so its rebind requests go through
        // this binding.
        setContainedBinding(this.lineFirst);
        setContainedBinding(this.lineSecond);
        setContainedBinding(this.lineThird);
        this.constraintRoot = (ConstraintLayout) bindings[0];
        // Clears the layout tag on each mapped view once it has been placed in its field.
        this.constraintRoot.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-refresh bit, then invalidates each include before scheduling a
            // rebind.
            mDirtyFlags = 0x8L;
        }
        lineFirst.invalidateAll();
        lineSecond.invalidateAll();
        lineThird.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A nonzero mask returns at once; otherwise any include with pending work makes this
        // binding pending too.
        if (lineFirst.hasPendingBindings()) {
            return true;
        }
        if (lineSecond.hasPendingBindings()) {
            return true;
        }
        if (lineThird.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables; any id is accepted and true returned without storing
        // anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on so LiveData in each include follows the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        lineFirst.setLifecycleOwner(lifecycleOwner);
        lineSecond.setLifecycleOwner(lifecycleOwner);
        lineThird.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Local field ids 0, 1 and 2 are the first, second and third includes; any other id
        // reports no change.
        switch (localFieldId) {
            case 0: {
                return onChangeLineFirst((TwoTextBaseBinding) object, fieldId);
            }
            case 1: {
                return onChangeLineSecond((TwoTextBaseBinding) object, fieldId);
            }
            case 2: {
                return onChangeLineThird((TwoTextBaseBinding) object, fieldId);
            }
        }
        return false;
    }

    // fieldId BR._all: the whole included binding changed
    private boolean onChangeLineFirst(TwoTextBaseBinding lineFirst, int fieldId) {
        // Only that case sets bit 0x1 and returns true; any other property id leaves the mask as
        // it was.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLineSecond(TwoTextBaseBinding lineSecond, int fieldId) {
        // Same rule as the first line, with bit 0x2.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLineThird(TwoTextBaseBinding lineThird, int fieldId) {
        // Same rule as the first line, with bit 0x4.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing on this layout's own views needs setting, so the mask is cleared and each
            // include runs its pending bindings in order.
            mDirtyFlags = 0L;
        }
        executeBindingsOn(lineFirst);
        executeBindingsOn(lineSecond);
        executeBindingsOn(lineThird);
    }
}
