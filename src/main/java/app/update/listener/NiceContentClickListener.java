/*
 * Click handler for NiceContentDialog: it dismisses the dialog before calling its confirmListener,
 * so the confirm action runs after the dialog closes. With no listener set, the click only closes
 * it.
 */
package app.update.listener;

import android.view.View;

import com.melravan.hyb.ui.widget.dialog.NiceContentDialog;

public final class NiceContentClickListener implements View.OnClickListener {
    public final NiceContentDialog dialog;

    public NiceContentClickListener(NiceContentDialog niceContentDialog) {
        this.dialog = niceContentDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        NiceContentDialog.OnConfirmClickListener listener = this.dialog.confirmListener;
        if (listener != null) {
            listener.onConfirmClick(view);
        }
    }
}
