/*
 * Hosts the navigation graph in one activity. initData styles the status bar, finds the nav host
 * fragment, and starts the graph with the isFromLogout intent extra as its start arguments. It
 * then hands the controller to NavigationHelper. Back presses on the loginName and login
 * destinations are intercepted.
 */
package com.melravan.hyb;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowInsetsController;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.databinding.FragmentContainerBinding;
import app.ui.util.NavigationHelper;
import app.util.ImageLoader;

import com.melravan.hyb.base.BaseBindActivity;
import com.melravan.hyb.ui.activity.HomeActivity;

public class MainActivity extends BaseBindActivity<FragmentContainerBinding> {

    public NavController navController;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        ImageLoader.transparentStatusBar(getWindow());
        // From API 30, the light-status-bar flag is set through the window insets controller, and
        // older versions call ImageLoader.setLightStatusBar instead.
        if (Build.VERSION.SDK_INT >= 30) {
            getWindow().getDecorView().getWindowInsetsController().setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
        } else {
            ImageLoader.setLightStatusBar(this);
        }
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        navController = navHostFragment.getNavController();
        Bundle bundle = new Bundle();
        // Defaults to false when the activity was started without this extra.
        boolean isFromLogout=getIntent().getBooleanExtra("isFromLogout",false);
        bundle.putBoolean("isFromLogout", isFromLogout);
        navController.setGraph(R.xml.nav_graph, bundle);
        NavigationHelper.getInstance().navController = navController;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Destinations are matched by label text. On loginName, back navigates to login, and
            // on login it finishes the activity, both returning without calling super.
            if ("loginName".contentEquals(navController.getCurrentDestination().getLabel())) {
                NavigationHelper.getInstance().navigateTo(R.id.action_login_name_to_login);
                return false;
            } else if("login".contentEquals(navController.getCurrentDestination().getLabel())){
                finish();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * finish follows startActivity, so this activity leaves the back stack once HomeActivity
     * opens.
     */
    public void goHome(){
        startActivity(new Intent(this,HomeActivity.class));
        finish();
    }
}
