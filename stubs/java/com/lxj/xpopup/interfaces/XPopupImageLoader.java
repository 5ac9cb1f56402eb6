/*
 * Stand-in for XPopup 2.x's XPopupImageLoader: loads the image at position into the viewer's
 * ImageView. (The library's getImageFile, used only by the viewer's save button, is left out:
 * the app turns that button off.)
 */
package com.lxj.xpopup.interfaces;

import android.widget.ImageView;

public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);
}
