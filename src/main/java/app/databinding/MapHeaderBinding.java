/*
 * Binds a map screen: a root linear layout, a header row with a back image, title and title action
 * texts, and a map view. There are no variables, so setVariable stores nothing, onFieldChange
 * reports no change and a rebind only clears the dirty flag.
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

import com.amap.api.maps.MapView;
import com.melravan.hyb.R;

public class MapHeaderBinding extends MapBaseBinding {

    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // Six slots in all; slot 0 is the root and is found without an id entry.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.v_header, 1);
        VIEW_IDS.put(R.id.iv_back, 2);
        VIEW_IDS.put(R.id.tv_title, 3);
        VIEW_IDS.put(R.id.tv_title_action, 4);
        VIEW_IDS.put(R.id.mv_map, 5);
    }

    @NonNull
    public final LinearLayout rootLayout;

    public MapHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private MapHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order: back image 2, map 5, title 3, title action
        // 4, header 1.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (MapView) bindings[5], (TextView) bindings[3], (TextView) bindings[4], (RelativeLayout) bindings[1] );
        this.rootLayout = (LinearLayout) bindings[0];
        this. rootLayout.setTag(null);
        setRootTag(root);
        // invalidate all to update ui
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)  {
        return false;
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
    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 0x1, which hasPendingBindings reports until executeBindings resets it
            // to zero.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
