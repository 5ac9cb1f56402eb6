package app.listeners;

import android.view.View;

import com.melravan.hyb.R;
import com.melravan.hyb.ui.activity.AskRoadActivity;

/**
 * Drops the chosen photo: clears the presenter's photo address, restores the add-image placeholder and
 * hides the clear button itself.
 */
public final class AskRoadClearImageListener implements View.OnClickListener {
    public final AskRoadActivity activity;

    @Override
    public final void onClick(View view) {
        AskRoadActivity activity = this.activity;
        activity.presenter.picUrl = "";
        activity.binding.photoImage.setImageResource(R.mipmap.ic_add_image);
        // 8 is View.GONE, so the clear button takes no layout space until a new photo is set.
        view.setVisibility(View.GONE);
    }

    public AskRoadClearImageListener(AskRoadActivity activity) {
        this.activity = activity;
    }
}
