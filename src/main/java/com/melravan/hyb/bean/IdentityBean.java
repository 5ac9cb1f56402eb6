package com.melravan.hyb.bean;

/**
 * One choice of the identity dialog: title, description, and the icons for the checked and
 * unchecked state. Which entry is checked is kept by the dialog's adapter, so the flag passed to
 * the constructor is not kept.
 */
public class IdentityBean {
    /**
     * Shown while the entry is checked; unresid is the icon for the unchecked state.
     */
    private final String title;
    private final String content;
    private final int resid;
    private final int unresid;

    /**
     * checked is accepted but dropped; the adapter decides which entry shows resid.
     */
    public IdentityBean(String title, String content, boolean checked, int resid, int unresid) {
        this.title = title;
        this.content = content;
        this.resid = resid;
        this.unresid = unresid;
    }

    public String getContent() {
        return content;
    }

    public int getResid() {
        return resid;
    }

    public String getTitle() {
        return title;
    }

    public int getUnresid() {
        return unresid;
    }
}
