/*
 * Stand-in for XPopup 2.x's PopupStatus: where a popup is between show() and dismiss().
 */
package com.lxj.xpopup.enums;

public enum PopupStatus {
    Show, Showing, Dismiss, Dismissing
}
