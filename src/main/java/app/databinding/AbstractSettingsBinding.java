/*
 * Base type of a binding that holds six included SignDayItemBinding rows plus an arrow image, a
 * layout and two text views. The constructor stores every view it receives in the field of the
 * same name, so the order of the parameters, not of the fields, decides which mapped view lands
 * where.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractSettingsBinding extends ViewDataBinding {
    @NonNull
    public final SignDayItemBinding itemFifth;

    @NonNull
    public final SignDayItemBinding itemFourth;

    @NonNull
    public final SignDayItemBinding itemFirst;

    @NonNull
    public final SignDayItemBinding itemSixth;

    @NonNull
    public final SignDayItemBinding itemThird;

    @NonNull
    public final ImageView settingsArrow;

    @NonNull
    public final RelativeLayout settingsLayout;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvYear;

    @NonNull
    public final SignDayItemBinding itemSecond;

    /**
     * Parameters come in the order fifth, fourth, arrow, first, layout, sixth, third, title, year,
     * second, and a subclass must pass its mapped views in exactly that order.
     */
    public AbstractSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      SignDayItemBinding itemFifth, SignDayItemBinding itemFourth,
                                      ImageView settingsArrow, SignDayItemBinding itemFirst,
                                      RelativeLayout settingsLayout, SignDayItemBinding itemSixth,
                                      SignDayItemBinding itemThird, TextView tvTitle, TextView tvYear,
                                      SignDayItemBinding itemSecond) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemFifth = itemFifth;
        this.itemFourth = itemFourth;
        this.settingsArrow = settingsArrow;
        this.itemFirst = itemFirst;
        this.settingsLayout = settingsLayout;
        this.itemSixth = itemSixth;
        this.itemThird = itemThird;
        this.tvTitle = tvTitle;
        this.tvYear = tvYear;
        this.itemSecond = itemSecond;
    }
}
