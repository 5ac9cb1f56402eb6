/*
 * Builds the three-tab navigator of the score detail screen. Each title shows a fixed label and
 * sits above an accent line indicator. Unlike the question-and-answer tabs, selecting a tab here
 * sends no analytics event.
 */
package app.listeners;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.melravan.hyb.R;
import com.melravan.hyb.ui.activity.ScoreDetailActivity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 积分明细导航适配器
 * Tab: 全部积分、已获取、已使用
 */
public class ScoreDetailIndicatorAdapter extends CommonNavigatorAdapter {

    public final ScoreDetailActivity activity;
    public ScoreDetailIndicatorAdapter(ScoreDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Must match the three labels built in getTitleView, since a higher count would index past
        // them.
        return 3;
    }
    @Override
    public IPagerIndicator getIndicator(Context context) {
        // A new indicator is created on each call, coloured with the same accent as the selected
        // titles.
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setColors(ContextCompat.getColor(context, R.color.c_ff5e34));
        indicator.setMode(1);
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        // Rebuilt on every call; index 0, 1 or 2 selects "全部积分", "已获取" or "已使用".
        List<String> mDataList = new ArrayList<>();
        mDataList.add("全部积分");
        mDataList.add("已获取");
        mDataList.add("已使用");
        ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
        // Unselected titles use c_333 and change to c_ff5e34 when selected.
        colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.c_333));
        colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.c_ff5e34));
        colorTransitionPagerTitleView.setText(mDataList.get(index));
        // TextView.setTextSize takes scaled pixels, so 16 follows the user's font scale.
        colorTransitionPagerTitleView.setTextSize(16);
        // Clicking a title is handed to ScoreDetailTabClickListener with this tab's index so the pager can
        // switch to it.
        colorTransitionPagerTitleView.setOnClickListener(new ScoreDetailTabClickListener(this,index));
        return colorTransitionPagerTitleView;
    }
}
