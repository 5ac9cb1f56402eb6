// A plain stand-in for Umeng share's UMShareAPI, for running the app without the Umeng SDK: only
// the members this app calls. Nothing is shared, so no share activity ever returns a result to
// hand on.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * Empty here, whereas Umeng's hands the result to the handler of the platform being shared to.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
