/*
 * Shared dialog show listener that posts an ExpandBottomSheetRunnable wrapping the shown dialog
 * instead of running it inline.
 */
package app.listeners;

import android.content.DialogInterface;
import android.os.Handler;

import com.melravan.hyb.ui.activity.QuestionDetailActivity;

/**
 * 对话框显示监听器
 * 
 * <p>该类实现了{@link DialogInterface.OnShowListener}接口，
 * 对话框显示后通过Handler投递展开任务。</p>
 * 
 * @see QuestionDetailActivity
 * @see DialogInterface.OnShowListener
 */
public final class DialogShowDelayListener implements DialogInterface.OnShowListener {
    /**
     * 共享实例
     */
    public static final DialogShowDelayListener INSTANCE = new DialogShowDelayListener();
    
    /**
     * 对话框显示事件回调
     * 
     * @param dialogInterface 对话框接口对象
     */
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        String string = QuestionDetailActivity.TAG9;
        // 创建Handler并投递展开任务
        Handler handler = new Handler();
        handler.postDelayed(new ExpandBottomSheetRunnable(dialogInterface), 0L);
    }
}
