package app.ui.adapter;

import android.view.View;

import ui.dialog.ListSelectionHolder;

public final class PositionClickListener implements View.OnClickListener {

    public final IdentityDialogAdapter.IdentityViewHolder holder;

    public PositionClickListener(IdentityDialogAdapter.IdentityViewHolder holder) {
        this.holder = holder;
    }

    /**
     * Uses getAdapterPosition at click time rather than a captured index, so positions stay right
     * after inserts or removals. It can be NO_POSITION (-1) during a layout pass; such a click
     * selects nothing.
     */
    @Override
    public final void onClick(View view) {
        IdentityDialogAdapter.IdentityViewHolder holder = this.holder;
        if (holder.getAdapterPosition() < 0) {
            return;
        }
        holder.adapter.selectedIndex = holder.getAdapterPosition();
        IdentityDialogAdapter adapter = holder.adapter;
        IdentityDialogAdapter.IdentitySelectListener identitySelectListener = adapter.listener;
        if (identitySelectListener != null) {
            ((ListSelectionHolder) identitySelectListener).owner.selectedIndex = adapter.selectedIndex;
        }
        // Rebinds every row so the old and new selection both redraw from selectedIndex.
        adapter.notifyDataSetChanged();
    }
}
