/*
 * Switches the login screen from the one-click form to the normal form after logging an analytics
 * event.
 */
package app.ui.ask;

import android.view.View;


import com.melravan.hyb.ui.fragment.LoginFragment;
import com.umeng.analytics.MobclickAgent;

//处理密码登录按钮点击事件
//password login
public final class PasswordLoginClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    @Override
    public final void onClick(View view) {
        LoginFragment fragment = this.fragment;
        MobclickAgent.onEvent(fragment.requireContext(), "1-2");
        fragment.binding.clLoginNormal.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the one-click form's space in the layout.
        fragment.binding.clLoginOneClick.setVisibility(View.INVISIBLE);
    }

    public PasswordLoginClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }
}
