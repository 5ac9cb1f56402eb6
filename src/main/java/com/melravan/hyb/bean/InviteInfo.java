package com.melravan.hyb.bean;

/**
 * Invitation summary: how many friends signed up and the points earned by inviting them.
 */
public class InviteInfo {
    /**
     * Both stay 0 when the reply leaves them out.
     */
    private long amount;
    private long points;

    public long getAmount() {
        return amount;
    }

    public long getPoints() {
        return points;
    }
}
