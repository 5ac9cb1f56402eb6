package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for the user info screen: an avatar, three image and layout groups and twelve text
 * views.
 */
public abstract class AbstractUserInfoBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final ImageView imageSecond;

    @NonNull
    public final ImageView imageThird;

    @NonNull
    public final LinearLayout layoutFirst;

    @NonNull
    public final LinearLayout layoutSecond;

    @NonNull
    public final LinearLayout layoutThird;

    @NonNull
    public final TextView tvEight;

    @NonNull
    public final TextView tvEleveenth;

    @NonNull
    public final TextView tvFifth;

    @NonNull
    public final TextView tvFirst;

    @NonNull
    public final TextView tvFouth;

    @NonNull
    public final TextView tvNineth;

    @NonNull
    public final TextView tvSecond;

    @NonNull
    public final TextView tvSeventh;

    @NonNull
    public final TextView tvSixth;

    @NonNull
    public final TextView tvTenth;

    @NonNull
    public final TextView tvTwelfth;

    /**
     * constraintRoot, layoutFourth, rlLayout and tvThird are received but not stored, so only the
     * listed fields can be accessed.
     */
    public AbstractUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ConstraintLayout constraintRoot, CircleImageView avatar, ImageView imageFirst,
                                      ImageView imageSecond, ImageView imageThird, LinearLayout layoutFourth,
                                      LinearLayout layoutFirst, LinearLayout layoutSecond, LinearLayout layoutThird,
                                      RelativeLayout rlLayout, TextView tvFirst, TextView tvSecond,
                                      TextView tvThird, TextView tvFouth, TextView tvFifth,
                                      TextView tvSixth, TextView tvSeventh, TextView tvEight,
                                      TextView tvNineth, TextView tvTenth, TextView tvEleveenth,
                                      TextView tvTwelfth) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.tvEight = tvEight;
        this.tvEleveenth = tvEleveenth;
        this.tvFifth = tvFifth;
        this.tvFirst = tvFirst;
        this.tvFouth = tvFouth;
        this.tvNineth = tvNineth;
        this.tvSecond = tvSecond;
        this.tvSeventh = tvSeventh;
        this.tvSixth = tvSixth;
        this.tvTenth = tvTenth;
        this.tvTwelfth = tvTwelfth;
    }
}
