/*
 * Stand-in for XPopup 2.x's OnImageViewerLongPressListener. The app's only implementation does
 * nothing and this stand-in never calls it, so the library's onLongPressed is left out.
 */
package com.lxj.xpopup.interfaces;

public interface OnImageViewerLongPressListener {
}
