/*
 * Stand-in for MagicIndicator's CommonNavigator: only what the app needs. It lays out the titles a
 * CommonNavigatorAdapter gives in one row, with the adapter's indicator (if any) behind them; the
 * app sets the adapter once, before the navigator is attached to its MagicIndicator. In
 * adjust mode the titles share the width by weight; otherwise the row scrolls so that the current
 * title stays centred as the pager moves. The titles handle their own clicks (the app's listeners
 * switch the pager); the navigator only follows the pager's events:
 * - a selected page: its title gets onSelected, every other selected title onDeselected;
 * - a scroll while the pager moves: the page being left gets onLeave and the next one onEnter, with
 *   the scrolled fraction, and the indicator is moved;
 * - a scroll while the pager is idle (and every layout) settles the titles: the current page gets
 *   onSelected again and is fully entered, the others are deselected and fully left.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    private HorizontalScrollView scrollView;
    private LinearLayout titleRow;
    private FrameLayout indicatorHolder;
    private IPagerIndicator indicator;
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private final List<PositionData> positions = new ArrayList<>();

    private int count;
    private int currentIndex;
    /** Titles that were told onDeselected and not selected since. */
    private boolean[] deselected = new boolean[0];
    private float lastScrollSum;
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;

    public CommonNavigator(Context context) {
        super(context);
    }

    /** Titles share the width instead of scrolling; set before the navigator is shown. */
    public void setAdjustMode(boolean is) {
        adjustMode = is;
    }

    /**
     * Unlike the library's, this takes no null adapter and, once attached, builds no new titles:
     * count follows the new adapter while the row keeps the old views.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        count = adapter.getCount();
        deselected = new boolean[count];
    }

    private void buildViews() {
        removeAllViews();
        FrameLayout frame = new FrameLayout(getContext());
        indicatorHolder = new FrameLayout(getContext());
        titleRow = new LinearLayout(getContext());
        titleRow.setOrientation(LinearLayout.HORIZONTAL);
        int rowWidth;
        if (adjustMode) {
            scrollView = null;
            addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            rowWidth = LayoutParams.MATCH_PARENT;
        } else {
            scrollView = new HorizontalScrollView(getContext());
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setFillViewport(true);
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            scrollView.addView(frame, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            rowWidth = LayoutParams.WRAP_CONTENT;
        }
        frame.addView(indicatorHolder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        frame.addView(titleRow, new LayoutParams(rowWidth, LayoutParams.MATCH_PARENT));

        for (int i = 0; i < count; i++) {
            View title = (View) adapter.getTitleView(getContext(), i);
            LinearLayout.LayoutParams lp;
            if (adjustMode) {
                lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                lp.weight = adapter.getTitleWeight(getContext(), i);
            } else {
                lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            titleRow.addView(title, lp);
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator != null) {
            indicatorHolder.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null || titleRow == null) {
            return;
        }
        measurePositions();
        if (indicator != null) {
            indicator.onPositionDataProvide(positions);
        }
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            onPageSelected(currentIndex);
            onPageScrolled(currentIndex, 0f, 0);
        }
    }

    /** Where each title sits in the row, and where its text sits (a title that is a TextView). */
    private void measurePositions() {
        positions.clear();
        for (int i = 0; i < count; i++) {
            PositionData data = new PositionData();
            View v = titleRow.getChildAt(i);
            data.mLeft = v.getLeft();
            data.mRight = v.getRight();
            data.mContentLeft = data.mLeft;
            data.mContentRight = data.mRight;
            if (v instanceof TextView) {
                TextView text = (TextView) v;
                int textWidth = (int) text.getPaint().measureText(text.getText().toString());
                data.mContentLeft = data.horizontalCenter() - textWidth / 2;
                data.mContentRight = data.mContentLeft + textWidth;
            }
            positions.add(data);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (titleRow == null) {
            return;
        }
        updateTitles(position, positionOffset);
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        if (scrollView != null && position >= 0 && position < positions.size()) {
            PositionData from = positions.get(position);
            PositionData to = positions.get(Math.min(positions.size() - 1, position + 1));
            float centre = from.horizontalCenter() + (to.horizontalCenter() - from.horizontalCenter()) * positionOffset;
            scrollView.scrollTo((int) (centre - scrollView.getWidth() / 2f), 0);
        }
    }

    private void updateTitles(int position, float offset) {
        float scrollSum = position + offset;
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            for (int i = 0; i < count; i++) {
                if (i != currentIndex) {
                    deselect(i);
                    titleAt(i).onLeave(i, count, 1f, false);
                }
            }
            titleAt(currentIndex).onEnter(currentIndex, count, 1f, false);
            select(currentIndex);
        } else if (scrollSum != lastScrollSum) {
            boolean leftToRight = scrollSum > lastScrollSum;
            int next = position + 1;
            for (int i = 0; i < count; i++) {
                if (i != position && i != next) {
                    titleAt(i).onLeave(i, count, 1f, leftToRight);
                }
            }
            titleAt(position).onLeave(position, count, offset, leftToRight);
            if (next < count) {
                titleAt(next).onEnter(next, count, offset, leftToRight);
            }
        }
        lastScrollSum = scrollSum;
    }

    @Override
    public void onPageSelected(int position) {
        if (titleRow == null) {
            return;
        }
        currentIndex = position;
        select(position);
        for (int i = 0; i < count; i++) {
            if (i != position) {
                deselect(i);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
    }

    @Override
    public void onAttachToMagicIndicator() {
        buildViews();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    private void select(int index) {
        titleAt(index).onSelected(index, count);
        deselected[index] = false;
    }

    private void deselect(int index) {
        if (!deselected[index]) {
            titleAt(index).onDeselected(index, count);
            deselected[index] = true;
        }
    }

    private IPagerTitleView titleAt(int index) {
        return (IPagerTitleView) titleRow.getChildAt(index);
    }
}
