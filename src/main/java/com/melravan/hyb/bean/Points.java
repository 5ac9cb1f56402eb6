package com.melravan.hyb.bean;

/**
 * One points-flow entry of a month; type 1 is points earned, any other type points spent.
 */
public class Points {
    private int type;
    /**
     * Kept as text; type, not the amount, tells earned from spent.
     */
    private String amount;
    private String dataSource; // 来源
    private String createTime;

    public String getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDataSource() {
        return dataSource;
    }

    public int getType() {
        return type;
    }
}
