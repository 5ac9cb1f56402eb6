/*
 * Holds the WelcomeFragment for use as a ShareItemModel.Listener and declares no methods of its
 * own.
 */
package app.ui.ask;

import com.melravan.hyb.ui.fragment.WelcomeFragment;

import ui.dialog.ShareItemModel;

public class WelcomeDialogCallback implements ShareItemModel.Listener {
    public final WelcomeFragment fragment;

    public WelcomeDialogCallback(WelcomeFragment fragment) {
        this.fragment = fragment;
    }
}
