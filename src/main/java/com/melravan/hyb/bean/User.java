/*
 * Holds a user profile in public fields that Gson reads and writes directly, with the JSON key
 * "username" mapped to name. It is Serializable, so it can be stored or passed whole.
 */
package com.melravan.hyb.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class User implements Serializable {
    public long id;
    @SerializedName("username")
    public String name;
    public String avatar;
    public String telephone;
    /**
     * Defaults of -1 instead of Java's 0 let code tell a gender or identity that was never set
     * apart from a real value of 0.
     */
    public int gender = -1;
    public int identity = -1;
    public String city;
    public String cityCode;
    public String openId;
    public String balance;
    public String createTime;
    public String updateTime;
    public int merit; // 功德值
    public int questions; // 提问数量

    public User() {
    }

    public User(long id) {
        this.id = id;
    }

    /**
     * The text lists every field except merit and questions.
     */
    @Override
    public String toString() {
        return "User{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", avatar='" + avatar + '\'' +
                ", telephone='" + telephone + '\'' +
                ", gender=" + gender +
                ", identity=" + identity +
                ", city='" + city + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", openId='" + openId + '\'' +
                ", balance='" + balance + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                '}';
    }
}
