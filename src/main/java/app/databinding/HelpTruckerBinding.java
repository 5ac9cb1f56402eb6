/*
 * Binds a tab-pager screen with a title bar, a tab indicator and a view pager. The public
 * constructor maps seven slots by view id, and the private one casts them into the superclass
 * fields. setVariable accepts a view model that no expression reads, so executeBindings only
 * clears the dirty flag.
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
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.melravan.hyb.BR;
import com.melravan.hyb.R;
import com.melravan.hyb.ui.viewmodel.HelpTruckerViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HelpTruckerBinding extends TabPagerBaseBinding  {

    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // Gives the slot number each id maps to; slot 0 is the root linear layout and has no
        // entry.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.rl_title, 1);
        VIEW_IDS.put(R.id.iv_back, 2);
        VIEW_IDS.put(R.id.tv_title, 3);
        VIEW_IDS.put(R.id.tv_city, 4);
        VIEW_IDS.put(R.id.mi_type, 5);
        VIEW_IDS.put(R.id.vp_container, 6);
    }

    @NonNull
    public final LinearLayout rootLayout;

    public HelpTruckerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    private HelpTruckerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not the slot order: back image 2, indicator
        // 5, title row 1, city 4, title 3, pager 6.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (MagicIndicator) bindings[5], (RelativeLayout) bindings[1], (TextView) bindings[4], (TextView) bindings[3], (ViewPager) bindings[6] );
        this.rootLayout = (LinearLayout) bindings[0];
        this. rootLayout.setTag(null);
        setRootTag(root);
        // invalidate all to update ui
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the viewModel variable is accepted; other ids return false.
        boolean variableSet = true;
            if (BR.viewModel == variableId) {
                // the view model is only type-checked, nothing in this layout binds to it
                HelpTruckerViewModel viewModel = (HelpTruckerViewModel) variable;
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)  {
        return false;
    }

    @Override
    public void executeBindings() {
        // No view depends on a variable, so a rebind has nothing to apply beyond resetting the
        // flags that hasPendingBindings reads.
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
                // Sets bit 0x2 alone, which replaces the all-ones start value the field holds when
                // the constructor calls this.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
