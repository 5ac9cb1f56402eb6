/*
 * Handles the register tap on the identity screen by logging an analytics event under a fixed id
 * and then calling the fragment's register method.
 */
package app.ui.ask;

import android.view.View;

import com.melravan.hyb.ui.fragment.LoginIdentityFragment;
import com.umeng.analytics.MobclickAgent;

public final class LoginIdentityClickListener implements View.OnClickListener {
    public final LoginIdentityFragment fragment;

    public LoginIdentityClickListener(LoginIdentityFragment loginIdentityFragment) {
        this.fragment = loginIdentityFragment;
    }

    @Override
    public final void onClick(View view) {
        LoginIdentityFragment loginIdentityFragment = this.fragment;
        MobclickAgent.onEvent(loginIdentityFragment.requireContext(), "1-13");
        loginIdentityFragment.register();
    }
}
