/*
 * List-mode adapter listener for ChoiceDialog, holding the owning dialog in owner.
 */
package ui.dialog;

import app.ui.adapter.DialogListAdapter;

// 选中条目的回调
public class SelectionHolder implements DialogListAdapter.ItemSelectListener {
    public final ChoiceDialog owner;

    public SelectionHolder(ChoiceDialog owner) {
        this.owner = owner;
    }

}
