/*
 * Click handler that closes the change-city screen by finishing the activity passed to its
 * constructor.
 */
package app.listeners;

import android.view.View;

import com.melravan.hyb.ui.activity.ChangeCityActivity;

public class ChangeCityCloseListener implements View.OnClickListener{

    public final ChangeCityActivity activity;

    public ChangeCityCloseListener(ChangeCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
