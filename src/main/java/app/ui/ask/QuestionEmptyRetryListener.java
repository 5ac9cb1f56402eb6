/*
 * Retries the question list from the error view by showing the loading state and reloading page
 * one through loadPage(0).
 */
package app.ui.ask;

import android.view.View;

public final class QuestionEmptyRetryListener implements View.OnClickListener {
    public final MyAskFragment fragment;

    public QuestionEmptyRetryListener(MyAskFragment myAskFragment) {
        this.fragment = myAskFragment;
    }

    @Override
    public final void onClick(View view) {
        MyAskFragment myAskFragment = this.fragment;
        myAskFragment.stateLayout.showLoading();
        myAskFragment.loadPage(0);
    }
}
