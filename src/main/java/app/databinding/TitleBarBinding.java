/*
 * Binds a title bar layout that has no variables. It maps a back icon, a title and a title action
 * text by id into the superclass, and uses its dirty flag only to mark that a first pass is
 * pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.melravan.hyb.R;

public class TitleBarBinding extends IconTextBinding  {

    /**
     * Id'd views without expressions get slots 1 to 3 in the order back icon, title, action; the
     * root takes slot 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    
    public final RelativeLayout mbase;

    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_title_action, 3);
    }

    public TitleBarBinding(@androidx.annotation.NonNull DataBindingComponent pack, @androidx.annotation.NonNull View booter) {
        // Four slots, no include table, and the id table above.
        this(pack, booter, mapBindings(pack, booter, 4, null, sViewsWithIds));
    }

    private TitleBarBinding(DataBindingComponent toolsbind, View uprooting, Object[] os) {
        // Slots are cast in the order the superclass takes them: the image first, then the title
        // text, then the action text.
        super(toolsbind, uprooting, 0, (ImageView) os[1], (TextView) os[2], (TextView) os[3]
            );
        this.mbase = (RelativeLayout) os[0];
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
