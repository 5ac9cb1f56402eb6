/*
 * Binds a publish-answer layout: the constructor finds the root and eight views by id (four
 * ImageViews, a MaterialEditText, a ProgressBar and two TextViews) and passes the eight to the
 * parent class. There are no variables or observed fields, so the only state is mDirtyFlags, set
 * to 1 by invalidateAll() and cleared by executeBindings(), which writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melravan.hyb.R;

public class PublishAnswerBinding extends PhoneInputBinding {

    /**
     * Slots 1 to 8 come from these ids and slot 0 is the root, hence the array size of 9 in the
     * public constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.tv_publish_answer, 2);
        sViewsWithIds.put(R.id.tv_question, 3);
        sViewsWithIds.put(R.id.met_answer, 4);
        sViewsWithIds.put(R.id.iv_add_image, 5);
        sViewsWithIds.put(R.id.iv_image, 6);
        sViewsWithIds.put(R.id.pb_upload_image, 7);
        sViewsWithIds.put(R.id.iv_remove_image, 8);
    }

    // views
    public final LinearLayout rootView;
    public long mDirtyFlags = -1L;

    public PublishAnswerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private PublishAnswerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order rather than slot order, so slot 4, the
        // MaterialEditText, is passed fifth; a view type change in the layout at any slot fails
        // here with ClassCastException.
        super(bindingComponent, root
                , 0
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[8]
                , (com.rengwuxian.materialedittext.MaterialEditText) bindings[4]
                , (android.widget.ProgressBar) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]);
        this.rootView = (LinearLayout) bindings[0];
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
        // Sets the single "initial binding" bit and schedules a pass; the flag stays nonzero until
        // executeBindings() clears it.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no slot is ever registered, since the constructor passes 0 observation
        // slots.
        return false;
    }
}
