/*
 * One row for a sectioned list built on JSectionEntity. A row carries either month totals (month,
 * win, cost, as in MonthPoints) or a single Points entry. Which fields a caller fills is up to it.
 */
package com.melravan.hyb.data.vo;

import com.chad.library.adapter.base.entity.JSectionEntity;

import com.melravan.hyb.bean.Points;

public class SectionPoints extends JSectionEntity {
    /**
     * Set only by the constructor and never changed, so a row cannot switch between header and
     * item after it is created.
     */
    private boolean isHeader;

    private String month;
    private double win; // 赚钱上
    private double cost; // 花销

    private Points points;

    public SectionPoints(boolean isHeader) {
        this.isHeader = isHeader;
    }

    public double getCost() {
        return cost;
    }

    public String getMonth() {
        return month;
    }

    public Points getPoints() {
        return points;
    }

    public double getWin() {
        return win;
    }

    /**
     * Overrides the library's hook, which reports whether this row is a section header.
     */
    @Override
    public boolean isHeader() {
        return isHeader;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setPoints(Points points) {
        this.points = points;
    }

    public void setWin(double win) {
        this.win = win;
    }
}
