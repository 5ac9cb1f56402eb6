/*
 * Handles a tap on a DialogListAdapter option. It stores the tapped position in the selection
 * owner reached through the adapter's listener. It then returns the previously selected name to
 * the normal colour, colours the tapped name as selected and makes it the new selectedView.
 * Recolouring is skipped while the adapter has no resources, but selectedView is still updated.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import ui.dialog.SelectionHolder;

import com.melravan.hyb.R;

public final class OptionClickListener implements View.OnClickListener {

    public final DialogListAdapter owner;

    public final int position;

    public final DialogListAdapter.ItemHolder holder;

    public OptionClickListener(DialogListAdapter owner, int position, DialogListAdapter.ItemHolder holder) {
        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        DialogListAdapter owner = this.owner;
        int position = this.position;
        DialogListAdapter.ItemHolder holder = this.holder;
        DialogListAdapter.ItemSelectListener listener = owner.listener;
        if (listener != null) {
            ((SelectionHolder) listener).owner.selectedIndex = position;
        }
        if (owner.resources != null) {
            TextView tv = owner.selectedView;
            if (tv != null) {
                tv.setTextColor(owner.resources.getColor(R.color.infoColor_333));
            }
            holder.nameView.setTextColor(owner.resources.getColor(R.color.c_ff5e34));
        }
        owner.selectedView = holder.nameView;
    }
}
