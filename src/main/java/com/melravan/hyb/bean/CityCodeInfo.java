package com.melravan.hyb.bean;

/**
 * One entry of the backend's city list: a city name and its code.
 */
public class CityCodeInfo {
    private String cityName;
    /**
     * A string, so the code is passed on exactly as received.
     */
    private String cityCode;

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }
}
