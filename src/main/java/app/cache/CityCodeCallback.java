/*
 * Retrofit callback for the city list request made by CityCodeCache.refreshCityCodes. It writes a
 * good reply back into the same preferences the cache's lookups read.
 */
package app.cache;

import app.ui.util.PreferenceStore;

import com.google.gson.Gson;
import com.melravan.hyb.bean.CityCodeInfo;
import com.melravan.hyb.data.vo.BackendResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CityCodeCallback implements Callback<BackendResponse<List<CityCodeInfo>>> {

    public final CityCodeCache owner;
    public final Runnable onStored;

    public CityCodeCallback(CityCodeCache owner, Runnable onStored) {
        this.owner = owner;
        this.onStored = onStored;
    }

    @Override
    public void onResponse(Call<BackendResponse<List<CityCodeInfo>>> call, Response<BackendResponse<List<CityCodeInfo>>> response) {
        // A reply counts only when the body exists, code is 200 and success is true. Anything else
        // leaves the stored list and date untouched, so the next refreshCityCodes call fetches
        // again.
        if (response.body() != null && response.body().code == 200 && response.body().success) {
            Gson gson = new Gson();
            // Serialising data back to JSON gives the array form that getCityCode and getCity
            // parse.
            String value = gson.toJson(response.body().data);
            PreferenceStore.getInstance().putValue("city_codes", value);
            Date today = new Date();
            String dateFormat = new SimpleDateFormat("yyyy-MM-dd").format(today);
            // Recording today's date is what stops refreshCityCodes from fetching again for the
            // rest of the day.
            PreferenceStore.getInstance().putValue("city_code_date", dateFormat);
            if (onStored != null) {
                onStored.run();
            }
        }
    }

    @Override
    public void onFailure(Call<BackendResponse<List<CityCodeInfo>>> call, Throwable t) {
    }
}
