/*
 * Mirrors the ViewModel's refreshing LiveData onto the swipe refresh spinner.
 */
package app.ui.ask;

import androidx.lifecycle.Observer;


//用于处理 ViewModel 中的 refreshing LiveData 并控制 SwipeRefreshLayout 的刷新状态。
public final class RefreshObserver implements Observer {
    public final HelpTruckerFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        Boolean refreshing = (Boolean) obj;
        // The value is unboxed here, so a null posted to the LiveData would throw.
        fragment.binding.refreshLayout.setRefreshing(refreshing);
    }

    public RefreshObserver(HelpTruckerFragment fragment) {
        this.fragment = fragment;
    }
}
