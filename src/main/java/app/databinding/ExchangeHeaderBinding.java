/*
 * Abstract binding base for a header layout that holds a back image, balance and exchange text
 * views, a MagicIndicator tab strip and a ViewPager. These five views are kept as final fields so
 * screens that inflate the layout can reach them directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ExchangeHeaderBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final MagicIndicator magicIndicator;
    public final TextView tvBalance;
    public final TextView tvExchange;
    public final ViewPager viewPager;

    /**
     * Subclasses pass views already looked up from the inflated layout; root and localFieldCount
     * go to ViewDataBinding as given.
     */
    public ExchangeHeaderBinding(Object bindingComponent, View root, int localFieldCount, Guideline glIvBgH141, Guideline glIvBgH179, Guideline glIvBgH246, Guideline glIvBgH348, Guideline glIvBgH966, Guideline glIvBgV040, Guideline glIvBgV500, Guideline glIvBgV960, ImageView ivBack, ImageView ivBg, MagicIndicator magicIndicator, TextView tvBalance, TextView tvExchange, TextView tvMyPointsLabel, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.magicIndicator = magicIndicator;
        this.tvBalance = tvBalance;
        this.tvExchange = tvExchange;
        this.viewPager = viewPager;
    }
}
