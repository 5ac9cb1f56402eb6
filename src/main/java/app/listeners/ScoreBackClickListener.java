/*
 * Back button handler that only finishes the score-detail screen, with no event logged and nothing
 * saved.
 */
package app.listeners;

import android.view.View;

import com.melravan.hyb.ui.activity.ScoreDetailActivity;

public final class ScoreBackClickListener implements View.OnClickListener {
    public final ScoreDetailActivity activity;

    public ScoreBackClickListener(ScoreDetailActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.activity.finish();
    }
}
