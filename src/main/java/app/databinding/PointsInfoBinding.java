/*
 * Binds a layout that has no variables or expressions. It maps the root and one id'd text view,
 * passes the text view to the superclass, and keeps a dirty flag that only records whether a first
 * pass is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.melravan.hyb.R;

public class PointsInfoBinding extends TitleBinding  {

    /**
     * Only tv_points_info has an id without an expression; it lands in slot 1, next to the root in
     * slot 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    
    public final LinearLayout mbase;

    static {
        sViewsWithIds.put(R.id.tv_points_info, 1);
    }

    public PointsInfoBinding(@androidx.annotation.NonNull DataBindingComponent pack, @androidx.annotation.NonNull View booter) {
        // Two slots, the root and the points text view, and no include table, so null is passed
        // for it.
        this(pack, booter, mapBindings(pack, booter, 2, null, sViewsWithIds));
    }

    private PointsInfoBinding(DataBindingComponent toolsbind, View uprooting, Object[] os) {
        // 0 observable slots, since nothing here is observed for changes.
        super(toolsbind, uprooting, 0, (TextView) os[1]
            );
        this.mbase = (LinearLayout) os[0];
        this.mbase.setTag((Object)null);
        uprooting.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    
    @Override
    public boolean setVariable(int index, Object value) {
        // Every id is reported as handled, even though no variable exists to store it.
        return true;
    }
    
    @Override
    public void executeBindings() {
        long heartDirtyFlags;
        synchronized (this) {
            heartDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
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
            // The constructor's call sets this bit, so hasPendingBindings stays true until the
            // first pass.
            mDirtyFlags = 0x1L;
        }
        super.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int scoreboard, final Object stadiums, final int nuzzle) {
        // Nothing is registered, so no change is ever reported as handled.
        return false;
    }

}
