package app.listeners;

import androidx.fragment.app.FragmentPagerAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.melravan.hyb.ui.activity.HelpTruckerActivity;

/**
 * Pager over the activity's fragment list; the count is fixed at three, so that list must hold at
 * least three entries.
 */
public class HelpTruckerPagerAdapter extends FragmentPagerAdapter {
    public final HelpTruckerActivity activity;

    public HelpTruckerPagerAdapter(HelpTruckerActivity activity, FragmentManager fm, int behavior) {
        super(fm, behavior);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int i) {
        return activity.fragments.get(i);
    }

    @Override
    public int getCount() {
        // Must not exceed the size of activity.fragments, or getItem(i) throws on a missing index.
        return 3;
    }
}
