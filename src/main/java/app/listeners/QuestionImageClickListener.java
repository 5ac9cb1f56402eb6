/*
 * Shows the current question's first image in the image viewer, passing the header's question
 * image view and the first address from the question's image list.
 */
package app.listeners;

import android.view.View;

import com.melravan.hyb.ui.activity.QuestionDetailActivity;
import app.ui.util.DialogManager;

import java.util.Objects;

public final class QuestionImageClickListener implements View.OnClickListener {
    public final QuestionDetailActivity activity;

    @Override
    public final void onClick(View view) {
        QuestionDetailActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // get(0) needs a non-empty image list; an empty list throws IndexOutOfBoundsException.
        DialogManager.getInstance().showImageViewer(activity, activity.binding.includeHeader.ivQuestionImage, activity.question.getImageList().get(0));
    }

    public QuestionImageClickListener(QuestionDetailActivity activity) {
        this.activity = activity;
    }
}
