/*
 * Binds the member home screen to a MeViewModel: eight vehicle fields of the model are shown in
 * text views, seven clickable views lead to actions in onItemClick, and three included
 * setting-line bindings are kept in step. All pending work is tracked in mDirtyFlags, one bit per
 * source of change. setViewModel, onFieldChange and invalidateAll set bits and request a rebind;
 * executeBindings later takes a snapshot, clears the bits and only touches views whose mask
 * matches. Observable slots 0 to 3 route changes from the view model and the three includes into
 * onFieldChange.
 */
package app.databinding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.melravan.hyb.BR;

import app.ui.click.PositionClickListener;
import app.home.MeViewModel;
import app.util.ImageLoader;

/**
 * Each listener built in the constructor holds this binding and a number, and that number selects
 * a case in onItemClick.
 */
public class MemberHomeBinding extends PageContentBinding implements PositionClickListener.Listener {

    /**
     * The numbers do not follow the field suffixes: mcallback1 carries 2, mcallback2 carries 1,
     * mcallback3 carries 4, mcallback4 carries 5, mcallback5 carries 6, mcallback6 carries 7 and
     * mcallback7 carries 3.
     */
    public final View.OnClickListener mcallback1;
    public final View.OnClickListener mcallback2;
    public final View.OnClickListener mcallback3;
    public final View.OnClickListener mcallback4;
    public final View.OnClickListener mcallback5;
    public final View.OnClickListener mcallback6;
    public final View.OnClickListener mcallback7;
    /**
     * Bit layout: 0x1 means a new view model; 0x2, 0x4 and 0x8 mean itemOne, itemThree and
     * itemTwo; 0x10 to 0x800 stand for emitStandard, axleNumber, vehicleType, length, width,
     * height, weight and plate; 0x1000 means a full rebind. The -1 start value is replaced by
     * 0x1000 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    /**
     * A single include group: slot 15 holds three item_setting_line_view layouts, bound at slots
     * 16, 17 and 18.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression, mapped to slots 19 to 31 so that
     * mapBindings still places them in the array.
     */
    public static final SparseIntArray sViewsWithIds;
    
    /**
     * footerText below hides the inherited field of the same name, which is why the inherited text
     * view is reached as super.footerText elsewhere in this class.
     */
    public final ConstraintLayout mcarInfoContent;
    public final TextView isLogin;
    public final LinearLayout isReverse;
    public final TextView myCar;
    public final TextView drivingLicense;
    public final TextView pickupLoc;
    public final RelativeLayout identityRow;
    public final RelativeLayout pointsRow;
    public final RelativeLayout footerText;

