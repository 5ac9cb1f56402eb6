/*
 * Binds the home page layout to a HomeViewModel: it shows the model's phone and balance and routes
 * taps on nine views through a single onItemClick switch. setBannerInfo registers the model, so
 * its property changes reach onChangeBannerInfo, which raises dirty bits 1, 2 or 4; invalidateAll
 * sets bit 8. executeBindings takes and clears the flags under the lock, then tests masks of those
 * bits to decide which text views to refresh and whether to attach the click listeners. The
 * model's activity field is the context for the analytics events and the screens started here.
 */
package app.databinding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.util.ImageLoader;
import app.home.HomeViewModel;
import app.home.QuestionListCallback;
import app.ui.click.PositionClickListener;
import app.ui.util.DialogManager;

import app.common.text.util.StringUtils;

import com.melravan.hyb.BR;
import com.melravan.hyb.R;
import com.melravan.hyb.ui.activity.AdvertisementActivity;
import com.melravan.hyb.ui.activity.HelpTruckerActivity;
import com.melravan.hyb.ui.activity.MeActivity;
import com.melravan.hyb.ui.activity.ScoreDetailActivity;
import com.melravan.hyb.ui.activity.ServiceActivity;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements PositionClickListener.Listener because each of the nine callback fields is built with
 * this binding as its listener.
 */
