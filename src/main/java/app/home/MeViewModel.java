/*
 * Backs the profile screen. The constructor takes the account API and the user store from the
 * application component, loadCarInfo copies the saved car details into bound string fields, and
 * openPersonalInfo opens the personal-details screen for a result.
 */
package app.home;

import com.melravan.hyb.BR;

import androidx.databinding.BaseObservable;
import androidx.lifecycle.MutableLiveData;

import android.content.Intent;

import app.data.dao.UserDao;
import app.di.component.AppComponentImpl;
import app.net.api.UserAccountApi;
import com.melravan.hyb.MyApplication;
import com.melravan.hyb.bean.CarInfoBean;
import com.melravan.hyb.ui.activity.MeActivity;
import com.melravan.hyb.ui.activity.PersonalActivity;
import com.umeng.analytics.MobclickAgent;

import java.text.NumberFormat;

public class MeViewModel extends BaseObservable {

    public UserAccountApi userAccountApi;
    public MeActivity activity;
    public UserDao userRepository;

    public String plate;
    public String height;
    public String length;
    public String width;
    public String weight;
    public String emitStandard;
    public String vehicleType;
    public String axleNumber;

    public MeViewModel() {
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        AppComponentImpl component = (AppComponentImpl) MyApplication.instance.appComponent;
        userAccountApi = component.userAccountApiProvider.get();
        userRepository = component.userDaoProvider.get();
    }

    /**
     * When no car info is saved, nothing changes and the fields keep their previous values.
     */
    public void loadCarInfo() {
        CarInfoBean carInfo = MyApplication.instance.getCarInfo();
        if (carInfo != null) {
            // Sizes show at most two decimals and weight at most three, in the default locale's
            // number style: 4.256 gives 4.26 and 12.3456 gives 12.346, and trailing zeros are
            // dropped, so 4.0 shows as 4.
            NumberFormat nr = NumberFormat.getNumberInstance();
            nr.setMaximumFractionDigits(2);
            NumberFormat wr = NumberFormat.getNumberInstance();
            wr.setMaximumFractionDigits(3);
            plate = carInfo.getPlate();
            // Each notifyPropertyChanged call follows the field it refers to, so the field is
            // assigned before the notification goes out.
            notifyPropertyChanged(BR.plate);
            height = nr.format(carInfo.getHeight());
            notifyPropertyChanged(BR.height);
            length = nr.format(carInfo.getLength());
            notifyPropertyChanged(BR.length);
            width = nr.format(carInfo.getWidth());
            notifyPropertyChanged(BR.width);
            weight = wr.format(carInfo.getWeight());
            notifyPropertyChanged(BR.weight);
        }
    }

    public void openPersonalInfo() {
        // Records an analytics event before opening the screen; request code 2 tags the result
        // when that screen returns.
        MobclickAgent.onEvent(activity, "6-1");
        Intent intent = new Intent(activity, PersonalActivity.class);
        activity.startActivityForResult(intent, 2);
    }
}
