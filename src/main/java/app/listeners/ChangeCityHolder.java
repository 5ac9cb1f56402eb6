package app.listeners;

import com.bigkoo.pickerview.listener.OnDismissListener;
import com.melravan.hyb.ui.activity.ChangeCityActivity;

/**
 * Holds the change city activity for a picker callback.
 */
public class ChangeCityHolder implements OnDismissListener {

    public final ChangeCityActivity activity;

    public ChangeCityHolder(ChangeCityActivity activity) {
        this.activity = activity;
    }

    /**
     * Nothing is done when the picker closes; the pick and the cancel button have their own
     * listeners.
     */
    @Override
    public void onDismiss(Object o) {
    }
}
