package com.melravan.hyb.bean;

/**
 * One task of the sign-in screen. type "1".."5": daily sign-in, answer, support, invite,
 * complete the profile; done 0 means still open.
 */
public class SignTaskInfo {
    /**
     * A string, so compare it with "1" to "5", not with numbers.
     */
    private String type;
    private int done;
    private String title;
    private String remark;

    public int getDone() {
        return done;
    }

    public String getRemark() {
        return remark;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
