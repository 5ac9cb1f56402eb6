/*
 * Pager adapter for the score detail screen that reads each page from the activity's fragments
 * list at call time.
 */
package app.listeners;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melravan.hyb.ui.activity.ScoreDetailActivity;

public class ScoreDetailPagerAdapter extends FragmentPagerAdapter {
    public final ScoreDetailActivity activity;
    public ScoreDetailPagerAdapter(ScoreDetailActivity activity, FragmentManager fm, int behavior) {
        super(fm, behavior);
        this.activity = activity;
    }
    @Override
    public int getCount() {
        // Fixed at three, so activity.fragments must hold three entries before the pager asks for
        // pages.
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        return activity.fragments.get(position);
    }
}
