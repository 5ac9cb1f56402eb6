/*
 * Binds the sign-in screen: points and consecutive-day texts from a SignViewModel, three click
 * targets and a nested sign-day layout. setViewModel observes the model as local field 0 and flags
 * a rebind. onFieldChange turns model or child changes into dirty bits, which executeBindings
 * reads to refresh only the affected texts. Clicks reach onItemClick by position, and each handler
 * acts only once a model is set.
 */
package app.databinding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.common.text.util.StringUtils;
import app.home.SignViewModel;
import app.ui.click.PositionClickListener;
import app.util.ImageLoader;

import com.melravan.hyb.BR;
import com.melravan.hyb.R;
import com.melravan.hyb.ui.activity.FxPointsActivity;
import com.melravan.hyb.ui.activity.WebViewActivity;
import com.umeng.analytics.MobclickAgent;

public class SignBinding extends SwitchBaseBinding implements PositionClickListener.Listener {

    @Nullable
    public static final IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // Fourteen slots: the layout_sign_day include sits inside the view at slot 5, and its
        // binding is stored in slot 7.
        INCLUDES = new IncludedLayouts(14);
        INCLUDES.setIncludes(5, new String[] {"layout_sign_day"}, new int[] {7}, new int[] {R.layout.layout_sign_day});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.rl_top, 8);
        VIEW_IDS.put(R.id.tv_mysocre, 9);
        VIEW_IDS.put(R.id.rl_sign, 10);
        VIEW_IDS.put(R.id.switch_sign, 11);
        VIEW_IDS.put(R.id.tv_task, 12);
        VIEW_IDS.put(R.id.recycler_task, 13);
    }

    /**
     * These three are created once in the constructor with positions 3, 1 and 2. executeBindings
     * attaches them only on a pass that has the invalidate-all bit 0x10.
     */
    public final View.OnClickListener pointsClickListener;
    public final View.OnClickListener backClickListener;
    public final View.OnClickListener ruleClickListener;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView scoreText;
    @NonNull
    public final RelativeLayout signRow;
    @NonNull
    public final TextView dayText;

    public SignBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, INCLUDES, VIEW_IDS));
    }

    private SignBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives one observer slot to the view model (0) and one to the
        // included binding (1), matching the cases in onFieldChange.
        super(bindingComponent, root, 2, (AbstractSettingsBinding) bindings[7], (RecyclerView) bindings[13], (RelativeLayout) bindings[5], (RelativeLayout) bindings[10], (RelativeLayout) bindings[8], (Switch) bindings[11], (TextView) bindings[9], (TextView) bindings[3], (TextView) bindings[12] );
        setContainedBinding(this.signTitle);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this. rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this. imageView.setTag(null);
        this.scoreText = (TextView) bindings[2];
        this. scoreText.setTag(null);
        this.signRow = (RelativeLayout) bindings[4];
        this. signRow.setTag(null);
        this.dayText = (TextView) bindings[6];
        this. dayText.setTag(null);
        this.signViewContainer.setTag(null);
        this.signViewTitle.setTag(null);
        setRootTag(root);
        // listeners
        pointsClickListener = new PositionClickListener(this, 3);
        // The position numbers must match the cases in onItemClick: 1 is back, 2 is the rule page,
        // 3 is the points page.
        backClickListener = new PositionClickListener(this, 1);
        ruleClickListener = new PositionClickListener(this, 2);
        // invalidate all to update ui
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        signTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id BR.viewModel is accepted; any other id returns false so the caller can tell it
        // was not handled.
        if (BR.viewModel == variableId) {
            setViewModel((SignViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(SignViewModel viewModel) {
        // Registering before the field is set moves observation from any earlier model to this
        // one; a null model just drops the observer.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is in both masks 0x15 and 0x19, so the next executeBindings recomputes both
            // texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)  {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SignViewModel) object, fieldId);
            case 1 :
                return onChangeChild((AbstractSettingsBinding) object, fieldId);
        }
        return false;
    }
    // field ids: BR._all = whole view model, BR.balance = points, BR.signDays = signDays
    private boolean onChangeViewModel(SignViewModel ViewModel, int fieldId) {
        // A whole-object change sets the same bit as a new model, so both texts refresh. Balance
        // and signDays changes set 0x4 and 0x8 and refresh only their own text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.balance) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.signDays) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChild(AbstractSettingsBinding Child, int fieldId) {
        // Bit 0x2 is in no mask in executeBindings. It only keeps hasPendingBindings true until
        // the next pass, which executes the child anyway.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Each case reads the current model once and does nothing while it is null, so clicks
        // before setViewModel are ignored.
        switch(position) {
            case 1: {
                SignViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.activity.onBackPressed();
                }
                break;
            }
            case 2: {
                SignViewModel viewModel1 = this.viewModel;
                boolean viewModel1JavaLangObjectNull = false;
                viewModel1JavaLangObjectNull = (viewModel1) != (null);
                if (viewModel1JavaLangObjectNull) {
                    // Logs an analytics event through MobclickAgent, then opens WebViewActivity
                    // with "jifenup.html" as the url extra and a fixed title extra.
                    MobclickAgent.onEvent(viewModel1.activity,"7-3");
                    Intent intent = new android.content.Intent(viewModel1.activity, WebViewActivity.class);
                    intent.putExtra("url", "jifenup.html");
                    intent.putExtra("title", "积分规则");
                    viewModel1.activity.startActivity(intent);
                }
                break;
            }
            case 3: {
                SignViewModel viewModel2 = this.viewModel;
                boolean viewModel2JavaLangObjectNull = false;
                viewModel2JavaLangObjectNull = (viewModel2) != (null);
                if (viewModel2JavaLangObjectNull) {
                    MobclickAgent.onEvent(viewModel2.activity,"7-2");
                    Intent intent1 = new android.content.Intent(viewModel2.activity, FxPointsActivity.class);
                    viewModel2.activity.startActivity(intent1);
                }
                break;
            }
        }
    }
    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock. A change flagged during this pass sets fresh
        // bits and requests another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPoints = null;
        java.lang.String signDaysText = null;
        java.lang.String viewModelSignDays = null;
        SignViewModel viewModel = this.viewModel;

        // 0x1d is the union of the model, balance, signDays and invalidate-all bits; with none of
        // them set, no value is read.
        if ((dirtyFlags & 0x1dL) != 0) {
            // 0x15 covers the model, balance and invalidate-all bits. Example: a balance change
            // sets only 0x4, so 0x4 & 0x15 is nonzero and the points are reread, while 0x4 & 0x19
            // is zero and the day text is left as it was.
            if (((dirtyFlags & 0x15L) != 0)) {
                if ((viewModel) != (null)) {
                    viewModelPoints = viewModel.balance;
                }
            }
            if (((dirtyFlags & 0x19L) != 0)) {
                if ((viewModel) != (null)) {
                    viewModelSignDays = viewModel.signDays;
                }
                // This runs even when the model is null, in which case the concatenation receives
                // null for the day count.
                signDaysText = StringUtils.concatenate(StringUtils.concatenate("已连续签到", viewModelSignDays), "天");
            }
        }
        // Listeners are attached only on a full invalidation, which the constructor triggers, so a
        // new model or a property change does not attach them again.
        if ((dirtyFlags & 0x10L) != 0) {
            ImageLoader.setOnClick(this.imageView, backClickListener);
            ImageLoader.setOnClick(this.scoreText, ruleClickListener);
            ImageLoader.setOnClick(this.signRow, pointsClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.dayText, signDaysText);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The points string goes to the inherited signViewTitle view, not to scoreText, which
            // carries the rule click listener.
            TextViewBindingAdapter.setText(this.signViewTitle, viewModelPoints);
        }
        executeBindingsOn(signTitle);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (signTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so earlier bits are dropped; 0x10 alone still hits
                // all three masks and refreshes everything.
                mDirtyFlags = 0x10L;
        }
        signTitle.invalidateAll();
        requestRebind();
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): signTitle
        flag 2 (0x4L): viewModel.balance
        flag 3 (0x8L): viewModel.signDays
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
