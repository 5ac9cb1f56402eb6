/*
 * Pager adapter that serves the question-and-answer screen's pages from a list supplied at
 * construction.
 */
package app.listeners;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melravan.hyb.ui.activity.AskAndAnswerActivity;

import java.util.List;

public class AskAndAnswerFragmentAdapter extends FragmentPagerAdapter {
    public final List fragments;

    public AskAndAnswerFragmentAdapter(AskAndAnswerActivity activity, FragmentManager fm, int behavior, List fragments) {
        super(fm, behavior);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // Fixed at two, so the list must hold at least two items and each must be a Fragment, or
        // getItem fails on the index or the cast.
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }
}
