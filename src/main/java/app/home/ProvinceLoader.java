/*
 * Builds the province and city lists for the ask-road picker from the province.json asset. It
 * reads the whole file into one string and turns each array entry into a JsonBean with Gson. That
 * list becomes the view model's provinces, and the city names of each province are appended to
 * cities at the same index.
 */
package app.home;

import com.google.gson.Gson;

import android.content.Context;
import android.content.res.AssetManager;

import com.melravan.hyb.bean.JsonBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;

public class ProvinceLoader implements Runnable {
    public final AskRoadViewModel viewModel;

    public ProvinceLoader(AskRoadViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        Context context = viewModel.activity;
        // 获取省市区数据
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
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

        ArrayList<JsonBean> list = new ArrayList<>();

        try {
            JSONArray data = new JSONArray(JsonData);
            Gson parser = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = parser.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                list.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        viewModel.provinces = list;

        // 拆分市，区
        for (int i = 0; i < list.size(); i++) {// 遍历省份
            ArrayList<String> CityList = new ArrayList<>();// 该省的市区列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();// 该省的所有地区列表（第三极）

            for (int j = 0; j < list.get(i).getCityList().size(); j++) {// 遍历该省份的所有市
                String CityName = list.get(i).getCityList().get(j).getName();
                CityList.add(CityName);// 添加市区（第二极）

                ArrayList<String> City_AreaList = new ArrayList<>();// 该市的所有地区列表

                City_AreaList.addAll(list.get(i).getCityList().get(j).getArea());
                Province_AreaList.add(City_AreaList);// 添加该省所有地区数据
            }
            // cities is appended to, so its indexes match provinces only when it starts empty.
            viewModel.cities.add(CityList);
        }
    }
}
