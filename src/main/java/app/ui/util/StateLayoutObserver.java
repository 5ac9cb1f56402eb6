package app.ui.util;

import androidx.lifecycle.Observer;

import com.lxj.statelayout.StateLayout;

public final class StateLayoutObserver implements Observer<Object> {
    public final StateLayout layout;

    @Override
    public final void onChanged(Object obj) {
        StateLayout stateLayout = this.layout;
        c.k.b.c_2 lxjStateLayout = c.k.b.c_2.Content;

        // Expects Integer status codes; any other type throws ClassCastException.
        int statusCode = (Integer) obj;
        // 0 calls d(), 2 calls e(); 1 and every other code show the content state.
        if (statusCode != 0) {
            if (statusCode != 1) {
                if (statusCode != 2) {
                    stateLayout.h(lxjStateLayout);
                } else {
                    stateLayout.e();
                }
            } else {
                stateLayout.h(lxjStateLayout);
            }
        } else {
            stateLayout.d();
        }
    }

    public StateLayoutObserver(StateLayout layout) {
        this.layout = layout;
    }

}
