package app.ui.ask;

import app.ui.dialog.WelcomeDialog;

import com.melravan.hyb.ui.fragment.WelcomeFragment;

public class WelcomeDialogCallback implements WelcomeDialog.Callback {
    public final WelcomeFragment fragment;

    public WelcomeDialogCallback(WelcomeFragment fragment) {
        this.fragment = fragment;
    }
}
