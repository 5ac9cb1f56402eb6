/*
 * Keeps one process-wide static stack of activities and a lazily created shared instance that
 * getInstance returns.
 */
package app.activity.stack;

import android.app.Activity;

import java.util.Stack;

public class ActivityStackManager {

    public static ActivityStackManager instance;
    public static final Stack<Activity> activityStack = new Stack<>();
    public static ActivityStackManager getInstance() {
        if (instance == null) {
            instance = new ActivityStackManager();
        }
        return instance;
    }
}
