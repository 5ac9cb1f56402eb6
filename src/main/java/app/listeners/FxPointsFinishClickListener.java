/*
 * Click handler that closes the points screen by finishing its activity; nothing else is saved or
 * reported.
 */
package app.listeners;

import android.view.View;

import com.melravan.hyb.ui.activity.FxPointsActivity;

public final class FxPointsFinishClickListener implements View.OnClickListener {
    public final FxPointsActivity activity;

    public FxPointsFinishClickListener(FxPointsActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.activity.finish();
    }
}
