/*
 * Process-wide holder for a NavController that navigates by action id, with or without a Bundle of
 * arguments. The caller must assign navController; until then, and after reset, both navigate
 * methods return without doing anything. Navigation errors, such as an action that is not valid
 * from the current destination, are logged instead of thrown.
 */
package app.ui.util;

import android.os.Bundle;

import androidx.navigation.NavController;

/**
 * Navigation工具类
 */
public class NavigationHelper {
    public static NavigationHelper instance;

    public NavController navController;


    public void navigateTo(int actionId) {
        if (navController == null) {
            return;
        }
        try {
            navController.navigate(actionId, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void navigateWithArgs(int actionId, Bundle args) {
        if (navController == null) {
            return;
        }
        try {
            navController.navigate(actionId, args);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops the login flow's controller once its activity is left behind, so later calls are
     * ignored instead of reaching a finished activity.
     */
    public void reset() {
        navController = null;
    }

    /**
     * Double-checked lazy creation of the single instance.
     */
    public static NavigationHelper getInstance(){
        if (instance == null){
            synchronized (NavigationHelper.class){
                if (instance == null){
                    instance = new NavigationHelper();
                }
            }
        }
        return instance;
    }
}
