/*
 * Click handler that asks the presenter held by a QuestionListCallback to open the ask-and-answer
 * screen.
 */
package app.home;

import android.view.View;

public final class AskAnswerClickListener implements View.OnClickListener {
    public final QuestionListCallback holder;

    @Override
    public final void onClick(View view) {
        holder.presenter.openAskAndAnswer();
    }

    public AskAnswerClickListener(QuestionListCallback people) {
        this.holder = people;
    }
}
