/*
 * Base type of the about-screen binding, holding the views and included line bindings that callers
 * reach after construction. The constructor receives every mapped view but keeps six of them: the
 * logout button, the three line includes, the back layout and the subtitle text. The logo image,
 * the top layout and the bottom and name texts are passed in and dropped, so they are not
 * reachable through this type.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractAboutBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnLogout;

    @NonNull
    public final TwoTextBaseBinding lineFirst;

    @NonNull
    public final TwoTextBaseBinding lineSecond;

    @NonNull
    public final TwoTextBaseBinding lineThird;

    @NonNull
    public final RelativeLayout backLayout;

    @NonNull
    public final TextView subtitle;

    public AbstractAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   AppCompatButton btnAboutLogout,
                                   TwoTextBaseBinding lineFirst, TwoTextBaseBinding lineSecond,
                                   TwoTextBaseBinding lineThird, ImageView imageAboutLogo,
                                   RelativeLayout rlAboutBack, RelativeLayout rlAboutTop,
                                   TextView tvAboutBottom, TextView tvAboutName,
                                   TextView tvMeCellSubtitle) {
        // The local field count fixes how many observed fields the subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogout = btnAboutLogout;
        this.lineFirst = lineFirst;
        this.lineSecond = lineSecond;
        this.lineThird = lineThird;
        this.backLayout = rlAboutBack;
        this.subtitle = tvMeCellSubtitle;
    }
}
