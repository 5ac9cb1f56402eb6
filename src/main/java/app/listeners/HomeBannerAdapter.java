/*
 * Feeds a list of AdActivity items to the home screen banner, loading each item's icon link into
 * the holder's image view.
 */
package app.listeners;

import com.melravan.hyb.R;
import com.melravan.hyb.bean.AdActivity;
import com.melravan.hyb.ui.activity.HomeActivity;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import app.util.ImageLoader;

import java.util.List;

public class HomeBannerAdapter extends BannerImageAdapter<AdActivity> {
    public final HomeActivity activity;

    public HomeBannerAdapter(HomeActivity activity, List datas) {
        super(datas);
        this.activity = activity;
    }

    @Override
    public void onBindView(BannerImageHolder holder, AdActivity data, int position, int size) {
        // position and size are unused; R.mipmap.ic_pic_default is passed to ImageLoader as its
        // default image resource.
        ImageLoader.loadImage(activity, data.getIconLink(), R.mipmap.ic_pic_default, holder.imageView);
    }
}
