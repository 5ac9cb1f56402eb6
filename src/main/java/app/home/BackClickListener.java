/*
 * Click handler that sends a back press to the activity of the given PersonalViewModel, as the
 * system back key would.
 */
package app.home;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    public final PersonalViewModel holder;

    @Override
    public final void onClick(View view) {
        this.holder.activity.onBackPressed();
    }

    public BackClickListener(PersonalViewModel personalViewModel) {
        this.holder = personalViewModel;
    }

}
