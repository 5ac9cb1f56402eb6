/*
 * Holds the views of a tabbed pager screen for its concrete binding: a back image, a tab
 * indicator, city and title texts, and a view pager. The constructor forwards the framework
 * arguments to ViewDataBinding and stores five of its views as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class TabPagerBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backImage;
    @NonNull
    public final MagicIndicator typeIndicator;
    @NonNull
    public final TextView cityText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ViewPager pager;

    public TabPagerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backImage, MagicIndicator typeIndicator, RelativeLayout rlTitle, TextView cityText, TextView titleText, ViewPager pager) {
        super (_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.typeIndicator = typeIndicator;
        this.cityText = cityText;
        this.titleText = titleText;
        this.pager = pager;
    }
}
