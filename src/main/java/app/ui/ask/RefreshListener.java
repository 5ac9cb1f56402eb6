/*
 * Reloads questions of the fragment's current type when the user pulls to refresh, passing 0 as
 * LoadDataRunnable and RetryClickListener do.
 */
package app.ui.ask;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

//特定的用户动作或事件（例如下拉刷新）需要响应时，在 Java 类中注册监听器并实现 onRefresh() 方法。这样，当用户执行下拉刷新时，Android 系统会自动回调这个方法，执行你定义的操作。
//实现SwipeRefreshLayout.OnRefreshListener接口
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final HelpTruckerFragment fragment;

    @Override
    public final void onRefresh() {
        HelpTruckerFragment fragment = this.fragment;
        // The spinner is not turned off here; RefreshObserver sets it from the ViewModel's
        // refreshing LiveData.
        fragment.viewModel.loadQuestions(0, fragment.type);
    }

    public RefreshListener(HelpTruckerFragment fragment) {
        this.fragment = fragment;
    }
}
