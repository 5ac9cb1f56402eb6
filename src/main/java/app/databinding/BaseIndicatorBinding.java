/*
 * Abstract binding base that stores three views handed in by a subclass constructor as final
 * public fields: a logo image, a tab indicator and a view pager.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class BaseIndicatorBinding extends ViewDataBinding  {

    @androidx.annotation.Nullable
    public final android.widget.ImageView iconView;
    @androidx.annotation.Nullable
    public final net.lucode.hackware.magicindicator.MagicIndicator tabIndicator;
    @androidx.annotation.Nullable
    public final androidx.viewpager.widget.ViewPager pager;

	/**
	 * The first three arguments go straight to ViewDataBinding; each remaining one is stored as
	 * given and may be null, as the field annotations allow.
	 */
	public BaseIndicatorBinding(Object pack, View booter, int meee, ImageView bgLogo, MagicIndicator tab, ViewPager vp) {
        super(pack, booter, meee);
        this.iconView = bgLogo;
        this.tabIndicator = tab;
        this.pager = vp;
    }

}
