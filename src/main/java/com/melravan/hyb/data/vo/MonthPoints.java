/*
 * One month's summary of points: the month label, the amount earned (win), the amount spent
 * (cost), and the list of Points entries that make up that month's flow. Totals and list are set
 * independently, so nothing here keeps win or cost equal to the sum of the flow.
 */
package com.melravan.hyb.data.vo;

import com.melravan.hyb.bean.Points;

import java.util.List;

public class MonthPoints {
    private String month;
    private double win; // 赚钱上
    private double cost; // 花销

    private List<Points> flow;  // 流水

    public double getCost() {
        return cost;
    }

    public List<Points> getFlow() {
        return flow;
    }

    public String getMonth() {
        return month;
    }

    public double getWin() {
        return win;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public void setFlow(List<Points> flow) {
        this.flow = flow;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setWin(double win) {
        this.win = win;
    }
}
