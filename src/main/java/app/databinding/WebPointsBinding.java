/*
 * Binds a web page layout that has no variables. It maps the back icon, web view and loading bar
 * by id and hands them to BaseWebBinding, which stores them; its own binding passes only clear a
 * dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;

import com.melravan.hyb.R;

public class WebPointsBinding extends BaseWebBinding  {

    /**
     * Slot 1 is the back icon, slot 2 the web view and slot 3 the progress bar, with the root
     * LinearLayout at slot 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    
    public final LinearLayout mbase;

    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.wv_points, 2);
        sViewsWithIds.put(R.id.pb_loading, 3);
    }

    public WebPointsBinding(@androidx.annotation.NonNull DataBindingComponent pack, @androidx.annotation.NonNull View booter) {
        // Four slots, no include table, and the id table above.
        this(pack, booter, mapBindings(pack, booter, 4, null, sViewsWithIds));
    }

    private WebPointsBinding(DataBindingComponent toolsbind, View uprooting, Object[] os) {
        // BaseWebBinding takes back, loadingBar and webView in that order, so the slots are passed
        // as 1, 3, 2 rather than in numeric order.
        super(toolsbind, uprooting, 0, (ImageView) os[1], (ProgressBar) os[3], (WebView) os[2]
            );
        this.mbase = (LinearLayout) os[0];
        this.mbase.setTag((Object)null);
        uprooting.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    
    @Override
    public boolean setVariable(int index, Object value) {
        // Every id is reported as taken, even though no variable exists.
        return true;
    }
    
    /**
     * Only clears the flags, because there are no bound expressions to apply.
     */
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
        // Nothing is observed, so this always returns false.
        return false;
    }

}
