/*
 * Binds a LinearLayout page holding a back button area, a title, a WebView and a loading
 * ProgressBar, passing them to WebViewBaseBinding. The layout binds no variables, so onFieldChange
 * always reports no change, setVariable accepts any id, and executeBindings only clears the dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.melravan.hyb.R;

public class WebPageBinding2 extends WebViewBaseBinding {
    /**
     * Slot map for mapBindings: back 1, title 2, web view 3, progress bar 4; the root LinearLayout
     * takes slot 0.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final LinearLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.image_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.wv_webView, 3);
        sViewsWithIds.put(R.id.pb_loading, 4);
    }

    public WebPageBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private WebPageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is back, progress, title, web view, so slots 1, 4, 2 and 3 are
        // passed in that order.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[1], (ProgressBar) bindings[4], (TextView) bindings[2], (WebView) bindings[3]);
        // The -1 is replaced by 1 when invalidateAll runs at the end of this constructor.
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because nothing in executeBindings depends on which change
            // occurred.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
