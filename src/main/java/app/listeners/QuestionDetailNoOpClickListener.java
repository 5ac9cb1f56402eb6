/*
 * Shared click listener for the question detail screen whose onClick changes nothing on the view
 * or the screen; it holds no state, so one INSTANCE can serve any number of views.
 */
package app.listeners;

import android.view.View;

import com.melravan.hyb.ui.activity.QuestionDetailActivity;

/**
 * 问题详情空点击监听器
 * 
 * <p>点击时不执行任何操作。</p>
 * 
 * @see com.melravan.hyb.ui.activity.QuestionDetailActivity
 * @see View.OnClickListener
 */
public final class QuestionDetailNoOpClickListener implements View.OnClickListener {
    /**
     * 共享实例
     */
    public static final QuestionDetailNoOpClickListener INSTANCE = new QuestionDetailNoOpClickListener();
    
    /**
     * 点击事件处理方法（空实现）
     * 
     * @param view 被点击的视图参数，未使用
     */
    @Override
    public final void onClick(View view) {
        String string = QuestionDetailActivity.TAG9;
    }
}
