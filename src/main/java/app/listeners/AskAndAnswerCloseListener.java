/*
 * Click handler that closes the ask-and-answer screen by finishing the activity it was built with,
 * which it keeps a reference to.
 */
package app.listeners;

import android.view.View;

import com.melravan.hyb.ui.activity.AskAndAnswerActivity;

public final class AskAndAnswerCloseListener implements View.OnClickListener {

    public final AskAndAnswerActivity activity;

    public AskAndAnswerCloseListener(AskAndAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
