/*
 * Singleton wrapper over the private SharedPreferences file pref_data that writes typed values
 * through a single putValue call.
 */
package app.ui.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.melravan.hyb.MyApplication;

/**
 * app 缓存
 * */
public class PreferenceStore {

    // 缓存文件
    public final SharedPreferences preferences;

    /**
     * Picks the editor method from the runtime type and saves with apply, which returns before the
     * disk write. Null, or a type not listed here such as Double, is silently not stored.
     */
    public void putValue(String key, Object value){
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof String){
            editor.putString(key, (String) value).apply();
        } else if (value instanceof Boolean){
            editor.putBoolean(key, (Boolean) value).apply();
        } else if (value instanceof Integer){
            editor.putInt(key, (Integer) value).apply();
        } else if (value instanceof Long){
            editor.putLong(key,(Long) value).apply();
        } else if (value instanceof Float){
            editor.putFloat(key, (Float) value).apply();
        }
    }

    public static PreferenceStore instance;

    /**
     * Needs MyApplication.instance to be set, so the store must not be created before the
     * application object exists.
     */
    public PreferenceStore() {
        this.preferences = MyApplication.instance.getSharedPreferences("pref_data",
                Context.MODE_PRIVATE);
    }

    /**
     * Double-checked lazy creation of the single instance.
     */
    public static PreferenceStore getInstance() {
        if (instance == null) {
            synchronized (PreferenceStore.class) {
                if (instance == null) {
                    instance = new PreferenceStore();
                }
            }
        }
        return instance;
    }

}
