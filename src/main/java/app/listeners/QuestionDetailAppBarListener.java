/*
 * Lets pull-to-refresh work on the question detail screen only while the app bar is fully
 * expanded: an offset of 0 enables the refresh layout and any negative, collapsing offset disables
 * it.
 */
package app.listeners;

import com.google.android.material.appbar.AppBarLayout;
import com.melravan.hyb.ui.activity.QuestionDetailActivity;

public final class QuestionDetailAppBarListener implements AppBarLayout.OnOffsetChangedListener {
    public final QuestionDetailActivity activity;

    @Override
    public final void onOffsetChanged(AppBarLayout layout, int offset) {
        activity.binding.refreshLayout.setEnabled(offset >= 0);
    }

    public QuestionDetailAppBarListener(QuestionDetailActivity activity) {
        this.activity = activity;
    }
}
