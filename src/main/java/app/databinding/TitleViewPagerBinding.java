/*
 * Binds a title-and-pager layout that has no variables. Construction maps the root, an ImageView,
 * a MagicIndicator and a ViewPager into a 4-slot array, passes the last three to
 * BaseIndicatorBinding and schedules one pass. That pass only clears the dirty flags, after which
 * hasPendingBindings reports false until invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.melravan.hyb.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TitleViewPagerBinding extends BaseIndicatorBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Slots 1 to 3 come from these ids, in the same order the base constructor takes them;
        // slot 0 is the root LinearLayout.
        VIEW_IDS.put(R.id.iv_back, 1);
        VIEW_IDS.put(R.id.mi_title, 2);
        VIEW_IDS.put(R.id.vp_container, 3);
    }

    /**
     * Begins with every bit set; the constructor's invalidateAll lowers it to 0x1.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public TitleViewPagerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private TitleViewPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (MagicIndicator) bindings[2],
                (ViewPager) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag stores this binding on the root view so it can be retrieved from that view
        // later.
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
