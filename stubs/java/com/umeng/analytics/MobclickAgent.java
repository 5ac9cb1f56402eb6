// A plain stand-in for Umeng analytics' MobclickAgent, for running the app without the Umeng SDK:
// only the members this app calls. Events are written to the log (tag "MobclickAgent") instead of
// being sent to Umeng.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    public static void onEvent(Context context, String eventId) {
        Log.i("MobclickAgent", "onEvent " + eventId + " from " + context.getClass().getSimpleName());
    }
}
