/*
 * Grid-mode adapter listener for ChoiceDialog, holding the owning dialog in owner.
 */
package ui.dialog;

import app.ui.adapter.PlateAdapter;

// 选中条目的回调
public class TabSelectionHolder implements PlateAdapter.PlateSelectListener {
    public final ChoiceDialog owner;

    public TabSelectionHolder(ChoiceDialog owner) {
        this.owner = owner;
    }
}
