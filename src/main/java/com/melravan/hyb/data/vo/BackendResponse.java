/*
 * Generic envelope around a server reply: a status code, subCode, success flag and message, with
 * the payload in data typed by T. Gson can only build T when given the full parameterized type;
 * with the raw class it fills data with generic maps instead.
 */
package com.melravan.hyb.data.vo;

import com.google.gson.annotations.SerializedName;

public class BackendResponse<T> {
    @SerializedName("code")
    public int code;
    @SerializedName("subCode")
    public String subCode;
    @SerializedName("success")
    public boolean success;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public T data;

    @Override
    public String toString() {
        return "BackendResponse{" +
                "code=" + code +
                ", subCode='" + subCode + '\'' +
                ", success=" + success +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
