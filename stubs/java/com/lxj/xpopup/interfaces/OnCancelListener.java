/*
 * Stand-in for XPopup 2.x's OnCancelListener: the cancel button of a ConfirmPopupView.
 */
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
