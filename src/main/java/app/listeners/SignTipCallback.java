/*
 * When a popup is confirmed, logs one of two analytics events chosen by the showTip flag given at
 * construction. It then saves that same flag under the "sign_tip" preference key.
 */
package app.listeners;

import com.melravan.hyb.ui.activity.SignActivity;
import com.umeng.analytics.MobclickAgent;

import app.ui.util.PreferenceStore;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.Objects;

public final class SignTipCallback implements OnConfirmListener {

    public final SignActivity activity;

    public final boolean showTip;

    public SignTipCallback(SignActivity activity, boolean showTip) {
        this.activity = activity;
        this.showTip = showTip;
    }

    @Override
    public final void onConfirm() {
        SignActivity activity = this.activity;
        boolean showTip = this.showTip;
        Objects.requireNonNull(activity);
        if (showTip) {
            MobclickAgent.onEvent(activity, "7-8");
        } else {
            MobclickAgent.onEvent(activity, "7-6");
        }
        // The stored value is the constructor flag itself, so confirming with showTip true stores
        // true and false stores false.
        PreferenceStore.getInstance().putValue("sign_tip", showTip);
    }
}
