/*
 * Moves the score-detail view pager to the tab fixed when the listener was created. It reaches the
 * pager through the indicator adapter's activity binding.
 */
package app.listeners;

import android.view.View;

import com.melravan.hyb.base.BaseBindActivity;

import app.databinding.ExchangeHeaderBinding;

public final class ScoreDetailTabClickListener implements View.OnClickListener {
    public final ScoreDetailIndicatorAdapter adapter;
    /**
     * Page index for this tab, passed to setCurrentItem unchanged.
     */
    public final int index;

    public ScoreDetailTabClickListener(ScoreDetailIndicatorAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    public final void onClick(View view) {
        ScoreDetailIndicatorAdapter indicatorAdapter = this.adapter;
        int tabIndex = this.index;
        BaseBindActivity activity = indicatorAdapter.activity;
        ((ExchangeHeaderBinding) activity.binding).viewPager.setCurrentItem(tabIndex);
    }
}
