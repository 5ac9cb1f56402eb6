/*
 * Stand-in for XPopup 2.x's OnConfirmListener: the confirm button of a ConfirmPopupView.
 */
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
