/*
 * Switches the pager on a tab-based screen to the tab this listener was built for. It reaches the
 * pager through the title adapter's activity binding.
 */
package app.listeners;

import android.view.View;

import com.melravan.hyb.architecture.base.BaseActivity;

import app.databinding.TabPagerBaseBinding;

public final class HelpTabClickListener implements View.OnClickListener {
    public final HelpTruckerTitleAdapter activityRef;
    /**
     * Page index fixed at construction, so each tab has its own listener instance.
     */
    public final int index;

    public HelpTabClickListener(HelpTruckerTitleAdapter activityRef, int index) {
        this.activityRef = activityRef;
        this.index = index;
    }

    public final void onClick(View view) {
        HelpTruckerTitleAdapter titleAdapter = this.activityRef;
        int tabIndex = this.index;
        BaseActivity activity = titleAdapter.activity;
        ((TabPagerBaseBinding) activity.binding).pager.setCurrentItem(tabIndex);
    }
}
