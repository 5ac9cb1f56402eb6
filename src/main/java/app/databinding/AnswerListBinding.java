/*
 * Binds the answer-list layout, whose only dynamic content is two included layouts: a title bar in
 * slot 4 and a question header in slot 5. Construction maps the view tree into a 10-slot array,
 * hands the views to the base class, registers both includes as contained bindings and requests a
 * first full pass. Later, executeBindings drains the dirty bits and runs each include's pending
 * bindings. hasPendingBindings, invalidateAll and setLifecycleOwner also forward to both includes,
 * so parent and children stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.melravan.hyb.BR;
import com.melravan.hyb.R;

public class AnswerListBinding extends AnswerListBaseBinding {

    /**
     * The include table has 10 slots. Entry 0 (rlTop) and entry 1 (the collapsing toolbar) each
     * name the layout included inside them and the slot, 4 or 5, where that binding lands.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(10);
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        INCLUDES.setIncludes(0, new String[]{"title_back"}, new int[]{4}, new int[]{R.layout.title_back});
        INCLUDES.setIncludes(1, new String[]{"header_question_detail"}, new int[]{5}, new int[]{R.layout.header_question_detail});
        VIEW_IDS.put(R.id.v_empty, 3);
        VIEW_IDS.put(R.id.srl_Refresh, 6);
        VIEW_IDS.put(R.id.app_bar, 7);
        VIEW_IDS.put(R.id.rv_answer, 8);
        VIEW_IDS.put(R.id.tv_answer, 9);
    }

    public final RelativeLayout rlBottom;
    public final RelativeLayout rlTop;
    /**
     * Bits: 0x1 title include changed, 0x2 header include changed, 0x4 full rebind. Starts with
     * every bit set until the constructor's invalidateAll replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;

    public AnswerListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS));
    }

    private AnswerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 2, one local field per include, matching the two cases handled in
        // onFieldChange.
        super(bindingComponent, root, 2, (AppBarLayout) bindings[7], (CollapsingToolbarLayout) bindings[1],
                (IconTextBinding) bindings[4], (RecyclerView) bindings[8], (SwipeRefreshLayout) bindings[6],
                (TextView) bindings[9], (View) bindings[3], (AbstractUserInfoBinding) bindings[5]);
        // The tag cleared here is the one mapBindings read to locate this view in the tree.
        this.collapsingToolbar.setTag(null);
        this.rlTop = (RelativeLayout) bindings[0];
        this.rlTop.setTag(null);
        this.rlBottom = (RelativeLayout) bindings[2];
        this.rlBottom.setTag(null);
        setContainedBinding(this.includeTitle);
        setContainedBinding(this.includeHeader);
        // setRootTag stores this binding on the root view so it can be retrieved from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTitle.setLifecycleOwner(lifecycleOwner);
        includeHeader.setLifecycleOwner(lifecycleOwner);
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
        // Runs each include's pending bindings now, inside the same pass as the parent.
        executeBindingsOn(includeTitle);
        executeBindingsOn(includeHeader);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        if (includeHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing into them. It then invalidates both includes
            // before scheduling, so the next pass rebinds all three.
            mDirtyFlags = 0x4L;
        }
        includeTitle.invalidateAll();
        includeHeader.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludeTitle((IconTextBinding) object, fieldId);
            case 1:
                return onChangeIncludeHeader((AbstractUserInfoBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludeTitle(IconTextBinding IncludeTitle, int fieldId) {
        switch (fieldId) {
            // Any include change arrives here as BR._all; other field ids return false and request
            // no rebind.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeIncludeHeader(AbstractUserInfoBinding IncludeHeader, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
}
