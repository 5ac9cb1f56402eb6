package app.home;

import android.content.res.Resources;

import androidx.databinding.BaseObservable;
import androidx.lifecycle.MutableLiveData;

import app.di.component.AppComponentImpl;
import app.net.api.VehicleApi;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melravan.hyb.MyApplication;
import com.melravan.hyb.bean.DefaultDataType;
import com.melravan.hyb.ui.activity.CarInfoActivity;

import java.util.List;

/**
 * Backing state for the car info screen; the picker lists must be filled before the select
 * listeners fire.
 */
public class CarInfoViewModel extends BaseObservable {
    public String TAG = CarInfoViewModel.class.getSimpleName();

    public CarInfoActivity activity;
    public List<DefaultDataType> provinceList;
    public List<DefaultDataType> cityList;
    public List<DefaultDataType> typeList;
    public List<DefaultDataType> colorList;
    public List<DefaultDataType> fuelList;
    /**
     * Province prefix used until the user picks another one.
     */
    public String defaultProvince = "粤";

    public VehicleApi repository;
    public Gson gson;
    public MutableLiveData<String> plateNumberLive = new MutableLiveData<>();
    public String plateNumber = "";
    public String engineNumber = "";

    public MutableLiveData<String> provinceLive = new MutableLiveData<>();
    public MutableLiveData<String> cityLive = new MutableLiveData<>();
    public MutableLiveData<String> typeLive = new MutableLiveData<>();
    public MutableLiveData<String> ownerLive = new MutableLiveData<>();
    public MutableLiveData<String> colorLive = new MutableLiveData<>();

    public String selectedType = "";
    public String selectedProvince = "";
    public String selectedCity = "";
    public String[] tabTitles;
    public Resources resources;

    /**
     * Index of the tab currently shown, starting at the first.
     */
    public int selectedTab = 0;

    public CarInfoViewModel() {
        AppComponentImpl diComponent = (AppComponentImpl) MyApplication.instance.appComponent;
        this.repository = diComponent.vehicleApiProvider.get();
        this.gson = diComponent.gsonProvider.get();

    }

    /**
     * Parses a JSON array into DefaultDataType items; the TypeToken keeps the generic element type
     * that a plain class literal would lose.
     */
    public final List<DefaultDataType> parseDataTypes(String json) {
        return gson.fromJson(json, new TypeToken<List<DefaultDataType>>() {
        }.getType());
    }

}
