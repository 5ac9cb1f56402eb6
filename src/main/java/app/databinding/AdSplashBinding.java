/*
 * Binds the ad splash layout to its views with no variables or observed data. The constructor
 * finds the root and seven views by id, hands the seven to the parent class and schedules one
 * pass. mDirtyFlags goes from -1 to 1 in invalidateAll() and back to 0 in executeBindings(), which
 * writes nothing to any view, so the only state kept is whether that pass has run yet.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melravan.hyb.R;

public class AdSplashBinding extends RelativeHeaderBinding {

    /**
     * Maps each layout view id to its slot in the array that mapBindings() fills; slot 0 is the
     * root and slots 1 to 7 come from this table, which is why the public constructor passes 8 as
     * the array size.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_content, 1);
        sViewsWithIds.put(R.id.tv_subtent, 2);
        sViewsWithIds.put(R.id.ll_ad, 3);
        sViewsWithIds.put(R.id.iv_ad, 4);
        sViewsWithIds.put(R.id.tv_ad_app_name, 5);
        sViewsWithIds.put(R.id.tv_ad_app_slogan, 6);
        sViewsWithIds.put(R.id.tv_ad_skip, 7);
    }

    // views
    public final ConstraintLayout rootView;
    public long mDirtyFlags = -1L;

    public AdSplashBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private AdSplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observation slots, since no model is ever registered; each cast must match the view
        // type found at that slot, or construction fails with ClassCastException.
        super(bindingComponent, root
                , 0
                , (android.widget.ImageView) bindings[4]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]);
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);


        setRootTag(root);
        invalidateAll();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

            return variableSet;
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
        return false;
    }
}
