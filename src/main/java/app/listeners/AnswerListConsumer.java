/*
 * Runs as a permission-granted action. It opens a photo bottom sheet on the question screen and
 * routes the user's choice to a QuestionPhotoPickerListener for the same activity.
 */
package app.listeners;

import com.yanzhenjie.permission.Action;

import com.melravan.hyb.ui.activity.QuestionDetailActivity;

import ui.dialog.PhotoBottomSheet;

public class AnswerListConsumer implements Action {

    public final QuestionDetailActivity activity;

    public AnswerListConsumer(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(Object granted) {
        QuestionDetailActivity detailActivity = this.activity;
        PhotoBottomSheet dialog = new PhotoBottomSheet(detailActivity);
        dialog.show();
        // The listener is assigned right after show(), before the user can pick an option.
        dialog.listener = new QuestionPhotoPickerListener(detailActivity);
    }
}