    static {
        // 32 matches the slot count given to mapBindings, so indexes run from 0 to 31.
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(15
            , new String[]{"item_setting_line_view", "item_setting_line_view", "item_setting_line_view"}
            , new int[]{16, 17, 18},
            new int[]{com.melravan.hyb.R.layout.item_setting_line_view,
                    com.melravan.hyb.R.layout.item_setting_line_view, com.melravan.hyb.R.layout.item_setting_line_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.melravan.hyb.R.id.gl_v_030, 19);
        sViewsWithIds.put(com.melravan.hyb.R.id.gl_v_040, 20);
        sViewsWithIds.put(com.melravan.hyb.R.id.gl_v_732, 21);
        sViewsWithIds.put(com.melravan.hyb.R.id.gl_v_960, 22);
        sViewsWithIds.put(com.melravan.hyb.R.id.gl_h_139, 23);
        sViewsWithIds.put(com.melravan.hyb.R.id.gl_h_236, 24);
        sViewsWithIds.put(com.melravan.hyb.R.id.gl_h_299, 25);
        sViewsWithIds.put(com.melravan.hyb.R.id.gl_h_362, 26);
        sViewsWithIds.put(com.melravan.hyb.R.id.image_top, 27);
        sViewsWithIds.put(com.melravan.hyb.R.id.ll_answer, 28);
        sViewsWithIds.put(com.melravan.hyb.R.id.iv_points_date, 29);
        sViewsWithIds.put(com.melravan.hyb.R.id.cv_points, 30);
        sViewsWithIds.put(com.melravan.hyb.R.id.rl_me, 31);
    }
    /**
     * mapBindings walks the inflated tree using the view tags, the include table and the id table,
     * and returns the 32-slot array that the private constructor casts into fields.
     */
    public MemberHomeBinding(@androidx.annotation.NonNull DataBindingComponent pack, @androidx.annotation.NonNull View booter) {
        this(pack, booter, mapBindings(pack, booter, 32, sIncludes, sViewsWithIds));
    }

    /**
     * The 4 passed to super is the number of observable slots used by updateRegistration and
     * onFieldChange. The slots are cast in the order the superclass constructor declares its
     * parameters, which is why the indexes jump around.
     */
    private MemberHomeBinding(DataBindingComponent toolsbind, View uprooting, Object[] os) {
        super(toolsbind, uprooting, 4
         ,(CardView) os[30], (Guideline) os[23], (Guideline) os[24], (Guideline) os[25], (Guideline) os[26], (Guideline) os[19], (Guideline) os[20]
         ,(Guideline) os[21], (Guideline) os[22], (TwoTextBaseBinding) os[18], (TwoTextBaseBinding) os[16], (TwoTextBaseBinding) os[17]
         ,(ImageView) os[1], (ImageView) os[9], (ImageView) os[27], (de.hdodenhof.circleimageview.CircleImageView) os[2], (ImageView) os[29], (LinearLayout) os[28]
         ,(CardView) os[31], (TextView) os[12], (TextView) os[10], (TextView) os[13], (TextView) os[11]
         );
        // Registers the three includes as children, so that this binding's rebinds also drive
        // theirs.
        setContainedBinding(this.itemOne);
        setContainedBinding(this.itemTwo);
        setContainedBinding(this.itemThree);
        // Clearing each bound view's tag removes the marker that mapBindings used to find it.
        this.imageLeft.setTag((Object)null);
        this.imageRight.setTag((Object)null);
        this.avatar.setTag((Object)null);
        this.mcarInfoContent = (ConstraintLayout) os[0];
        this.mcarInfoContent.setTag((Object)null);
        this.isLogin = (TextView) os[14];
        this.isLogin.setTag((Object)null);
        this.isReverse = (LinearLayout) os[15];
        this.isReverse.setTag((Object)null);
        this.drivingLicense = (TextView) os[3];
        this.drivingLicense.setTag((Object)null);
        this.pickupLoc = (TextView) os[4];
        this.pickupLoc.setTag((Object)null);
        this.myCar = (TextView) os[5];
        this.myCar.setTag((Object)null);
        this.identityRow = (RelativeLayout) os[6];
        this.identityRow.setTag((Object)null);
        this.pointsRow = (RelativeLayout) os[7];
        this.pointsRow.setTag((Object)null);
        this.footerText = (RelativeLayout) os[8];
        this.footerText.setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.subtitleText.setTag((Object)null);
        this.detailText.setTag((Object)null);
        super.footerText.setTag((Object)null);
        // Stores this binding on the root view so that library lookups from the view, such as
        // DataBindingUtil.getBinding, return it.
        uprooting.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The listeners are created once here and attached only in executeBindings, during a full
        // rebind.
        this.mcallback1 = new PositionClickListener(this, 2);
        this.mcallback5 = new PositionClickListener(this, 6);
        this.mcallback3 = new PositionClickListener(this, 4);
        this.mcallback4 = new PositionClickListener(this, 5);
        this.mcallback2 = new PositionClickListener(this, 1);
        this.mcallback6 = new PositionClickListener(this, 7);
        this.mcallback7 = new PositionClickListener(this, 3);
        // Sets the 0x1000 bit and requests the first pass, which attaches the listeners and fills
        // the text from whatever view model is set by then.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner flowId) {
        // Forwarded to each include so they share this binding's lifecycle owner.
        super.setLifecycleOwner(flowId);
        this.itemTwo.setLifecycleOwner(flowId);
        this.itemThree.setLifecycleOwner(flowId);
        this.itemOne.setLifecycleOwner(flowId);
    }

    /**
     * BR.viewModel is the generated id of the viewModel variable; any other id is reported as not handled.
     */
    @Override
    public boolean setVariable(int index, Object value) {
        boolean setVariable = true;
        if (BR.viewModel == index) {
            // The cast throws ClassCastException if value is not a MeViewModel; returning true
            // tells the caller the variable was taken.
            setViewModel((MeViewModel) value);
        }
        else {
            setVariable = false;
        }
        return setVariable;
    }
    
    @Override
    public void setViewModel(MeViewModel viewModel) {
        // Puts the new model in observable slot 0, replacing any earlier one there, so its later
        // property changes reach onFieldChange with id 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is part of every text mask, so the next pass rereads all eight strings from
            // the new model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();                                    // 重绑定
    }
    
    /**
     * Each case reads viewModel at click time and does nothing while it is null. Numbers 2 and 3
     * both open personal info, and 4 and 6 both start SignActivity, each after its own analytics
     * event.
     */
    @Override
    public final void onItemClick(final int boss, View yellowmanYouDontWantTo) {
        int mysterious = boss;
        MeViewModel shiDengController = null;
        switch (mysterious) {
            case 1 :
                shiDengController = this.viewModel;
                if ((shiDengController != null ? true : false)) {
                    // Number 1 comes from imageLeft and behaves like a system back press on the
                    // model's activity.
                    shiDengController.activity.onBackPressed();
                }
                break;
            case 2 :
                shiDengController = this.viewModel;
                if ((shiDengController != null ? true : false)) {
                    shiDengController.openPersonalInfo();
                }
                break;
            case 3 :
                shiDengController = this.viewModel;
                if ((shiDengController != null ? true : false)) {
                    shiDengController.openPersonalInfo();
                }
                break;
            case 4 :
                shiDengController = this.viewModel;
                if ((shiDengController != null ? true : false)) {
                    // Logs an analytics event first, then starts the screen; cases 5 to 7 follow
                    // the same pattern.
                    com.umeng.analytics.MobclickAgent.onEvent(shiDengController.activity, "6-32");
                    android.content.Intent agentLight = new Intent(shiDengController.activity, com.melravan.hyb.ui.activity.SignActivity.class);
                    shiDengController.activity.startActivity(agentLight);
                }
                break;
            case 5 :
                shiDengController = this.viewModel;
                if ((shiDengController != null ? true : false)) {
                    com.umeng.analytics.MobclickAgent.onEvent(shiDengController.activity, "6-24");
                    android.content.Intent checkGoPays = new Intent(shiDengController.activity, com.melravan.hyb.ui.activity.FxPointsActivity.class);
                    shiDengController.activity.startActivity(checkGoPays);
                }
                break;
            case 6 :
                shiDengController = this.viewModel;
                if ((shiDengController != null ? true : false)) {
                    com.umeng.analytics.MobclickAgent.onEvent(shiDengController.activity, "7-14");
                    android.content.Intent signIntent = new Intent(shiDengController.activity, com.melravan.hyb.ui.activity.SignActivity.class);
                    shiDengController.activity.startActivity(signIntent);
                }
                break;
            case 7 :
                shiDengController = this.viewModel;
                if ((shiDengController != null ? true : false)) {
                    com.umeng.analytics.MobclickAgent.onEvent(shiDengController.activity, "6-18");
                    android.content.Intent guillotine = new Intent(shiDengController.activity, com.melravan.hyb.ui.activity.CarInfoActivity.class);
                    // Only this case asks for a result, using request code 1, which comes back to
                    // the activity's onActivityResult.
                    shiDengController.activity.startActivityForResult(guillotine, 1);
                }
                break;
        }
    }

    /**
     * Takes a snapshot of the dirty bits and clears them under the lock, so bits set by another
     * thread during this pass are kept for the next one. It then reads only the model fields whose
     * bits are set and writes only the matching views.
     */
    @Override
    public void executeBindings() {
        long heartDirtyFlags;
        String point = null;
        String emitStandard = null;
        String driveWhatLisence = null;
        String driveWhatVim = null;
        String carColor = null;
        String carType = null;
        String carTorrid = null;
        String carCool = null;
        synchronized (this) {
            heartDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The model is read once so every string in this pass comes from the same model; if it is
        // null, the strings stay null and null is passed to setText.
        MeViewModel rules = this.viewModel;
        // 0x1ff1 is 0x1000 plus 0x1 plus every property bit from 0x10 to 0x800. The include bits
        // 0x2, 0x4 and 0x8 are not in it, so a change reported only by an include skips straight
        // to the include passes at the end.
        if ((heartDirtyFlags & 0x1ff1L) != 0L) {
            // Each mask is 0x1000, 0x1 and one property bit; 0x1801, for example, means a full
            // rebind, a new model or a plate change. After a weight change alone the flags are
            // 0x400, so only the 0x1401 branches run and only detailText is updated.
            if ((heartDirtyFlags & 0x1801L) != 0L) {
                if (rules != null) {
                    point = rules.plate;
                }
            }
            if ((heartDirtyFlags & 0x1041L) != 0L) {
                if (rules != null) {
                    emitStandard = rules.vehicleType;
                }
            }
            if ((heartDirtyFlags & 0x1081L) != 0L) {
                if (rules != null) {
                    driveWhatLisence = rules.length;
                }
            }
            if ((heartDirtyFlags & 0x1101L) != 0L) {
                if (rules != null) {
                    driveWhatVim = rules.width;
                }
            }
            if ((heartDirtyFlags & 0x1201L) != 0L) {
                if (rules != null) {
                    carColor = rules.height;
                }
            }
            if ((heartDirtyFlags & 0x1021L) != 0L) {
                if (rules != null) {
                    carType = rules.axleNumber;
                }
            }
            if ((heartDirtyFlags & 0x1401L) != 0L) {
                if (rules != null) {
                    carTorrid = rules.weight;
                }
            }
            if ((heartDirtyFlags & 0x1011L) != 0L) {
                if (rules != null) {
                    carCool = rules.emitStandard;
                }
            }
        }
        // Listeners do not depend on the model, so they are skipped on ordinary property changes.
        // Each view gets the number its case in onItemClick expects: imageLeft 1, avatar 2, myCar
        // 3, identityRow 4, pointsRow 5, footerText 6 and imageRight 7.
        if ((heartDirtyFlags & 0x1000L) != 0) {
            // 全部重绑定时才设置点击监听
            ImageLoader.setOnClick(this.imageLeft, this.mcallback2);        // 触摸操作
            ImageLoader.setOnClick(this.imageRight, this.mcallback6);       // 触摸操作
            ImageLoader.setOnClick(this.avatar, this.mcallback1);           // 触摸操作
            ImageLoader.setOnClick(this.myCar, this.mcallback7);            // 触摸操作
            ImageLoader.setOnClick(this.identityRow, this.mcallback3);      // 触摸操作
            ImageLoader.setOnClick(this.pointsRow, this.mcallback4);        // 触摸操作
            // this.footerText here is the row declared in this class, not the inherited text view
            // whose text is set further down.
            ImageLoader.setOnClick(this.footerText, this.mcallback5);       // 触摸操作
        }
        if ((heartDirtyFlags & 0x1801L) != 0) {
            // Fields and views do not pair by name: plate goes to isLogin, emitStandard to
            // drivingLicense, axleNumber to pickupLoc, vehicleType to myCar, height to titleText,
            // length to subtitleText, weight to detailText and width to the inherited footerText.
            TextViewBindingAdapter.setText(this.isLogin, point);
        }
        if ((heartDirtyFlags & 0x1011L) != 0) {
            TextViewBindingAdapter.setText(this.drivingLicense, carCool);
        }
        if ((heartDirtyFlags & 0x1021L) != 0) {
            TextViewBindingAdapter.setText(this.pickupLoc, carType);
        }
        if ((heartDirtyFlags & 0x1041L) != 0) {
            TextViewBindingAdapter.setText(this.myCar, emitStandard);
        }
        if ((heartDirtyFlags & 0x1201L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, carColor);
        }
        if ((heartDirtyFlags & 0x1081L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, driveWhatLisence);
        }
        if ((heartDirtyFlags & 0x1401L) != 0) {
            TextViewBindingAdapter.setText(this.detailText, carTorrid);
        }
        if ((heartDirtyFlags & 0x1101L) != 0) {
            TextViewBindingAdapter.setText(super.footerText, driveWhatVim);
        }
        // The includes run after this binding's own views, on every pass, whichever bits were set.
        executeBindingsOn(this.itemTwo);
        executeBindingsOn(this.itemThree);
        executeBindingsOn(this.itemOne);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The own bits are checked under the lock; any include with pending work also counts
            // as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemTwo.hasPendingBindings()) {
            return true;
        }
        if (itemThree.hasPendingBindings()) {
            return true;
        }
        if (itemOne.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs and drops any finer bits, since 0x1000 alone already
            // selects every branch of executeBindings.
            mDirtyFlags = 0x1000L;
        }
        itemTwo.invalidateAll();
        itemThree.invalidateAll();
        itemOne.invalidateAll();
        super.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int scoreboard, final Object stadiums, final int nuzzle) {
        // The case number is the slot given to updateRegistration. True means a bit was set and a
        // rebind is wanted; any other slot returns false and the change is ignored.
        switch (scoreboard) {
            case 0 :
                return onLauncherViewModel((MeViewModel) stadiums, nuzzle);
            case 1 :
                return onLauncherItemOne((TwoTextBaseBinding) stadiums, nuzzle);
            case 2 :
                return onLauncherItemThree((TwoTextBaseBinding) stadiums, nuzzle);
            case 3 :
                return onLauncherItemTwo((TwoTextBaseBinding) stadiums, nuzzle);
            }
        return false;
    }

    /** 视图模型各字段变化对应的脏标记位 */
    private boolean onLauncherViewModel(MeViewModel outgoingViewModel, final int nuzzle) {
        // BR._all, which signals that every property changed, maps to 0x1 like a new model, so all
        // eight strings are reread. Each named property sets its own bit between 0x10 and 0x800,
        // and any other id returns false.
        switch (nuzzle) {
            case BR._all :
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case BR.emitStandard :
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            case BR.axleNumber :
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            case BR.vehicleType :
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            case BR.length :
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            case BR.width :
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            case BR.height :
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            case BR.weight :
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            case BR.plate :
                synchronized (this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
        }
        return false;
    }
    
    private boolean onLauncherItemOne(TwoTextBaseBinding tabHelpers, final int nuzzle) {
        // An include only marks its bit (0x2) when it reports that all properties changed; any
        // single-property id returns false.
        switch (nuzzle) {
            case BR._all :
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    
    private boolean onLauncherItemThree(TwoTextBaseBinding tabScrollCompatLayout, final int nuzzle) {
        // Same rule as for itemOne, using bit 0x4.
        switch (nuzzle) {
            case BR._all :
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    
    private boolean onLauncherItemTwo(TwoTextBaseBinding indicator, final int nuzzle) {
        // Same rule, using bit 0x8 for slot 3.
        switch (nuzzle) {
            case BR._all :
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

}
