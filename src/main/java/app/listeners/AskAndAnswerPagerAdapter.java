/*
 * Builds the two-tab navigator of the question-and-answer screen. Each title view shows a fixed
 * label, is gray when unselected and accent-coloured when selected, and passes clicks to
 * TabClickListener with its index. Tab selections are reported to analytics once the first two
 * callbacks have been skipped.
 */
package app.listeners;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.melravan.hyb.R;
import com.melravan.hyb.ui.activity.AskAndAnswerActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 问答页面Tab选择导航页
 */
public class AskAndAnswerPagerAdapter extends CommonNavigatorAdapter {
    /**
     * This field is shared by both title views, so the two skipped callbacks are counted across
     * the tabs, not per tab.
     */
    public int skipCount = 2;
    public final AskAndAnswerActivity activity;

    public AskAndAnswerPagerAdapter(AskAndAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return 2;
    }
    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setColors(ContextCompat.getColor(context, R.color.c_ff5e34));
        indicator.setMode(1);
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        // The labels are rebuilt on each call and indexed directly, so index must be 0 or 1 to
        // match getCount.
        List<String> mDataList = new ArrayList<>();
        mDataList.add("我的求助");
        mDataList.add("我的回答");
        ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context) {
            @Override
            public void onSelected(int index, int totalCount) {
                // Starting at 2, the first call lowers it to 1 and the second to 0, so only the
                // third and later calls log an event.
                if (skipCount > 0) {// 前两次回调不计入统计
                    skipCount--;
                    return;
                }
                // Here index is the onSelected parameter, which shadows the outer one: tab 0 logs
                // "5-1" and any other tab logs "5-2".
                if(index == 0){
                    MobclickAgent.onEvent(activity, "5-1");
                }else {
                    MobclickAgent.onEvent(activity, "5-2");
                }
            }
        };
        titleView.setNormalColor(Color.GRAY);
        titleView.setSelectedColor(ContextCompat.getColor(context, R.color.c_ff5e34));
        titleView.setText(mDataList.get(index));
        titleView.getPaint().setFakeBoldText(true);
        titleView.setTextSize(18);
        titleView.setOnClickListener(new TabClickListener(this, index));
        return titleView;
    }
}
