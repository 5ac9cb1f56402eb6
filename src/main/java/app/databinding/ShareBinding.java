/*
 * Binds a share layout whose three rows act through onItemClick. The first row builds an
 * invitation link from the current user and the time and sends it to a share screen in another
 * app; the other two only log analytics events. The view model is held only so its activity can be
 * reached at click time, and executeBindings only attaches listeners, during a full rebind.
 */
package app.databinding;

import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import app.ui.click.PositionClickListener;
import app.util.ImageLoader;
import ui.dialog.ListViewModel;

import com.melravan.hyb.BR;
import com.melravan.hyb.MyApplication;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ShareBinding extends ViewModelBinding implements PositionClickListener.Listener {

    public final View.OnClickListener mcallback1;
    public final View.OnClickListener mcallback2;
    public final View.OnClickListener mcallback3;
    /**
     * Bit 0x1 marks a new view model and 0x2 a full rebind; executeBindings tests only 0x2.
     */
    public long mDirtyFlags = -1L;
    
    public final LinearLayout mbase;
    public final LinearLayout mcarInfoContent;
    public final LinearLayout isLogin;
    public final LinearLayout isReverse;

    public ShareBinding(@androidx.annotation.NonNull DataBindingComponent pack, @androidx.annotation.NonNull View booter) {
        // Four slots, all plain rows with no include or id table, so null is passed for both.
        this(pack, booter, mapBindings(pack, booter, 4, null, null));
    }

    private ShareBinding(DataBindingComponent toolsbind, View uprooting, Object[] os) {
        // 0 observable slots: the view model is never registered for property changes.
        super(toolsbind, uprooting, 0);
        this.mbase = (LinearLayout) os[0];
        this.mbase.setTag((Object)null);
        this.mcarInfoContent = (LinearLayout) os[1];
        this.mcarInfoContent.setTag((Object)null);
        this.isLogin = (LinearLayout) os[2];
        this.isLogin.setTag((Object)null);
        this.isReverse = (LinearLayout) os[3];
        this.isReverse.setTag((Object)null);
        uprooting.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Here each listener's number matches its field suffix and a case in onItemClick.
        this.mcallback2 = new PositionClickListener(this, 2);
        this.mcallback3 = new PositionClickListener(this, 3);
        this.mcallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }
    
    @Override
    public boolean setVariable(int index, Object value) {
        boolean setVariable = true;
        // BR.viewModel is the generated id of the viewModel variable.
        if (BR.viewModel == index) {
            setViewModel((ListViewModel) value);
        }
        else {
            setVariable = false;
        }
        return setVariable;
    }
    
    @Override
    public void setViewModel(ListViewModel viewModel) {
        // Only the field is stored; without updateRegistration, later property changes on the
        // model do not reach onFieldChange.
        this.mViewModel = viewModel;
        synchronized (this) {
            // executeBindings does not test 0x1, so the rebind this triggers only clears the
            // flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();                                    // 重绑定
    }
    
    /**
     * Row 1 shares the invite link, and rows 2 and 3 each log one event. All three read mViewModel
     * at click time and do nothing while it is null.
     */
    @Override
    public final void onItemClick(final int boss, View yellowmanYouDontWantTo) {
        int mysterious = boss;
        ListViewModel shiDengController = null;
        switch (mysterious) {
            case 1 :
                shiDengController = this.mViewModel;
                if ((shiDengController != null ? true : false)) {
                    com.umeng.analytics.MobclickAgent.onEvent(shiDengController.activity, "7-17");
                    // The time uses the device's default locale and time zone, in year-month-day
                    // hour:minute:second form.
                    String easyString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                    // Requires MyApplication.instance and its current user to be non-null when the
                    // row is clicked, because openId is read from them.
                    String easyUrl = String.format("http://invite.example:48070/freight/share/h5/index.html?inviteFrom=%s&inviteTime=%s",
                            MyApplication.instance.getCurrentUser().openId, easyString);
                    android.content.Intent popular = new Intent();
                    // The explicit component bypasses the chooser and targets one activity of
                    // another app; the link itself travels as plain EXTRA_TEXT with a SEND action.
                    ComponentName redshirts = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                    popular.setComponent(redshirts);
                    popular.setAction("android.intent.action.SEND");
                    popular.putExtra("android.intent.extra.TEXT", easyUrl);
                    String someDescription = "";
                    // The Kdescription extra carries the same link, with empty text as the
                    // fallback when the link is empty.
                    if (!TextUtils.isEmpty(easyUrl)) {
                        someDescription = easyUrl;
                    }
                    popular.putExtra("Kdescription", someDescription);
                    // NEW_TASK lets the target screen start in its own task.
                    popular.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    shiDengController.activity.startActivity(popular);        // 跳转
                }
                break;
            case 2 :
                shiDengController = this.mViewModel;
                if ((shiDengController != null ? true : false)) {
                    com.umeng.analytics.MobclickAgent.onEvent(shiDengController.activity, "7-18");
                }
                break;
            case 3 :
                shiDengController = this.mViewModel;
                if ((shiDengController != null ? true : false)) {
                    com.umeng.analytics.MobclickAgent.onEvent(shiDengController.activity, "7-19");
                }
                break;
        }
    }

    @Override
    public void executeBindings() {
        long heartDirtyFlags;
        synchronized (this) {
            heartDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only a full rebind from invalidateAll sets 0x2. It pairs mcarInfoContent with 1, isLogin
        // with 2 and isReverse with 3.
        if ((heartDirtyFlags & 0x2L) != 0) {
            ImageLoader.setOnClick(this.mcarInfoContent, this.mcallback1);  // 触摸操作
            ImageLoader.setOnClick(this.isLogin, this.mcallback2);   // 触摸操作
            ImageLoader.setOnClick(this.isReverse, this.mcallback3); // 触摸操作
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
            // This assigns 0x2 and replaces any 0x1, so the constructor's call makes the first
            // pass attach the listeners.
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int scoreboard, final Object stadiums, final int nuzzle) {
        // No observable slots exist, so there is never a change to react to.
        return false;
    }

}
