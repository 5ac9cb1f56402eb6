package app.listeners;

import android.view.View;

import com.melravan.hyb.ui.activity.HomeActivity;

/**
 * 首页关闭Banner事件监听器
 * 
 * <p>该类实现了{@link android.view.View.OnClickListener}接口，
 * 用于处理首页Banner关闭按钮的点击事件。</p>
 * 
 * <p>点击后将订单Banner布局的可见性设置为GONE，只隐藏UI，不改动数据。</p>
 * 
 * @see HomeActivity
 * @see android.view.View.OnClickListener
 */
public final class HomeCloseListener implements View.OnClickListener {
    /**
     * 首页Activity引用
     * 
     * <p>持有HomeActivity的引用，用于访问和修改UI控件。</p>
     */
    public final HomeActivity activity;
    
    /**
     * 构造函数，初始化监听器
     * 
     * @param activity 首页Activity实例
     */
    public HomeCloseListener(HomeActivity activity) { 
        this.activity = activity; 
    }
    
    /**
     * 处理Banner关闭按钮点击事件
     * 
     * @param view 被点击的视图参数，未使用但接口要求保留
     */
    @Override 
    public final void onClick(View view) {
        // 将订单Banner布局设置为不可见
        activity.binding.rlOrder.setVisibility(View.GONE);
    }
}
