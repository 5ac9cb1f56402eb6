/*
 * Turns a province/city picker selection into the user's city, saves it locally through the
 * activity's address presenter and sends it to the server. The activity's jsonBeans and cities
 * lists must be loaded before a pick arrives. The reply is handled by ChangeCityRewardCallback
 * while a loading dialog is shown.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import com.melravan.hyb.MyApplication;
import com.melravan.hyb.bean.User;
import com.melravan.hyb.ui.activity.ChangeCityActivity;

import java.util.HashMap;
import java.util.Map;

import app.cache.CityCodeCache;
import app.ui.util.DialogManager;

public class ChangeCityPickerListener implements OnOptionsSelectListener {

    public final ChangeCityActivity activity;

    public ChangeCityPickerListener(ChangeCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        String provinceCode, city,
                txt = "";
        // An empty province list yields an empty province name instead of an index error; a
        // non-empty list assumes options1 is a valid position.
        if (activity.jsonBeans.size() > 0)
            //返回的分别是三个级别的选中位置
            provinceCode = activity.jsonBeans.get(options1).getPickerViewText();
        else
            provinceCode = "";

        // cities is indexed first by province and then by city, so both levels must be non-empty
        // before options2 is read.
        if (activity.cities.size() > 0 && activity.cities.get(options1).size() > 0)
            city = activity.cities.get(options1).get(options2);
        else
            city = "";

        // Avoids doubling a name that is both province and city: province "A" with city "A" gives
        // "A", while province "A" with city "B" gives "AB".
        if (!TextUtils.isEmpty(provinceCode) && provinceCode.equals(city)) {
            txt = city;
        } else {
            txt = provinceCode + city;
        }
        User user = MyApplication.instance.getCurrentUser();
        user.city = txt;
        // The code is looked up by the city name alone, not by the combined text, so an empty city
        // passes an empty name to the cache.
        user.cityCode = CityCodeCache.getInstance().getCityCode(city);
        // The local insert happens before the request and does not wait for or depend on the
        // server's answer.
        activity.addressPresenter.insert(user);
        Map<String, Object> body = new HashMap<>();
        body.put("id", user.id);
        body.put("username", user.name);
        body.put("city", user.city);
        body.put("cityCode", user.cityCode);

        DialogManager.getInstance().showLoading(activity);
        activity.userAccountApi.updateUserInfo(body).enqueue(new ChangeCityRewardCallback(activity));
    }
}
