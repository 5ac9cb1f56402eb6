/*
 * Pops the back stack of the shared NavController on click, and one stateless INSTANCE serves
 * every caller.
 */
package app.ui.ask;

import android.view.View;

import androidx.navigation.NavController;

import app.ui.util.NavigationHelper;

//返回按钮点击监听器
public final class BackClickListener implements View.OnClickListener {
    public static final BackClickListener INSTANCE = new BackClickListener();

    @Override
    public final void onClick(View view) {
        NavController navController = NavigationHelper.getInstance().navController;
        // Does nothing if no NavController has been registered yet.
        if (navController != null) {
            navController.popBackStack();
        }
    }
}
