package app.util;

import android.content.Context;
import android.provider.Settings;

/**
 * The id the updater SDK sends as deviceId: the device's ANDROID_ID.
 */
public class DeviceId {

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
