/*
 * Holds a home header's views (banner, avatar, shortcut icons, order and wallet rows, name and
 * balance texts) plus a HomeViewModel variable. Subclasses pass the views through the framework
 * constructor and must implement setBannerInfo to accept the model. The public mBannerInfo field
 * starts as null.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

import app.home.HomeViewModel;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class HomeBannerBaseBinding extends ViewDataBinding {

    @NonNull
    public final Banner banner;
    @NonNull
    public final FrameLayout bannerFrame;
    @NonNull
    public final ImageView ivSetting;
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final ImageView ivMessage;
    @NonNull
    public final ImageView ivScan;
    @NonNull
    public final ImageView ivService;
    @NonNull
    public final RelativeLayout rlOrder;
    @NonNull
    public final RelativeLayout rlWallet;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvBalance;
// variables
    @Nullable
    public HomeViewModel mBannerInfo;

    /**
     * The order row, service card and header are accepted but not stored.
     */
    public HomeBannerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, Banner banner, FrameLayout bannerFrame, ImageView ivSetting, CircleImageView avatar, ImageView ivMessage, ImageView ivScan, ImageView ivService, LinearLayout llOrder, CardView cvService, RelativeLayout rlOrder, RelativeLayout rlWallet, RelativeLayout vHeader, TextView tvName, TextView tvBalance) {
        // Only the framework arguments go to ViewDataBinding. The view references are stored
        // afterwards and are final, so they cannot be swapped later.
        super (_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.bannerFrame = bannerFrame;
        this.ivSetting = ivSetting;
        this.avatar = avatar;
        this.ivMessage = ivMessage;
        this.ivScan = ivScan;
        this.ivService = ivService;
        this.rlOrder = rlOrder;
        this.rlWallet = rlWallet;
        this.tvName = tvName;
        this.tvBalance = tvBalance;
    }
    /**
     * Subclasses decide how a new or null view model is stored and when the views refresh; this
     * class holds no logic for it.
     */
    public abstract void setBannerInfo(@Nullable HomeViewModel homeViewModel);
}
