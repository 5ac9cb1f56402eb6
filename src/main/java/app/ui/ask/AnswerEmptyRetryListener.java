/*
 * Retries the first page of the user's answers from the error view: it shows the loading state,
 * then calls loadPage(0), whose callback replaces that state with content, empty or error.
 */
package app.ui.ask;

import android.view.View;

public final class AnswerEmptyRetryListener implements View.OnClickListener {
    public final MyAnswerFragment fragment;

    public AnswerEmptyRetryListener(MyAnswerFragment myAnswerFragment) {
        this.fragment = myAnswerFragment;
    }

    @Override
    public final void onClick(View view) {
        MyAnswerFragment myAnswerFragment = this.fragment;
        myAnswerFragment.stateLayout.showLoading();
        myAnswerFragment.loadPage(0);
    }
}
