/*
 * Cancel handler for the popup shown when a sign-in switch is toggled. It logs one of two events
 * chosen by the attempted state, then sets the switch back to the opposite of that state.
 */
package app.listeners;

import com.lxj.xpopup.interfaces.OnCancelListener;

import android.widget.CompoundButton;

import com.melravan.hyb.ui.activity.SignActivity;
import com.umeng.analytics.MobclickAgent;

public final class SignCancelListener implements OnCancelListener {
    public final SignActivity activity;
    public final boolean checked;
    public final CompoundButton checkBox;

    public SignCancelListener(SignActivity activity, boolean checked, CompoundButton checkBox) {
        this.activity = activity;
        this.checked = checked;
        this.checkBox = checkBox;
    }

    public final void onCancel() {
        SignActivity signActivity = this.activity;
        CompoundButton button = this.checkBox;

        if (checked) {
            MobclickAgent.onEvent(signActivity, "7-7");
        } else {
            MobclickAgent.onEvent(signActivity, "7-5");
        }

        // The reversal (checked true becomes false, and the reverse) undoes the toggle the user
        // did not confirm.
        button.setChecked(!checked);
    }
}
