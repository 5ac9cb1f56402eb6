/*
 * Base type of a binding for a user information item, exposing an avatar, three images, four
 * linear layouts and twelve text views under descriptive field names. The constructor receives the
 * views under positional names and assigns them to fields in a scattered order, so a subclass must
 * put each view in the parameter slot that matches the field it should end up in. Field types
 * follow the parameters: tvRejected holds an ImageView and ivReward and btnViewLocation hold text
 * views.
 */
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

public abstract class AbstractUserInfoBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView ivAvatar;

    @NonNull
    public final ImageView btnHide;

    @NonNull
    public final ImageView tvRejected;

    @NonNull
    public final ImageView ivQuestionImage;

    @NonNull
    public final LinearLayout layoutAddress;

    @NonNull
    public final LinearLayout layoutPublishTip;

    @NonNull
    public final LinearLayout layoutCloseQuestion;

    @NonNull
    public final LinearLayout layoutCommentCount;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvCreateTime;

    @NonNull
    public final TextView tvCloseQuestion;

    @NonNull
    public final TextView tvAnswered;

    @NonNull
    public final TextView tvCarInfo;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvAnswerCount;

    @NonNull
    public final TextView ivReward;

    @NonNull
    public final TextView tvReward;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView btnViewLocation;

    /**
     * constraintRoot, rlLayout and tvThird are received but not stored, so only the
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
        this.ivAvatar = avatar;
        // imageFirst, imageSecond and imageThird become btnHide, tvRejected and ivQuestionImage.
        this.btnHide = imageFirst;
        this.tvRejected = imageSecond;
        this.ivQuestionImage = imageThird;
        // layoutFirst to layoutThird fill the address, publish tip and close question layouts,
        // while layoutFourth, listed first among the layouts, fills layoutCommentCount.
        this.layoutAddress = layoutFirst;
        this.layoutPublishTip = layoutSecond;
        this.layoutCloseQuestion = layoutThird;
        this.layoutCommentCount = layoutFourth;
        // Text parameters map as tvFirst to tvAnswered, tvSecond to tvAnswerCount, tvFouth to
        // tvCarInfo, tvFifth to tvCloseQuestion, tvSixth to tvReward, tvSeventh to ivReward,
        // tvEight to tvAddress, tvNineth to tvNickname, tvTenth to tvContent, tvEleveenth to
        // tvCreateTime and tvTwelfth to btnViewLocation.
        this.tvAddress = tvEight;
        this.tvCreateTime = tvEleveenth;
        this.tvCloseQuestion = tvFifth;
        this.tvAnswered = tvFirst;
        this.tvCarInfo = tvFouth;
        this.tvNickname = tvNineth;
        this.tvAnswerCount = tvSecond;
        this.ivReward = tvSeventh;
        this.tvReward = tvSixth;
        this.tvContent = tvTenth;
        this.btnViewLocation = tvTwelfth;
    }
}
