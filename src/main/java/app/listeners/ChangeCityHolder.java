package app.listeners;

import com.melravan.hyb.ui.activity.ChangeCityActivity;

/**
 * Holds the change city activity for a picker callback.
 */
public class ChangeCityHolder implements c.f.a.i.a {

    public final ChangeCityActivity activity;

    public ChangeCityHolder(ChangeCityActivity activity) {
        this.activity = activity;
    }
}
