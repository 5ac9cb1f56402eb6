/*
 * Forwards the content dialog's confirm click, with its view, to a wrapped View click listener.
 * Confirm does nothing when that listener is null.
 */
package app.ui.util;

import android.view.View;

import com.melravan.hyb.ui.widget.dialog.NiceContentDialog;

public final class ContentDialogClickListener implements NiceContentDialog.OnConfirmClickListener {
    public final View.OnClickListener listener;

    @Override
    public final void onConfirmClick(View view) {
        View.OnClickListener l = this.listener;
        if (l != null) {
            l.onClick(view);
        }
    }

    public ContentDialogClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

}
