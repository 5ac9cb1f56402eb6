/*
 * Click handler on the ask-road screen that records an analytics event and then opens the map
 * screen so the user can pick a place.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.melravan.hyb.ui.activity.AskRoadActivity;
import com.melravan.hyb.ui.activity.MapActivity;
import com.umeng.analytics.MobclickAgent;

public final class AskRoadMapListener implements View.OnClickListener {

    public final AskRoadActivity activity;

    public AskRoadMapListener(AskRoadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        //地图
        MobclickAgent.onEvent(activity, "4-2");
        // Started for a result, so the map's reply returns to the activity's onActivityResult
        // tagged with request code 3, which that handler must check for.
        activity.startActivityForResult(new Intent(activity, MapActivity.class), 3);
    }
}
