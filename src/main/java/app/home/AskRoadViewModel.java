/*
 * Holds the state of the ask-for-directions screen: the region text bound to the view, the city
 * and its code, the device location, the photo address and the province and city lists for the
 * picker. The constructor takes the question API from the application component. The location
 * listener, the picker listener and the network callbacks write into these public fields.
 * setRegion notifies the binding, and setCity also refreshes cityCode, so callers set both when
 * the place changes.
 */
package app.home;

import com.melravan.hyb.BR;

import androidx.databinding.BaseObservable;

import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.PoiItem;
import com.melravan.hyb.MyApplication;
import com.melravan.hyb.bean.JsonBean;
import com.melravan.hyb.ui.activity.AskRoadActivity;

import app.cache.CityCodeCache;
import app.di.component.AppComponentImpl;
import app.net.api.QuestionApi;

import java.util.ArrayList;
import java.util.List;

public class AskRoadViewModel extends BaseObservable {
    public String region;
    public PoiItem selectedPoi;
    public AMapLocation location;
    public QuestionApi repository;
    public AskRoadActivity activity;

    public int pickerIndex = 0;
    public List<JsonBean> provinces = new ArrayList<>();
    /**
     * Parallel to provinces: entry i holds the city names of province i, as built by the province
     * loader.
     */
    public ArrayList<ArrayList<String>> cities = new ArrayList<>();

    public AMapLocationClient locationClient;
    public String address = "";
    public String cityCode;
    public String city;
    /**
     * Address of the uploaded photo, sent with the question; empty when no photo is chosen.
     */
    public String picUrl = "";

    public AskRoadViewModel() {
        repository = ((AppComponentImpl) MyApplication.instance.appComponent).questionApiProvider.get();
    }

    public void setRegion(String region) {
        this.region = region;
        notifyPropertyChanged(BR.region);
    }

    public void setCity(String city) {
        this.city = city;
        cityCode = CityCodeCache.getInstance().getCityCode(city);
    }

    /**
     * Acts only on the first good fix: locationClient must be set before this fires, since it
     * stops that client. Example: province 浙江省 and city 杭州市 give region 浙江省杭州市. A failed fix or an
     * empty city leaves every field unchanged.
     */
    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation.getErrorCode() == 0 && !TextUtils.isEmpty(amapLocation.getCity())) {
                Log.i(AskRoadViewModel.class.getSimpleName(), "定位成功: ");
                location = amapLocation;
                locationClient.stopLocation();
                setRegion(amapLocation.getProvince() + amapLocation.getCity());
                setCity(amapLocation.getCity());
            } else {
                Log.i(AskRoadViewModel.class.getSimpleName(), "定位失败: ");
                //定位失败
            }
        }
    };
}
