/*
 * Plain bean with a no-argument constructor and a getter and setter for every field, so code can
 * build an empty instance and fill it field by field. It does no checks or conversions.
 */
package com.melravan.hyb.bean;

import java.io.Serializable;

/**
 * One advertisement or campaign; also the row of the AdActivity table (see AppDatabase_Impl).
 * Serializable because it travels as the "AdActivity" extra to the advertisement screen.
 * location: 1 splash, 2 home popup, 3 home banner, 4 home top ad.
 */
public class AdActivity implements Serializable {
    /**
     * Stays 0 until setId is called.
     */
    private long id;
    private String name;
    /**
     * Expected to hold one of the four codes listed above, but no code here checks the range.
     */
    private int location;
    private String iconLink;
    private String h5Link;
    /**
     * The start, end, create and update times are kept as strings exactly as set, and this class
     * never parses or compares them.
     */
    private String startTime;
    private String endTime;
    private long amount;
    private long total;
    private String createTime;
    private String updateTime;
    /**
     * Because this boolean is named isDelete, its accessors are isDelete() and setDelete(). This
     * follows the bean rule that drops the "is" prefix for boolean properties.
     */
    private boolean isDelete;
    private int priority;
    private int status;

    /**
     * Every field starts at its default value: 0, false or null.
     */
    public AdActivity() {
    }

    public long getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getH5Link() {
        return h5Link;
    }

    public String getIconLink() {
        return iconLink;
    }

    public long getId() {
        return id;
    }

    public int getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public int getPriority() {
        return priority;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public long getTotal() {
        return total;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Pairs with the getter isDelete, so a bean reader sees one property named delete.
     */
    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setH5Link(String h5Link) {
        this.h5Link = h5Link;
    }

    public void setIconLink(String iconLink) {
        this.iconLink = iconLink;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
