/*
 * LiveData observer that switches a StateLayout between its empty, error and content views
 * according to an integer status code.
 */
package app.ui.util;

import androidx.lifecycle.Observer;

import com.lxj.statelayout.StateLayout;

public final class StateLayoutObserver implements Observer<Object> {
    public final StateLayout layout;

    @Override
    public final void onChanged(Object obj) {
        StateLayout stateLayout = this.layout;

        // The value is cast and unboxed, so null throws a NullPointerException and a non-Integer
        // value throws a ClassCastException.
        int statusCode = (Integer) obj;
        // 0 shows the empty state, 2 the error state; 1 and every other code show the content state.
        if (statusCode != 0) {
            if (statusCode != 1) {
                if (statusCode != 2) {
                    stateLayout.showContent();
                } else {
                    stateLayout.showError();
                }
            } else {
                stateLayout.showContent();
            }
        } else {
            stateLayout.showEmpty();
        }
    }

    public StateLayoutObserver(StateLayout layout) {
        this.layout = layout;
    }

}
