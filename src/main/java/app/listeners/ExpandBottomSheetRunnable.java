/*
 * Runnable that forces a bottom sheet dialog into its fully expanded state instead of its default
 * peeking height.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.melravan.hyb.R;

public final class ExpandBottomSheetRunnable implements Runnable {

    public final DialogInterface dialog;

    public ExpandBottomSheetRunnable(DialogInterface dialog) {
        this.dialog = dialog;
    }

    /**
     * The dialog must be a BottomSheetDialog whose design_bottom_sheet view already exists, so
     * this has to run after the dialog is shown; otherwise the cast or the lookup fails.
     */
    @Override
    public final void run() {
        // Show the bottom sheet fully expanded
        BottomSheetBehavior.from((FrameLayout) ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
