package com.melravan.hyb.bean;

/**
 * Reply to a profile update: the points it earned, 0 when none.
 */
public class RewardInfo {
    /**
     * An int field, so a reply without reward also reads as 0.
     */
    private int reward;

    public int getReward() {
        return reward;
    }
}
