/*
 * Shows a province/city picker for choosing a home city. initData refreshes the shared city-code
 * cache and starts a worker thread. That thread reads province.json from assets and maps each
 * array element to a JsonBean with Gson. It then builds one list of city names per province and
 * posts message 2, and the main-thread handler builds and shows the two-level picker from those
 * lists. Message 3, sent on a parse error, clears isPickerShowing. Selection, cancel and dismiss
 * go to listener classes given this activity, which also exposes the APIs and DAO fetched in
 * beforeBinding.
 */
package com.melravan.hyb.ui.activity;

import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.data.dao.UserDao;
import app.databinding.TitleBarBaseBinding;
import app.di.component.AppComponentImpl;
import app.net.api.QuestionApi;
import app.net.api.UserAccountApi;
import app.cache.CityCodeCache;
import app.listeners.ChangeCityCloseListener;
import app.listeners.ChangeCityHolder;
import app.listeners.ChangeCityPickerListener;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.melravan.hyb.MyApplication;
import com.melravan.hyb.R;
import com.melravan.hyb.base.BaseBindActivity;
import com.melravan.hyb.bean.JsonBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class ChangeCityActivity extends BaseBindActivity<TitleBarBaseBinding> {
    public String tag = "ChangeCityActivity";

    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }

    public QuestionApi cityPresenter;
    public UserDao addressPresenter;

    public UserAccountApi userAccountApi;

    public List<JsonBean> jsonBeans = new ArrayList<>();
    public ArrayList<ArrayList<String>> cities = new ArrayList<>();
    /**
     * Set to true when message 2 builds the picker and cleared by message 3.
     */
    public boolean isPickerShowing = false;

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    ChangeCityActivity activity = ChangeCityActivity.this;
                    activity.isPickerShowing = true;
                    ChangeCityPickerListener listener = new ChangeCityPickerListener(activity);
                    // The picker is configured directly through PickerOptions. It is not a dialog
                    // and not cancelable, shows seven rows with content text size 20 and line
                    // spacing 3.0, and sends cancel to ChangeCityCloseListener.
                    PickerOptions options = new PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS);
                    options.context = activity;
                    options.optionsSelectListener = listener;
                    options.textContentTitle = "请选择城市";
                    options.dividerColor = ContextCompat.getColor(activity, R.color.c_999);
                    options.isDialog = false;
                    options.cancelable = false;
                    options.cancelListener = new ChangeCityCloseListener(activity);
                    options.textColorCenter = Color.BLACK;
                    options.textSizeContent = 20;
                    options.itemsVisibleCount = 7;
                    options.lineSpacingMultiplier = 3.0F;
                    OptionsPickerView picker = new OptionsPickerView<>(options);
                    // jsonBeans is the first level and cities the second. cities.get(i) must be
                    // the city list of jsonBeans.get(i), and the worker keeps this by adding one
                    // list per province in the same order.
                    picker.setPicker(activity.jsonBeans, activity.cities);
                    picker.setOnDismissListener(new ChangeCityHolder(activity));
                    picker.show();
                    break;
                case 3:
                    isPickerShowing = false;
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void beforeBinding() {
        AppComponentImpl repositoryComponent = (AppComponentImpl) MyApplication.instance.appComponent;
        cityPresenter = repositoryComponent.questionApiProvider.get();
        addressPresenter = repositoryComponent.userDaoProvider.get();
        userAccountApi = repositoryComponent.userAccountApiProvider.get();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_city;
    }

    @Override
    public void initData() {
        binding.titleBar.titleText.setText("请选择常驻城市");

        // Passing null means no callback: nothing on this screen waits for the refresh to finish.
        CityCodeCache.getInstance().refreshCityCodes(null);

        //解析省市区JSON数据
        new Thread(new Runnable() {
            @Override
            public void run() {
                ChangeCityActivity activity = ChangeCityActivity.this;
                //读取assets中的json数据
                StringBuilder stringBuilder = new StringBuilder();
                // Lines are concatenated with no separator, which JSON tolerates. An IOException
                // leaves the text empty or partial, and the parse below then fails.
                try {
                    AssetManager assetManager = activity.getAssets();
                    BufferedReader bf = new BufferedReader(new InputStreamReader(
                            assetManager.open("province.json")));
                    String line;
                    while ((line = bf.readLine()) != null) {
                        stringBuilder.append(line);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                String JsonData = stringBuilder.toString();

                //Gson 解析
                ArrayList<JsonBean> jsonBeans = new ArrayList<>();
                // Each element is turned back into a string and mapped by Gson. A parse error
                // sends message 3, but the run continues. Beans parsed before the error are kept
                // and message 2 still follows, so the handler clears the flag, then sets it again
                // and opens the picker with what was read.
                try {
                    JSONArray data = new JSONArray(JsonData);
                    Gson gson = new Gson();
                    for (int i = 0; i < data.length(); i++) {
                        JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                        jsonBeans.add(entity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    activity.handler.sendEmptyMessage(3);
                }

                // jsonBeans is replaced with the new list, while cities, created with the
                // activity, is appended to in place.
                activity.jsonBeans = jsonBeans;
                // Each province's city names are collected in order into one list appended to
                // cities; for example, a province with cities A and B adds [A, B]. Only names
                // reach cities, so the picker has two levels.
                for (int i = 0; i < jsonBeans.size(); i++) {//遍历省份
                    ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
                    ArrayList<ArrayList<String>> area_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）
                    for (int c = 0; c < jsonBeans.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                        String cityName = jsonBeans.get(i).getCityList().get(c).getName();
                        cityList.add(cityName);//添加城市

                        ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表
                        city_AreaList.addAll(jsonBeans.get(i).getCityList().get(c).getArea());//获取该城市下的所有地区列表

                        area_AreaList.add(city_AreaList);
                    }
                    /**
                     * 添加城市数据
                     */
                    activity.cities.add(cityList);
                }
                // Posted after all lists are built, so the handler builds the picker from complete
                // data on the main thread.
                activity.handler.sendEmptyMessage(2);//数据初始化
            }
        }).start();// 子线程中解析省市区数据
    }
}
