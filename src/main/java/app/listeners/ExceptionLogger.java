/*
 * RxJava Consumer used as an error sink for the question detail screen; it casts the received
 * value to Throwable and takes no further action.
 */
package app.listeners;

import com.melravan.hyb.ui.activity.QuestionDetailActivity;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * RxJava错误回调
 * 
 * <p>接收问题详情页异步操作中的异常，不做进一步处理。</p>
 * 
 * @see QuestionDetailActivity
 */
public final class ExceptionLogger implements Consumer {
    /**
     * 共享实例
     */
    public static final ExceptionLogger INSTANCE = new ExceptionLogger();
    
    /**
     * 异常消费方法
     * 
     * @param obj 捕获到的异常对象
     */
    @Override
    public final void accept(Object obj) {
        // A value that is not a Throwable makes this cast throw ClassCastException.
        Throwable ex = (Throwable) obj;
        String string = QuestionDetailActivity.TAG9;
    }
}
