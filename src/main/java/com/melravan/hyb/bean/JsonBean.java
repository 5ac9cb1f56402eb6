package com.melravan.hyb.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * One province of assets/province.json, with its cities; shown by the province/city pickers.
 */
public class JsonBean implements IPickerViewData {
    private String name;
    /**
     * Null when a province in the file has no cityList, so callers must check before iterating.
     */
    private List<CityBean> cityList;

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    /**
     * The province's name, as the picker shows it.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * One city of a province, with the names of its districts.
     */
    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
