/*
 * Binds a web view screen whose layout includes a title_back layout at index 1. The included
 * layout's binding is registered as contained. Invalidation, pending-binding checks, the lifecycle
 * owner and binding passes are all forwarded to it, while this binding has no variables or
 * expressions of its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melravan.hyb.BR;
import com.melravan.hyb.R;

public class WebViewActivityBindingImpl extends WebViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three slots in total; setIncludes records that the root at index 0 includes title_back,
        // bound at index 1 with layout R.layout.title_back.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"title_back"}, new int[] {1}, new int[] {R.layout.title_back});
        sViewsWithIds = new SparseIntArray();
        // The web view is id-only, at index 2.
        sViewsWithIds.put(R.id.wv_link, 2);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public WebViewActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WebViewActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, is reserved for the included title binding.
        super(bindingComponent, root, 1
            , (IconTextBinding) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // the included title bar refers back to this binding
        ViewDataBinding titleBack = this.titleBackBinding;
        if (titleBack != null) {
            // Registering it as contained makes this binding its container, so its rebind requests
            // go through this binding.
            setContainedBinding(titleBack);
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so a full pass also refreshes the title bar.
        titleBackBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar counts as pending here.
        if (titleBackBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner.
        titleBackBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBack((IconTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBack(IconTextBinding TitleBack, int fieldId) {
        // A change the included binding reports as BR._all marks bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // There are no expressions of its own, so the pass clears the flags and then runs the
        // included binding's pending work.
        executeBindingsOn(this.titleBackBinding);
    }
// dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBack
        flag 1 (0x2L): null
    flag mapping end*/
}
