/*
 * Concrete binding for the exchange header layout, which has no bound variables. The constructor
 * maps the inflated view tree into an index-ordered array, hands the views to the abstract parent,
 * tags the root with this binding and queues a first pass. Every later pass only clears the dirty
 * flag, because there is no value to copy into any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melravan.hyb.R;

public class ExchangeHeaderBindingImpl extends ExchangeHeaderBinding  {

    /**
     * Maps layout view ids to slots in the array that mapBindings fills; slot 0 is the root
     * layout, so the listed views take slots 1 to 15 and mapBindings is asked for 16 slots.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;

    /**
     * -1L sets every bit, so the binding reports pending work from creation until its first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gl_iv_bg_v_040, 1);
        sViewsWithIds.put(R.id.gl_iv_bg_v_960, 2);
        sViewsWithIds.put(R.id.gl_iv_bg_v_500, 3);
        sViewsWithIds.put(R.id.gl_iv_bg_h_141, 4);
        sViewsWithIds.put(R.id.gl_iv_bg_h_179, 5);
        sViewsWithIds.put(R.id.gl_iv_bg_h_246, 6);
        sViewsWithIds.put(R.id.gl_iv_bg_h_348, 7);
        sViewsWithIds.put(R.id.gl_iv_bg_h_966, 8);
        sViewsWithIds.put(R.id.iv_bg, 9);
        sViewsWithIds.put(R.id.iv_back, 10);
        sViewsWithIds.put(R.id.tv_exchange, 11);
        sViewsWithIds.put(R.id.tv_my_points_label, 12);
        sViewsWithIds.put(R.id.tv_balance, 13);
        sViewsWithIds.put(R.id.mi_type, 14);
        sViewsWithIds.put(R.id.vp_container, 15);
    }

    public ExchangeHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private ExchangeHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match sViewsWithIds. For example, gl_iv_bg_h_141 is put at 4, so
        // bindings[4] is passed as glIvBgH141; if either side is reordered, the parent receives
        // the wrong view.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
                , (androidx.constraintlayout.widget.Guideline) bindings[7]
                , (androidx.constraintlayout.widget.Guideline) bindings[8]
                , (androidx.constraintlayout.widget.Guideline) bindings[1]
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[9]
                , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[14]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (androidx.viewpager.widget.ViewPager) bindings[15]
                );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding under the data-binding tag on the root, so the binding can be found
        // again from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id is reported as handled and the value is discarded, since this binding keeps no
        // variables.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no bound expressions, a binding pass only resets the dirty bits, and
            // hasPendingBindings then returns false.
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
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so field changes never mark this binding dirty.
        return false;
    }
}
