/*
 * Response envelope: metadata, success flag, error code and message, and a payload obj of type T.
 */
package com.sf.appupdater.entity;

public class Result<T> {
    public String business;
    public String version;
    public String date;
    public boolean success;
    public int errorCode;
    public String errorMessage;
    public T obj;
}
