/*
 * Adapts a plain click listener to the content dialog's confirm callback and forwards the clicked
 * view. A null listener makes confirm do nothing.
 */
package app.ui.util;

import android.view.View;

import com.melravan.hyb.ui.widget.dialog.NiceContentDialog;

public final class ContentClickListener implements NiceContentDialog.OnConfirmClickListener {
    public final View.OnClickListener listener;

    @Override
    public final void onConfirmClick(View view) {
        View.OnClickListener l = this.listener;
        if (l != null) {
            l.onClick(view);
        }
    }

    public ContentClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

}
