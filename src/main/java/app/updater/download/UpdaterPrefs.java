/*
 * Wraps the "sp_app_updater" SharedPreferences file, reading the patch and config entries, user
 * id, location, channel and custom tag, and signing or verifying stored payloads. Patch and config
 * keys include versionCodeKey, so entries written under one app version code are not found once
 * the version code changes. Signed entries have the form payload:hash. The readers return null for
 * a missing entry and throw PatchException when verification fails, leaving clean-up to the
 * caller.
 */
package app.updater.download;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.sf.appupdater.entity.ConfigInfoEx;
import com.sf.appupdater.entity.PatchInfoEx;

import app.common.text.util.StringUtils;
import app.update.exception.PatchException;
import app.util.AppInfoUtils;
import common.util.HashUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 热更新相关偏好设置
 */
public class UpdaterPrefs {
    
    private static final String KEY_LOCAL_PATCH_INFO_PREFIX = "key_local_patch_info_";
    private static final String KEY_LOCAL_CONFIG_INFO_PREFIX = "key_local_config_info_";
    private static final String KEY_USER_ID = "key_user_id";
    private static final String KEY_LATITUDE = "key_latitude";
    private static final String KEY_LONGITUDE = "key_longitude";
    private static final String KEY_CHANNEL = "key_channel";
    private static final String KEY_CUSTOM_TAG = "key_custom_tag";

    public SharedPreferences prefs;
    /**
     * Example: version code 42 gives "version_code_42".
     */
    public final String versionCodeKey;

    public UpdaterPrefs(Context context) {
        final Context appContext = context.getApplicationContext();
        prefs = appContext.getSharedPreferences("sp_app_updater", Context.MODE_PRIVATE);
        versionCodeKey = StringUtils.createBuilder("version_code_").append(AppInfoUtils.getVersionCode(appContext)).toString();
    }

    public PatchInfoEx getLocalPatchInfo() throws PatchException {
        String signedPatchInfo = prefs.getString(StringUtils.createBuilder(KEY_LOCAL_PATCH_INFO_PREFIX).append(versionCodeKey).toString(),
                "");
        if (TextUtils.isEmpty(signedPatchInfo)) {
            return null;
        } else {
            String patchInfo = verifyPayload(signedPatchInfo);
            return new Gson().fromJson(patchInfo, PatchInfoEx.class);
        }
    }

    /**
     * 清除本地补丁信息
     */
    public void clearLocalPatchInfo() {
        prefs.edit().remove(StringUtils.createBuilder(KEY_LOCAL_PATCH_INFO_PREFIX).append(versionCodeKey).toString()).apply();
    }

    public ConfigInfoEx getLocalConfigInfo(String keySuffix) throws PatchException {
        String signedPatchInfo = prefs.getString(StringUtils.appendAll(StringUtils.createBuilder(KEY_LOCAL_CONFIG_INFO_PREFIX),
                versionCodeKey,
                "_",
                keySuffix), "");
        if (TextUtils.isEmpty(signedPatchInfo)) {
            return null;
        } else {
            String patchInfo = verifyPayload(signedPatchInfo);
            return new Gson().fromJson(patchInfo, ConfigInfoEx.class);
        }
    }

    public String getUserId() {
        return prefs.getString(KEY_USER_ID, "");
    }

    /**
     * Each missing coordinate defaults to "0", so with nothing stored the result is "0,0".
     */
    public String getLocation() {
        return prefs.getString(KEY_LATITUDE, "0") + ","
                + prefs.getString(KEY_LONGITUDE, "0");
    }

    public String getChannel() {
        return prefs.getString(KEY_CHANNEL, "");
    }
    public String getCustomTag(){
        // A stored tag that does not parse as a JSON object is deleted and "" is returned, so
        // later calls do not fail on it again.
        final String tag = prefs.getString(KEY_CUSTOM_TAG,"");
        if(!TextUtils.isEmpty(tag)){
            try {
                new JSONObject(tag);
                return tag;
            } catch (JSONException e) {
                e.printStackTrace();
                prefs.edit().remove(KEY_CUSTOM_TAG).apply();
            }
        }

        return "";
    }

    /**
     * 校验一下字符串是否被篡改过，通过计算hash值来检测数据是否被篡改
     *
     * @param context 需要验证的字符串
     * @return 如果未被篡改，就返回原始字符串
     * @throws PatchException 数据被篡改或格式不正确时抛出
     */
    public final String verifyPayload(String context) throws PatchException {
        // The last colon is the separator, so JSON payloads that contain colons still split
        // correctly: {"a":1}:abc gives payload {"a":1} and hash abc.
        int lastIndex = context.lastIndexOf(":");
        if (lastIndex == -1) {
            throw new PatchException("数据遭到破坏");
        }
        String localMd5 = context.substring(lastIndex + 1);
        String payloadInfo = context.substring(0, lastIndex);
        if (TextUtils.isEmpty(localMd5) || TextUtils.isEmpty(payloadInfo)) {
            throw new PatchException("数据遭到破坏");
        }
        // The hash is recomputed with HashUtils.hash and the same "AppUpdater" argument that
        // signPayload uses, so a payload signed there and left unchanged passes.
        if (localMd5.equals(HashUtils.hash(payloadInfo, "AppUpdater"))) {
            return payloadInfo;
        } else {
            throw new PatchException("数据MD5校验失败");
        }
    }

    /**
     * 给内容增加新的校验md5
     */
    public final String signPayload(String payloadInfo) {
        // Null or empty payloads are returned unchanged, with no hash appended.
        if (!TextUtils.isEmpty(payloadInfo)) {
            String md5 = HashUtils.hash(payloadInfo, "AppUpdater");
            return StringUtils.concatenate(payloadInfo, ":", md5);
        }
        return payloadInfo;
    }
}
