/*
 * Logs an analytics event and then navigates up one level through the shared NavController.
 */
package app.ui.ask;

import android.view.View;

import androidx.navigation.NavController;

import app.ui.util.NavigationHelper;

import com.melravan.hyb.ui.fragment.SmsCodeFragment;
import com.umeng.analytics.MobclickAgent;

//向上导航：返回栈中只有一个目的地时，通过深链接 Intent 重建父级页面的任务栈并结束当前 Activity，否则直接出栈。
public final class DeepLinkClickListener implements View.OnClickListener {
    public final SmsCodeFragment fragment;

    @Override
    public final void onClick(View view) {
        MobclickAgent.onEvent(fragment.requireContext(), "1-4");
        NavController navController = NavigationHelper.getInstance().navController;
        // Unlike BackClickListener there is no null check, so a NavController must be registered
        // with NavigationHelper before this click runs.
        navController.navigateUp();
    }

    public DeepLinkClickListener(SmsCodeFragment fragment) {
        this.fragment = fragment;
    }
}
