package app.listeners;

import android.view.View;


/**
 * Click handler for a tab title that switches the ask-and-answer pager to the page index stored at
 * construction.
 */
public final class TabClickListener implements View.OnClickListener {

    public final AskAndAnswerPagerAdapter adapter;
    public final int position;

    public TabClickListener(AskAndAnswerPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // The adapter must still hold its activity with a bound binding when the click arrives.
        adapter.activity.binding.pager.setCurrentItem(position);
    }
}
