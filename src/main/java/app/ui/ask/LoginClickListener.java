/*
 * On click, logs an analytics event, copies the fragment's token and user into the application
 * singleton, and switches a MainActivity host to its home screen.
 */
package app.ui.ask;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.melravan.hyb.MainActivity;
import com.melravan.hyb.MyApplication;
import com.melravan.hyb.ui.fragment.LoginFragment;
import com.umeng.analytics.MobclickAgent;

//LoginClickListener 类实现了 View.OnClickListener 接口，用于处理登录按钮的点击事件。
public final class LoginClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    @Override
    public final void onClick(View view) {
        LoginFragment fragment = this.fragment;
        MobclickAgent.onEvent(fragment.requireContext(), "1-1");
        MyApplication application = MyApplication.instance;
        // The token is written to the field directly while the user goes through setUser, and both
        // are in place before goHome is called.
        application.token = fragment.token;
        application.setUser(fragment.user);
        FragmentActivity activity = fragment.getActivity();
        // A host other than MainActivity, or a detached fragment with a null activity, gets no
        // navigation.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).goHome();
        }
    }

    public LoginClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }
}
