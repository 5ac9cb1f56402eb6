/*
 * Update-flow step that puts the to_new string into the right text of the About page's third line.
 */
package app.listeners;

import com.melravan.hyb.R;
import com.melravan.hyb.ui.activity.AboutActivity;

import app.update.flow.UpdateStep;

public class AboutPageCallback extends UpdateStep {
    public final AboutActivity activity;
    public AboutPageCallback(AboutActivity activity) { this.activity = activity; }
    @Override public void execute() {
        // Skipped while the activity is finishing, so a late step leaves a closing screen alone.
        if (!activity.isFinishing()) {
            activity.binding.lineThird.rightText.setText(activity.getResources().getString(R.string.to_new));
        }
    }
}
