/*
 * On confirm, logs the user out: it clears the static login flag, the user and token tables, the
 * isLogin preference and the car info. It then starts MainActivity and finishes every activity
 * held in the stack manager.
 */
package app.ui.util;

import android.app.Activity;
import android.content.Intent;

import app.activity.stack.ActivityStackManager;

import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.melravan.hyb.MainActivity;
import com.melravan.hyb.MyApplication;

public final class LogoutCallback implements OnConfirmListener {

    public final Activity activity;

    @Override
    public final void onConfirm() {
        Activity act = this.activity;

        // Cleared first, so any code that checks this flag sees the user as logged out.
        DialogManager.loggedIn = false;

        MyApplication app = MyApplication.instance;
        app.userDao.deleteAll();
        app.tokenDao.deleteAll();

        // Also resets the stored flag, which outlives the process, unlike the static one.
        PreferenceStore.getInstance().putValue("isLogin", Boolean.FALSE);

        app.setCarInfo(null);

        act.startActivity(new Intent(act, MainActivity.class));

        ActivityStackManager mgr = ActivityStackManager.getInstance();
        try {
            for (Activity task :
                        mgr.activityStack) {
                if (task != null) {
                    task.finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stack is emptied in finally, so it is cleared even if finishing an activity
            // throws.
            mgr.activityStack.clear();
        }
    }

    public LogoutCallback(Activity activity) {
        this.activity = activity;
    }

}
