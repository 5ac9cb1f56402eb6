/*
 * Handles a tap on a PlateAdapter tab. It writes the tapped position into the selection owner
 * behind the adapter's listener. The previously selected tab goes back to c_d6d6d6 text on
 * bg_platname, the tapped tab gets c_ff5e34 text on bg_platname_yellow, and it becomes the new
 * selectedView.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import ui.dialog.TabSelectionHolder;

import com.melravan.hyb.R;

public final class TabClickListener implements View.OnClickListener {

    public final PlateAdapter owner;

    public final int position;

    public final PlateAdapter.PlateViewHolder holder;

    public TabClickListener(PlateAdapter owner, int position, PlateAdapter.PlateViewHolder holder) {
        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        PlateAdapter owner = this.owner;
        // The position is the one captured when the row was bound.
        int position = this.position;
        PlateAdapter.PlateViewHolder holder = this.holder;
        PlateAdapter.PlateSelectListener listener = owner.listener;
        if (listener != null) {
            ((TabSelectionHolder) listener).owner.selectedIndex = position;
        }
        // Without resources no colours change, but selectedView below is still replaced.
        if (owner.resources != null) {
            TextView tv = owner.selectedView;
            if (tv != null) {
                tv.setTextColor(owner.resources.getColor(R.color.c_d6d6d6));
                owner.selectedView.setBackgroundResource(R.drawable.bg_platname);
            }
            TextView tv2 = holder.textView;
            tv2.setTextColor(owner.resources.getColor(R.color.c_ff5e34));
            tv2.setBackgroundResource(R.drawable.bg_platname_yellow);
        }
        owner.selectedView = holder.textView;
    }
}
