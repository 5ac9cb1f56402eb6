/*
 * Copies a checkbox state into ShareItemModel.locationChecked; WelcomeAgreeClickListener later
 * adds both location permissions only when that flag is true.
 */
package ui.dialog;

import android.widget.CompoundButton;

public final class LocationCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ShareItemModel owner;

    public LocationCheckedListener(ShareItemModel owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        this.owner.locationChecked = checked;
    }
}
