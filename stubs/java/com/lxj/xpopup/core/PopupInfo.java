/*
 * Stand-in for XPopup 2.x's PopupInfo: the options of one popup (what XPopup.Builder sets), only
 * those this app sets.
 */
package com.lxj.xpopup.core;

public class PopupInfo {
    /** Back closes the popup. */
    public Boolean isDismissOnBackPressed = true;
    /** A tap outside the popup's content closes it. */
    public Boolean isDismissOnTouchOutside = true;
    /** ConfirmPopupView closes itself after its confirm listener ran. */
    public Boolean autoDismiss = true;
    /** After dismiss the popup lets go of its window and options, so it cannot be shown again. */
    public boolean isDestroyOnDismiss = false;
}
