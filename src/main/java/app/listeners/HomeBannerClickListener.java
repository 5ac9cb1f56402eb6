package app.listeners;

import android.content.Intent;
import android.os.Bundle;

import com.melravan.hyb.bean.AdActivity;
import com.melravan.hyb.ui.activity.AdvertisementActivity;
import com.melravan.hyb.ui.activity.HomeActivity;
import com.youth.banner.listener.OnBannerListener;

import app.util.ImageLoader;

/**
 * 首页轮播图点击事件监听器
 * 
 * <p>该类实现了{@link com.youth.banner.listener.OnBannerListener}接口，
 * 用于处理首页Banner轮播图的点击事件。</p>
 * 
 * <p>主要功能：</p>
 * <ul>
 *   <li>处理轮播图点击事件</li>
 *   <li>包含防重复点击机制，避免快速点击</li>
 *   <li>跳转到广告详情页面</li>
 *   <li>传递广告数据到详情页面</li>
 * </ul>
 * 
 * <p>防重复点击机制：</p>
 * <ol>
 *   <li>记录上一次点击的时间</li>
 *   <li>比较当前时间与上次点击时间的间隔</li>
 *   <li>如果间隔小于500ms，则忽略此次点击</li>
 *   <li>否则更新点击时间并执行点击操作</li>
 * </ol>
 * 
 * @see HomeActivity
 * @see com.youth.banner.listener.OnBannerListener
 * @see AdvertisementActivity
 * @see AdActivity
 */
public final class HomeBannerClickListener implements OnBannerListener {
    /**
     * 首页Activity引用
     * 
     * <p>持有HomeActivity的引用，用于执行页面跳转操作。</p>
     */
    public final HomeActivity activity;
    
    /**
     * 构造函数，初始化监听器
     * 
     * @param activity 首页Activity实例
     */
    public HomeBannerClickListener(HomeActivity activity) { 
        this.activity = activity; 
    }
    
    /**
     * 处理轮播图项目点击事件
     * 
     * <p>非重复点击时，将广告数据放入Bundle并启动广告详情页面。</p>
     * 
     * @param data 点击的轮播图数据对象，此处为AdActivity类型
     * @param i 点击项的位置（索引）
     */
    @Override 
    public final void OnBannerClick(Object data, int i) {
        // The banner must be fed AdActivity items; any other type throws ClassCastException here.
        AdActivity ad = (AdActivity) data;
        
        // 防重复点击检查
        long currentTimeMillis = System.currentTimeMillis();
        boolean isFastClick;
        // The timestamp is static in ImageLoader, so the 500 ms window is shared with every other
        // caller that uses it, not just this banner. A click at 1000 ms after one at 700 ms is
        // dropped.
        if (currentTimeMillis - ImageLoader.lastClickTime < 500L) {
            isFastClick = true;
        } else {
            // Only an accepted click moves the timestamp, so steady tapping still gets through
            // every 500 ms.
            ImageLoader.lastClickTime = currentTimeMillis;
            isFastClick = false;
        }
        if (!isFastClick) {
            // 创建广告详情页面的跳转Intent
            Intent intent = new Intent(activity, AdvertisementActivity.class);
            
            // 将广告数据打包到Bundle中
            Bundle bundle = new Bundle();
            // The key "AdActivity" must match the key the detail page reads back; the ad must be
            // Serializable to go into the Bundle.
            bundle.putSerializable("AdActivity", ad);
            
            // 添加Bundle到Intent中
            intent.putExtras(bundle);
            
            // 启动广告详情页面
            activity.startActivity(intent);
        }
    }
}
