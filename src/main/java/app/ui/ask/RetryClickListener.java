/*
 * Click handler that LoadDataRunnable attaches to the StateLayout error view: it shows the loading
 * view again and reloads questions with 0 for the current type.
 */
package app.ui.ask;

import android.view.View;

//重置 StateLayout 的状态后，从第 0 页重新加载数据。
public final class RetryClickListener implements View.OnClickListener {
    public final HelpTruckerFragment fragment;

    @Override
    public final void onClick(View view) {
        HelpTruckerFragment fragment = this.fragment;
        fragment.stateLayout.showLoading();
        fragment.viewModel.loadQuestions(0, fragment.type);
    }

    public RetryClickListener(HelpTruckerFragment fragment) {
        this.fragment = fragment;
    }
}
