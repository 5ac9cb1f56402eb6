/*
 * Opens the points screen from the score-detail screen with a plain explicit intent. No extras are
 * passed, and the score screen is not finished.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.melravan.hyb.ui.activity.FxPointsActivity;
import com.melravan.hyb.ui.activity.ScoreDetailActivity;

public final class OpenFxPointsClickListener implements View.OnClickListener {
    public final ScoreDetailActivity activity;

    public OpenFxPointsClickListener(ScoreDetailActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        ScoreDetailActivity scoreActivity = this.activity;
        scoreActivity.startActivity(new Intent(scoreActivity, FxPointsActivity.class));
    }
}