public class HomePageBinding extends HomeBannerBaseBinding implements PositionClickListener.Listener {
    /**
     * Maps view ids to slots 11 to 18 of the 19 slots that mapBindings fills; slots 0 to 10 hold
     * the root and the views that get text or clicks.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Tap handlers are created once in the constructor and attached in executeBindings.
     */
    public final View.OnClickListener mCallback30;
    public final View.OnClickListener mCallback31;
    public final View.OnClickListener mCallback32;
    public final View.OnClickListener mCallback33;
    public final View.OnClickListener mCallback34;
    public final View.OnClickListener mCallback35;
    public final View.OnClickListener mCallback36;
    public final View.OnClickListener mCallback37;
    public final View.OnClickListener mCallback38;
    /**
     * Dirty bits: 1 means the model was replaced or changed as a whole, 2 the phone, 4 the
     * balance, and 8 a full rebind from invalidateAll. After construction every change is made
     * under synchronized(this).
     */
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;
    public final LinearLayout mboundView10;
    public final TextView mboundView2;
    public final LinearLayout mboundView7;
    public final LinearLayout mboundView8;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.frame_top, 11);
        sViewsWithIds.put(R.id.rl_top, 12);
        sViewsWithIds.put(R.id.ll_name, 13);
        sViewsWithIds.put(R.id.ll_panel, 14);
        sViewsWithIds.put(R.id.banner, 15);
        sViewsWithIds.put(R.id.rl_ad_tips, 16);
        sViewsWithIds.put(R.id.iv_home_ad_tips, 17);
        sViewsWithIds.put(R.id.iv_close_ad_tips, 18);
    }

    public HomePageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private HomePageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed object, the HomeViewModel, at local field
        // id 0. Views are passed in the superclass parameter order, so the slot numbers here are
        // not sequential.
        super(bindingComponent, root, 1, (Banner) bindings[15], (FrameLayout) bindings[11], (ImageView) bindings[3], (CircleImageView) bindings[1], (ImageView) bindings[9], (ImageView) bindings[18], (ImageView) bindings[17], (LinearLayout) bindings[13], (CardView) bindings[14], (RelativeLayout) bindings[16], (RelativeLayout) bindings[5], (RelativeLayout) bindings[12], (TextView) bindings[4], (TextView) bindings[6]);
        // This value is overwritten with 8 by invalidateAll at the end of this constructor.
        this.mDirtyFlags = -1;
        this.ivSetting.setTag(null);
        this.avatar.setTag(null);
        this.ivMessage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.rlWallet.setTag(null);
        this.tvName.setTag(null);
        this.tvBalance.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Numbers 1 to 9 match the cases in onItemClick, but the field suffixes don't follow them;
        // for example, mCallback30 is 7, the question-list request.
        this.mCallback34 = new PositionClickListener(this, 1);
        this.mCallback38 = new PositionClickListener(this, 2);
        this.mCallback33 = new PositionClickListener(this, 3);
        this.mCallback37 = new PositionClickListener(this, 4);
        this.mCallback36 = new PositionClickListener(this, 5);
        this.mCallback31 = new PositionClickListener(this, 6);
        this.mCallback30 = new PositionClickListener(this, 7);
        this.mCallback35 = new PositionClickListener(this, 8);
        this.mCallback32 = new PositionClickListener(this, 9);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Bit 8 alone still passes masks 11 and 13 in
            // executeBindings, so phone and balance are refreshed along with the listeners.
            this.mDirtyFlags = 8;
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
        // Only local field 0, the bannerInfo model, is observed; any other id is reported as no
        // change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeBannerInfo((HomeViewModel) object, fieldId);
    }

    // field ids: BR._all = whole object, BR.phone, BR.balance
    private boolean onChangeBannerInfo(HomeViewModel bannerInfo, int fieldId) {
        // Returning true tells the library a rebind is needed. An unrecognised field id returns
        // false and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == BR.phone) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != BR.balance) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
    }

    // BR.bannerInfo is the id of the bannerInfo variable
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the bannerInfo variable id is accepted; for any other id nothing is stored and
        // false is returned.
        if (BR.bannerInfo != variableId) {
            variableSet = false;
        } else {
            setBannerInfo((HomeViewModel) variable);
        }
        return variableSet;
    }

    @Override // app.databinding.HomeBannerBaseBinding
    public void setBannerInfo(HomeViewModel bannerInfo) {
        // Moves the observer from the previous model to this one at local field 0, so later phone
        // or balance notifications arrive in onFieldChange; passing null only removes the
        // observer.
        updateRegistration(0, bannerInfo);
        this.mBannerInfo = bannerInfo;
        synchronized (this) {
            // Bit 1 passes both mask 11 and mask 13, so the next pass refreshes the name and the
            // balance. Unlike bit 8, it does not reattach the listeners.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.bannerInfo);
        // Schedules executeBindings instead of running it now, so several changes before the next
        // frame share one pass.
        requestRebind();
    }

    @Override // app.ui.click.PositionClickListener.Listener
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Despite the name, true means the model is non-null. Each case reads mBannerInfo fresh
        // and does nothing when it is null.
        boolean bannerInfoJavaLangObjectNull = true;
        HomeViewModel bannerInfo;
        switch (sourceId) {
            // Source 1 is the avatar: it logs event 2-1 and opens MeActivity.
            case 1:
                bannerInfo = this.mBannerInfo;
                if (bannerInfo == null) {
                    bannerInfoJavaLangObjectNull = false;
                }
                if (bannerInfoJavaLangObjectNull) {
                    MobclickAgent.onEvent(bannerInfo.activity, "2-1");
                    bannerInfo.activity.startActivity(new Intent(bannerInfo.activity, MeActivity.class));
                    return;
                }
                return;
            // Source 2 comes from mboundView2; it and source 3, the ivSetting icon, both call
            // openAskAndAnswer.
            case 2:
                HomeViewModel bannerInfo2 = this.mBannerInfo;
                if (bannerInfo2 == null) {
                    bannerInfoJavaLangObjectNull = false;
                }
                if (bannerInfoJavaLangObjectNull) {
                    bannerInfo2.openAskAndAnswer();
                    return;
                }
                return;
            case 3:
                HomeViewModel bannerInfo3 = this.mBannerInfo;
                if (bannerInfo3 == null) {
                    bannerInfoJavaLangObjectNull = false;
                }
                if (bannerInfoJavaLangObjectNull) {
                    bannerInfo3.openAskAndAnswer();
                    return;
                }
                return;
            // Source 4 is the name text: it starts the same MeActivity as source 1 but logs event
            // 2-3.
            case 4:
                HomeViewModel bannerInfo4 = this.mBannerInfo;
                if (bannerInfo4 == null) {
                    bannerInfoJavaLangObjectNull = false;
                }
                if (bannerInfoJavaLangObjectNull) {
                    MobclickAgent.onEvent(bannerInfo4.activity, "2-3");
                    bannerInfo4.activity.startActivity(new Intent(bannerInfo4.activity, MeActivity.class));
                    return;
                }
                return;
            // Source 5 is the wallet row: it logs event 2-2 and opens ScoreDetailActivity.
            case 5:
                HomeViewModel bannerInfo5 = this.mBannerInfo;
                if (bannerInfo5 == null) {
                    bannerInfoJavaLangObjectNull = false;
                }
                if (bannerInfoJavaLangObjectNull) {
                    MobclickAgent.onEvent(bannerInfo5.activity, "2-2");
                    bannerInfo5.activity.startActivity(new Intent(bannerInfo5.activity, ScoreDetailActivity.class));
                    return;
                }
                return;
            // Source 6 comes from mboundView7, logs event 3-1 and starts HelpTruckerActivity
            // through its launch helper.
            case 6:
                HomeViewModel bannerInfo6 = this.mBannerInfo;
                if (bannerInfo6 == null) {
                    bannerInfoJavaLangObjectNull = false;
                }
                if (bannerInfoJavaLangObjectNull) {
                    MobclickAgent.onEvent(bannerInfo6.activity, "3-1");
                    HelpTruckerActivity.launch(bannerInfo6.activity);
                    return;
                }
                return;
            // Source 7 comes from mboundView8. It shows the shared loading dialog, then calls
            // getMyQuestions with arguments 0 and 1, and QuestionListCallback receives the model
            // to handle the reply.
            case 7:
                HomeViewModel bannerInfo7 = this.mBannerInfo;
                if (bannerInfo7 == null) {
                    bannerInfoJavaLangObjectNull = false;
                }
                if (bannerInfoJavaLangObjectNull) {
                    MobclickAgent.onEvent(bannerInfo7.activity, "4-1");
                    DialogManager.getInstance().showLoading(bannerInfo7.activity);
                    bannerInfo7.cityCodeRepository.getMyQuestions(0, 1).enqueue(new QuestionListCallback(bannerInfo7));
                    return;
                }
                return;
            // Source 8 is the message icon, which opens AdvertisementActivity without logging an
            // event.
            case 8:
                HomeViewModel bannerInfo8 = this.mBannerInfo;
                if (bannerInfo8 == null) {
                    bannerInfoJavaLangObjectNull = false;
                }
                if (bannerInfoJavaLangObjectNull) {
                    bannerInfo8.activity.startActivity(new Intent(bannerInfo8.activity, AdvertisementActivity.class));
                    return;
                }
                return;
            // Source 9 comes from mboundView10 and opens ServiceActivity.
            case 9:
                HomeViewModel bannerInfo9 = this.mBannerInfo;
                if (bannerInfo9 == null) {
                    bannerInfoJavaLangObjectNull = false;
                }
                if (bannerInfoJavaLangObjectNull) {
                    bannerInfo9.activity.startActivity(new Intent(bannerInfo9.activity, ServiceActivity.class));
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String phone;
        String bannerInfoString_;
        String tvBalanceBalanceJavaLangString = null;
        // Flags are copied and zeroed under the lock, so a change that arrives during this pass
        // sets new bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The model is read once; if it is null, phone stays null and the name text is set to
        // null.
        HomeViewModel bannerInfo = this.mBannerInfo;
        // Mask 15 matches any bit, and mask 11 is bits 1, 2 and 8, the cases that can change the
        // phone. For example, flags 4 (balance only) give 11 & 4 = 0, so phone is not read and
        // tvName is left alone.
        if ((15 & dirtyFlags) != 0) {
            if ((11 & dirtyFlags) != 0 && bannerInfo != null) {
                phone = bannerInfo.phone;
            } else {
                phone = null;
            }
        } else {
            phone = null;
        }
        // Mask 13 is bits 1, 4 and 8. With flags 2 (phone only), 13 & 2 = 0, so the balance text
        // is skipped.
        if ((13 & dirtyFlags) != 0) {
            if (bannerInfo != null) {
                bannerInfoString_ = bannerInfo.balance;
            } else {
                bannerInfoString_ = null;
            }
            // The balance is shown with a fixed text suffix appended by StringUtils.concatenate.
            tvBalanceBalanceJavaLangString = StringUtils.concatenate(bannerInfoString_, "积分");
        }
        // Listeners are attached only on a full rebind (bit 8), which happens after construction
        // and after each invalidateAll; the callback objects themselves never change.
        if ((dirtyFlags & 8) != 0) {
            ImageLoader.setOnClick(this.ivSetting, this.mCallback33);
            ImageLoader.setOnClick(this.avatar, this.mCallback34);
            ImageLoader.setOnClick(this.ivMessage, this.mCallback35);
            ImageLoader.setOnClick(this.mboundView10, this.mCallback32);
            ImageLoader.setOnClick(this.mboundView2, this.mCallback38);
            ImageLoader.setOnClick(this.mboundView7, this.mCallback31);
            ImageLoader.setOnClick(this.mboundView8, this.mCallback30);
            ImageLoader.setOnClick(this.rlWallet, this.mCallback36);
            ImageLoader.setOnClick(this.tvName, this.mCallback37);
        }
        if ((11 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvName, phone);
        }
        if ((13 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvBalance, tvBalanceBalanceJavaLangString);
        }
    }
}
