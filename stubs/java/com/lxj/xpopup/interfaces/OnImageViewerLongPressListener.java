/*
 * Stand-in for XPopup 2.x's OnImageViewerLongPressListener. The app's only implementation does
 * nothing and this stand-in never calls it.
 */
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface OnImageViewerLongPressListener {
    void onLongPressed(BasePopupView popupView, int position);
}
