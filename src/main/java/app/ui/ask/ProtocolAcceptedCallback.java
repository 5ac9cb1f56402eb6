/*
 * Runs as a permission-library Action: it ignores the list it receives, navigates to the login
 * screen and records hasHandleProtocol as true in PreferenceStore.
 */
package app.ui.ask;

import com.melravan.hyb.ui.fragment.WelcomeFragment;

import app.ui.util.PreferenceStore;

import com.yanzhenjie.permission.Action;

import java.util.List;

//跳转登录页并记录已处理协议
public final class ProtocolAcceptedCallback implements Action {
    public final WelcomeFragment fragment;

    public ProtocolAcceptedCallback(WelcomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAction(Object obj) {
        WelcomeFragment welcomeFragment = this.fragment;
        List list = (List) obj;
        welcomeFragment.navigateToLogin();
        // The boolean is boxed and passed through the Object overload of putValue.
        PreferenceStore.getInstance().putValue("hasHandleProtocol", (Object) true);
    }
}
