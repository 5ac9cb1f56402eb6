package app.listeners;

import android.view.View;

import com.melravan.hyb.ui.activity.QuestionDetailActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 问题详情页隐藏按钮点击监听器
 * 
 * <p>该类实现了{@link View.OnClickListener}接口，
 * 点击时记录统计事件并隐藏提示区域。</p>
 * 
 * @see QuestionDetailActivity
 * @see View.OnClickListener
 */
public final class QuestionDetailHideListener implements View.OnClickListener {
    /**
     * 问题详情Activity引用
     * 
     * <p>当前所在的问题详情页面实例</p>
     */
    public final QuestionDetailActivity activity;
    
    /**
     * 构造函数，初始化监听器
     * 
     * @param activity 问题详情页面Activity实例
     */
    public QuestionDetailHideListener(QuestionDetailActivity activity) { 
        // The detail page whose tip area this hides.
        this.activity = activity; 
    }
    
    /**
     * 处理隐藏按钮点击事件
     * 
     * @param view 被点击的视图参数
     */
    @Override
    public final void onClick(View view) {
        // 记录隐藏按钮点击事件
        MobclickAgent.onEvent(activity, "4-13");
        // 隐藏提示区域
        activity.binding.includeHeader.layoutPublishTip.setVisibility(View.GONE);
    }
}
