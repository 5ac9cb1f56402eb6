/*
 * Hides the soft keyboard on the car info screen when the Enter key is released in the view this
 * listener is attached to.
 */
package app.listeners;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.melravan.hyb.ui.activity.CarInfoActivity;

import java.util.Objects;

public final class CarInfoKeyListener implements View.OnKeyListener {
    public final CarInfoActivity activity;

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        Objects.requireNonNull(this.activity);
        // 66 is KeyEvent.KEYCODE_ENTER and 1 is ACTION_UP, so only the release of Enter is
        // handled; other keys and the Enter press return false and pass on.
        if (i != 66 || keyEvent.getAction() != 1) {
            return false;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
        // The Enter release is consumed even when no input method was active.
        return true;
    }

    public CarInfoKeyListener(CarInfoActivity activity) {
        this.activity = activity;
    }
}
