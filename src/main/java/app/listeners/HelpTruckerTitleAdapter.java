/*
 * Supplies the three filter tabs for the help-trucker screen's pager indicator and reports tab
 * selections to analytics. Each title view shares this adapter's skipCount, so the first few
 * selections across all tabs are swallowed before logging starts. Tapping a title is passed to
 * HelpTabClickListener with this adapter and the tab index.
 */
package app.listeners;

import android.content.Context;

import com.melravan.hyb.R;
import com.melravan.hyb.ui.activity.HelpTruckerActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class HelpTruckerTitleAdapter extends CommonNavigatorAdapter {

    public final HelpTruckerActivity activity;
    // Selection callbacks fired during initial setup are not reported
    public int skipCount = 3;

    public HelpTruckerTitleAdapter(HelpTruckerActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Must match the three titles built in getTitleView.
        return 3;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setColors(ContextCompat.getColor(context, R.color.c_ff5e34));
        indicator.setMode(1);
        return null;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        // The title list is rebuilt on every call and read by index, so index must be 0, 1 or 2,
        // matching getCount.
        final List<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("无回复");
        titles.add("待采纳");

        ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context) {
            @Override
            public void onSelected(int index, int totalCount) {
                // Decrementing before returning means, for example, three setup selections bring
                // the count to 0 and the fourth selection is the first one logged.
                if (skipCount > 0) {
                    skipCount--;
                    return;
                }
                // Each of the three tabs logs its own event; any other index logs nothing.
                switch (index) {
                    case 0:
                        MobclickAgent.onEvent(activity, "3-12");
                        break;
                    case 1:
                        MobclickAgent.onEvent(activity, "3-13");
                        break;
                    case 2:
                        MobclickAgent.onEvent(activity, "3-14");
                        break;
                }
            }
        };
        simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.c_333));
        simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.c_ff5e34));
        simplePagerTitleView.setText(titles.get(index));
        simplePagerTitleView.setTextSize(14);
        // The click listener gets this adapter and the tab index so the tap can switch pages;
        // selection logging stays in onSelected.
        simplePagerTitleView.setOnClickListener(new HelpTabClickListener(this, index));
        return simplePagerTitleView;
    }
}
