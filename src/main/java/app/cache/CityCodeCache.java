/*
 * Keeps a list of city names and codes as a JSON array under the preference key "city_codes" and
 * answers lookups against it in both directions. refreshCityCodes asks QuestionApi for the list at
 * most once per calendar day, going by "city_code_date". CityCodeCallback writes both keys when
 * the reply is good. The lookups read whatever is stored, so before the first good reply they
 * return "". Each lookup parses the whole stored JSON again, and nothing is kept in memory between
 * calls.
 */
package app.cache;

import android.content.SharedPreferences;
import android.text.TextUtils;

import app.di.component.AppComponentImpl;
import app.net.api.QuestionApi;
import app.ui.util.PreferenceStore;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melravan.hyb.MyApplication;
import com.melravan.hyb.bean.CityCodeInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CityCodeCache {
    /**
     * Set lazily by getInstance and then shared by every caller.
     */
    public static CityCodeCache instance;
    public QuestionApi repository;

    public CityCodeCache() {
        // MyApplication.instance and its app component must already exist before the first
        // getInstance call.
        repository = ((AppComponentImpl) MyApplication.instance.appComponent).questionApiProvider.get();
    }

    /**
     * The instance is created on first use, and the second null check under the class lock stops
     * two racing first callers from each building one.
     */
    public static CityCodeCache getInstance() {
        if (instance == null) {
            synchronized (CityCodeCache.class) {
                if (instance == null) {
                    instance = new CityCodeCache();
                }
            }
        }
        return instance;
    }

    public String getCityCode(String cityName) {
        SharedPreferences preferences = PreferenceStore.getInstance().preferences;
        // With nothing stored, the empty default makes Gson return null, which the check below
        // turns into "".
        String json = preferences.getString("city_codes", "");
        List<CityCodeInfo> codeInfoList = new Gson().fromJson(json, new TypeToken<List<CityCodeInfo>>() {
        }.getType());
        if (codeInfoList == null) {
            return "";
        }
        for (CityCodeInfo info : codeInfoList) {
            // An entry matches on an exact name or when its stored name is contained in the
            // argument, so "North Town East" finds a stored "North Town". The first matching entry
            // in list order wins when stored names overlap.
            if (info.getCityName().equals(cityName) || cityName.contains(info.getCityName())) {
                return info.getCityCode();
            }
        }
        return "";
    }

    /**
     * Returns the name of the stored city with code cityCode, or "" when nothing is stored or
     * nothing matches.
     */
    public String getCity(String cityCode) {
        SharedPreferences preferences = PreferenceStore.getInstance().preferences;
        String json = preferences.getString("city_codes", "");
        List<CityCodeInfo> codeInfoList = new Gson().fromJson(json, new TypeToken<List<CityCodeInfo>>() {
        }.getType());
        if (codeInfoList == null) {
            return "";
        }
        for (CityCodeInfo info : codeInfoList) {
            // This is an exact, case-sensitive code match, and the first matching entry wins.
            if (info.getCityCode().equals(cityCode)) {
                return info.getCityName();
            }
        }
        return "";
    }

    /**
     * Starts a network fetch when the saved date is not today's "yyyy-MM-dd" or no list is stored;
     * otherwise it does nothing. The result arrives asynchronously in CityCodeCallback, which runs
     * onStored (when not null) once the fetched list is stored.
     */
    public void refreshCityCodes(Runnable onStored) {
        SharedPreferences preferences = PreferenceStore.getInstance().preferences;
        String dateString = preferences.getString("city_code_date", "");
        Date today = new Date();
        // Today's date is formatted in the device's default time zone and compared as text with
        // the stored date.
        String dateFormat = new SimpleDateFormat("yyyy-MM-dd").format(today);
        String json = preferences.getString("city_codes", "");
        // Once a good reply has marked today, further calls on the same day do nothing, so
        // onStored does not run on those calls.
        if (!dateFormat.equals(dateString) || TextUtils.isEmpty(json)) {
            repository.getCities().enqueue(new CityCodeCallback(this, onStored));
        }
    }
}
