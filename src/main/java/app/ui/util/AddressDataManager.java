/*
 * Loads the province, city and area data from the province.json asset into a shared singleton and
 * shows a province and city picker over it. getInstance creates the single instance and loads the
 * data using the context of the first call; later calls return that instance and ignore their
 * context. loadAddressData fills provinces with the parsed beans and cities with one list of city
 * names per province, in the same order, so a picker index points into both lists. showPicker
 * preselects the entries that match a location string and sends the chosen names back through
 * CityPickerListener.
 */
package app.ui.util;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.melravan.hyb.R;
import com.melravan.hyb.bean.JsonBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 地址数据管理器，单例模式
 */
public class AddressDataManager {
    public static volatile AddressDataManager instance;

    /**
     * Set to true at the end of loadAddressData even when the asset could not be read or parsed,
     * so a failed load is never retried and the lists stay empty.
     */
    public boolean loaded;

    public List<JsonBean> provinces;
    /**
     * cities.get(i) holds the city names of provinces.get(i), so both lists must keep the same
     * order and length for picker indexes to line up.
     */
    public ArrayList<ArrayList<String>> cities;

    public AddressDataManager() {
        this.provinces = new ArrayList<>();
        this.cities = new ArrayList<>();
        this.loaded = false;
    }

    public static synchronized AddressDataManager getInstance(Context context) {
        if (instance == null) {
            instance = new AddressDataManager();
            instance.loadAddressData(context);
        }
        return instance;
    }


    public final void loadAddressData(Context context) {
        // Repeated calls do nothing; without this guard, cities would be appended to again and
        // fall out of step with provinces.
        if (loaded) return;

        StringBuilder sb = new StringBuilder();
        try {
            // Lines are joined without separators, which is harmless for JSON. If the asset cannot
            // be opened, sb stays empty, and the parse below fails and is caught.
            InputStream in = context.getAssets().open("province.json");
            BufferedReader br = new BufferedReader(new InputStreamReader(in));
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        String json = sb.toString();

        List<JsonBean> bean = new ArrayList<>();
        try {
            // Each element is re-serialized and mapped to a JsonBean with Gson. Any error stops
            // the loop and keeps the beans added so far; for example, an empty asset yields no
            // provinces.
            JSONArray jsonArray = new JSONArray(json);
            Gson mjg = new Gson();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.optJSONObject(i);
                bean.add(mjg.fromJson(object.toString(), JsonBean.class));
            }
        }catch (Exception e){
            e.printStackTrace();
        }


        provinces = bean;

        for (int i = 0; i < bean.size(); i++) {
            ArrayList<String> _city = new ArrayList<>();
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();
            for (int c = 0; c < bean.get(i).getCityList().size(); c++) {
                String CityName = bean.get(i).getCityList().get(c).getName();
                _city.add(CityName);

                ArrayList<String> _area = new ArrayList<>(bean.get(i).getCityList().get(c).getArea());
                province_AreaList.add(_area);
            }
            cities.add(_city);
        }

        loaded = true;
    }

    public void showPicker(Context context, String location, OnAddressSelectedListener listener) {
        CityPickerListener callback = new CityPickerListener(this, listener);

        PickerOptions config = new PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS);
        config.context = context;
        config.optionsSelectListener = callback;
        config.textContentTitle = "请选择城市";
        config.dividerColor = ContextCompat.getColor(context, R.color.c_999);
        config.textColorCenter = Color.BLACK;
        config.textSizeContent = 20;
        config.itemsVisibleCount = 7;
        config.lineSpacingMultiplier = 3f;
        OptionsPickerView picker = new OptionsPickerView<>(config);
        picker.setPicker(this.provinces, this.cities);
        // Keys 0, 1 and 2 hold the province, city and area indexes. Each starts at 0, so a level
        // with no match opens on its first entry.
        HashMap<Integer, Integer> pos = new HashMap<>();
        pos.put(0, 0);
        pos.put(1, 0);
        pos.put(2, 0);
        if (!TextUtils.isEmpty(location)){
            int provPos = -1;
            for (int provIdx = 0; provIdx < provinces.size(); provIdx++) {
                String pName = provinces.get(provIdx).getName();
                // Matching is by substring and takes the first hit in list order. For example, if
                // the location contains the names of provinces 3 and 5, index 3 is used.
                if (location.contains(pName)){
                    provPos = provIdx;
                    break;
                }
            }
            // Cities are searched only inside the matched province, and areas only inside the
            // matched city, so a location with no province match keeps every index at 0.
            if (provPos != -1){
                pos.put(0,provPos);
                List<JsonBean.CityBean> cityInProv = this.provinces.get(provPos).getCityList();
                int cityPos = -1;
                for (int cityIdx = 0; cityIdx < cityInProv.size(); cityIdx++) {
                    String cName = cityInProv.get(cityIdx).getName();
                    if (location.contains(cName)){
                        cityPos = cityIdx;
                        break;
                    }
                }
                if (cityPos != -1){
                    pos.put(1,cityPos);
                    List<String> area = cityInProv.get(cityPos).getArea();
                    int areaPos = -1;
                    for (int aIdx = 0; aIdx < area.size(); aIdx++) {
                        String aName = area.get(aIdx);
                        if (location.contains(aName)){
                            areaPos = aIdx;
                            break;
                        }
                    }
                    if (areaPos != -1){
                        pos.put(2,areaPos);
                    }
                }
            }
        }
        int p = pos.get(0) == null?0:pos.get(0);
        int s = pos.get(1) == null?0:pos.get(1);
        int t = pos.get(2) == null?0:pos.get(2);
        // The indexes are written into the picker's own options and applied with reSetCurrentItems
        // before show, so the wheels open on the matched entries.
        PickerOptions pickerOptions = picker.mPickerOptions;
        pickerOptions.option1 = p;
        pickerOptions.option2 = s;
        pickerOptions.option3 = t;
        picker.reSetCurrentItems();
        picker.show();
    }

    public interface OnAddressSelectedListener {
        void onSelected(String province, String city);
    }
}
