/*
 * Long-press listener for the image viewer that ignores the press; the shared instance is what
 * makes long presses in the viewer do nothing.
 */
package app.ui.util;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener;

public final class EmptyCallback implements OnImageViewerLongPressListener {

    public static final EmptyCallback INSTANCE = new EmptyCallback();

    @Override
    public void onLongPressed(BasePopupView popupView, int position) {
        // Intentionally does nothing.
    }
}
