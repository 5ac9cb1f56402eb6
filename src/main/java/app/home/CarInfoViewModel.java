/*
 * Holds the state of a vehicle-information form: option lists of DefaultDataType, the chosen
 * plate, axle, emission and energy values, and LiveData for the plate number, weight, load and
 * dimensions. The constructor takes the VehicleApi and Gson from the application's DI component,
 * so MyApplication.instance must already hold that component. parseDataTypes then uses the same
 * Gson to turn a JSON array into one of the option lists.
 */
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

public class CarInfoViewModel extends BaseObservable {
    public String TAG = CarInfoViewModel.class.getSimpleName();

    public CarInfoActivity activity;
    public List<DefaultDataType> emitStandList;
    public List<DefaultDataType> energyList;
    public List<DefaultDataType> axleNumberList;
    public List<DefaultDataType> plateColorList;
    public List<DefaultDataType> vehicleList;
    public String defaultProvince = "粤";

    public VehicleApi repository;
    public Gson gson;
    public MutableLiveData<String> plateNumberLive = new MutableLiveData<>();
    public String plateColor = "";
    public String vehicle = "";

    public MutableLiveData<String> weightLive = new MutableLiveData<>();
    public MutableLiveData<String> mloadLive = new MutableLiveData<>();
    public MutableLiveData<String> lengthLive = new MutableLiveData<>();
    public MutableLiveData<String> widthLive = new MutableLiveData<>();
    public MutableLiveData<String> heightLive = new MutableLiveData<>();

    public String axleNumber = "";
    public String emitStand = "";
    public String energy = "";
    public String[] tabTitles;
    public Resources resources;

    public int selectedTab = 0;

    public CarInfoViewModel() {
        AppComponentImpl diComponent = (AppComponentImpl) MyApplication.instance.appComponent;
        this.repository = diComponent.vehicleApiProvider.get();
        this.gson = diComponent.gsonProvider.get();

    }

    public final List<DefaultDataType> parseDataTypes(String json) {
        // The anonymous TypeToken subclass keeps the List<DefaultDataType> element type past
        // erasure; without it Gson would build plain maps instead of DefaultDataType objects.
        // Malformed JSON makes Gson throw rather than return an empty list.
        return gson.fromJson(json, new TypeToken<List<DefaultDataType>>() {
        }.getType());
    }

}
