package app.listeners;

import android.content.Context;

import com.melravan.hyb.R;
import com.melravan.hyb.ui.activity.HelpTruckerActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Supplies the three filter tabs of the help trucker screen.
 */
public class HelpTruckerTitleAdapter extends l.a.a.a.f.a.a.a {

    public final HelpTruckerActivity activity;
    // Selection callbacks fired during initial setup are not reported
    public int skipCount = 3;

    public HelpTruckerTitleAdapter(HelpTruckerActivity activity) {
        this.activity = activity;
    }

    @Override
    public int a() {
        // Must match the three titles built in c.
        return 3;
    }

    @Override
    public l.a.a.a.f.a.a.c_2 b(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // The indicator is configured but not returned, so no indicator is shown.
        indicator.setColors(f.h.e.a.b(context, R.color.c_ff5e34));
        indicator.setMode(1);
        return null;
    }

    @Override
    public l.a.a.a.f.a.a.d c(Context context, final int index) {
        // Order fixes the event ids: all 3-12, no reply 3-13, to be adopted 3-14.
        final List<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("无回复");
        titles.add("待采纳");

        ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context) {
            @Override
            public void c(int index, int totalCount) {
                // Shared by all tab views, so the three skips count across tabs, not per tab.
                if (skipCount > 0) {
                    skipCount--;
                    return;
                }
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
        simplePagerTitleView.setNormalColor(f.h.e.a.b(context, R.color.c_333));
        simplePagerTitleView.setSelectedColor(f.h.e.a.b(context, R.color.c_ff5e34));
        // index must be 0 to 2, or get throws.
        simplePagerTitleView.setText(titles.get(index));
        simplePagerTitleView.setTextSize(14);
        simplePagerTitleView.setOnClickListener(new HelpTabClickListener(this, index));
        return simplePagerTitleView;
    }
}
