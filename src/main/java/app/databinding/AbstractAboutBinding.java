package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the about screen; only the views the code uses are kept as fields.
 */
public abstract class AbstractAboutBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnAboutLogout;

    @NonNull
    public final ItemBinding lineFirst;

    @NonNull
    public final ItemBinding lineSecond;

    @NonNull
    public final ItemBinding lineThird;

    @NonNull
    public final RelativeLayout rlAboutBack;

    @NonNull
    public final TextView tvMeCellSubtitle;

    /**
     * The logo, top bar, bottom text and name views are passed in but not stored, so they are not
     * reachable through this binding.
     */
    public AbstractAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   AppCompatButton btnAboutLogout,
                                   ItemBinding lineFirst, ItemBinding lineSecond,
                                   ItemBinding lineThird, ImageView imageAboutLogo,
                                   RelativeLayout rlAboutBack, RelativeLayout rlAboutTop,
                                   TextView tvAboutBottom, TextView tvAboutName,
                                   TextView tvMeCellSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAboutLogout = btnAboutLogout;
        this.lineFirst = lineFirst;
        this.lineSecond = lineSecond;
        this.lineThird = lineThird;
        this.rlAboutBack = rlAboutBack;
        this.tvMeCellSubtitle = tvMeCellSubtitle;
    }
}
