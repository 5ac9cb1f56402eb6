/*
 * Adapter selection listener for IdentityDialog; it holds the dialog it was created for in owner.
 */
package ui.dialog;

import app.ui.adapter.IdentityDialogAdapter;

// 选中某一项后的回调
public final class ListSelectionHolder implements IdentityDialogAdapter.IdentitySelectListener {
    public final IdentityDialog owner;

    public ListSelectionHolder(IdentityDialog owner) {
        this.owner = owner;
    }
}
