/*
 * Opens a photo bottom sheet over the ask-road screen on click, after logging analytics event
 * "4-6", and wires the sheet's callback to a PhotoPickerCallback bound to the same activity.
 */
package app.listeners;

import android.view.View;

import com.melravan.hyb.ui.activity.AskRoadActivity;
import com.umeng.analytics.MobclickAgent;
import ui.dialog.PhotoBottomSheet;

import java.util.Objects;

public final class AskRoadPhotoClickListener implements View.OnClickListener {
    public final AskRoadActivity activity;

    @Override
    public final void onClick(View view) {
        AskRoadActivity activity = this.activity;
        Objects.requireNonNull(activity);
        MobclickAgent.onEvent(activity, "4-6");
        PhotoBottomSheet photoBottomSheet = new PhotoBottomSheet(activity);
        photoBottomSheet.show();
        // The callback field is assigned after show(), within the same click handler.
        photoBottomSheet.listener = new PhotoPickerCallback(activity);
    }

    public AskRoadPhotoClickListener(AskRoadActivity activity) {
        this.activity = activity;
    }
}
