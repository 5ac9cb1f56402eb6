/*
 * Click handler in the answer dialog that hides its help icon, logo icon and loading bar and marks
 * the activity as having no answer image.
 */
package app.listeners;

import android.view.View;

import com.melravan.hyb.ui.activity.QuestionDetailActivity;

public final class QuestionDetailHideViewsListener implements View.OnClickListener {
    public final QuestionDetailActivity activity;
    public QuestionDetailHideViewsListener(QuestionDetailActivity activity) { this.activity = activity; }
    @Override public final void onClick(View v) {
        activity.answerDialogBinding.helpIcon.setVisibility(View.GONE);
        activity.answerDialogBinding.logoIcon.setVisibility(View.GONE);
        activity.answerDialogBinding.loadingBar.setVisibility(View.GONE);
        // Reset on each click, even when no image was set.
        activity.hasAnswerImage = false;
    }
}
