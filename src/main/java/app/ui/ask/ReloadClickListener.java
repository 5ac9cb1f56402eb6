/*
 * Puts the points StateLayout back into its loading view and then reloads page 0 of the points
 * list.
 */
package app.ui.ask;

import android.view.View;

//重置 StateLayout 的状态后，从第 0 页重新加载数据。
public final class ReloadClickListener implements View.OnClickListener {
    public final PointsFragment fragment;

    @Override
    public final void onClick(View view) {
        PointsFragment fragment = this.fragment;
        fragment.stateLayout.showLoading();
        fragment.loadPage(0);
    }

    public ReloadClickListener(PointsFragment fragment) {
        this.fragment = fragment;
    }
}
