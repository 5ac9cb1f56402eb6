/*
 * Base type of the gender choice binding, exposing an image, a layout, a label and a marker view
 * for each of two options. The constructor also takes the two card views and the title text but
 * does not store them, so they cannot be reached through this type.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractGenderBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final ImageView imageMan;

    @NonNull
    public final ImageView imageWoman;

    @NonNull
    public final RelativeLayout layoutMan;

    @NonNull
    public final RelativeLayout layoutWoman;

    @NonNull
    public final TextView tvMan;

    @NonNull
    public final TextView tvWoman;

    @NonNull
    public final View viewMan;

    @NonNull
    public final View viewWoman;

    public AbstractGenderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    CardView cvMan, CardView cvWomen, ImageView imageMan,
                                    ImageView imageWomen, RelativeLayout rlMan, RelativeLayout rlWomen,
                                    TextView tvMan, TextView tvTitle, TextView tvWoman, View vMan,
                                    View vWomen) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageMan = imageMan;
        // Parameters named for women fill the woman fields, so imageWomen becomes imageWoman,
        // rlWomen becomes layoutWoman and vWomen becomes viewWoman.
        this.imageWoman = imageWomen;
        this.layoutMan = rlMan;
        this.layoutWoman = rlWomen;
        this.tvMan = tvMan;
        this.tvWoman = tvWoman;
        this.viewMan = vMan;
        this.viewWoman = vWomen;
    }
}
