/*
 * Describes the person who asked a question, as nested under the "user" key of a Question. It
 * holds a profile (nick name, avatar, merit score) plus vehicle details (plate and three size
 * values). Fastjson and Gson both map the JSON key "headImgUrl" onto avatar. The other fields use
 * their own names as keys.
 */
package com.melravan.hyb.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Questioner implements Serializable {
    private String nickName;
    /**
     * Both annotations must keep the same key; otherwise the two JSON libraries would read the
     * avatar URL from different fields.
     */
    @JSONField(name = "headImgUrl")
    @SerializedName("headImgUrl")
    private String avatar;  // 头像
    private int merit; // 功德积分
    private String licenseNo;  // 车牌号
    /**
     * Height, weight and width are kept as raw strings, so no unit or number parsing happens here
     * and any format the server sends passes through unchanged.
     */
    private String carHeight;
    private String carWeight;
    private String carWidth;
    private String openId;

    public String getAvatar() {
        return avatar;
    }

    public String getCarHeight() {
        return carHeight;
    }

    public String getCarWeight() {
        return carWeight;
    }

    public String getCarWidth() {
        return carWidth;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public int getMerit() {
        return merit;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOpenId() {
        return openId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCarHeight(String carHeight) {
        this.carHeight = carHeight;
    }

    public void setCarWeight(String carWeight) {
        this.carWeight = carWeight;
    }

    public void setCarWidth(String carWidth) {
        this.carWidth = carWidth;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public void setMerit(int merit) {
        this.merit = merit;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
