/*
 * A click listener that does nothing, shared as one instance wherever a listener is required.
 */
package app.home;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener instance = new EmptyClickListener();

    @Override
    public final void onClick(View view) {

    }
}
