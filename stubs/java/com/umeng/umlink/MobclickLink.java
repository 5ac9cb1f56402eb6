// A plain stand-in for Umeng link's MobclickLink, for running the app without the Umeng SDK: only
// the members this app calls. The app was never installed through a Umeng link, so the install
// parameters are always none: onInstall gets an empty map and an empty Uri, on the main looper.
package com.umeng.umlink;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class MobclickLink {
    public static void getInstallParams(Context context, final UMLinkListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInstall(new HashMap<String, String>(), Uri.EMPTY);
            }
        });
    }
}
