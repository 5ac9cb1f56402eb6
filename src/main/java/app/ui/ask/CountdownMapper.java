/*
 * Turns elapsed ticks into remaining seconds by subtracting each tick value from the fragment's
 * countdownSeconds.
 */
package app.ui.ask;

import com.melravan.hyb.ui.fragment.WelcomeFragment;

import io.reactivex.rxjava3.functions.Function;

//接收输入元素（此处是 Long 类型的秒数，表示从0开始递增的时间），并通过 apply() 方法返回经过倒计时逻辑处理后的剩余秒数。
public class CountdownMapper implements Function {

    public final WelcomeFragment fragment;

    public CountdownMapper(WelcomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object apply(Object o) throws Throwable {
        Long aLong = (Long) o;
        // Example: with countdownSeconds 5, ticks 0, 1 and 5 map to 5, 4 and 0.
        return fragment.countdownSeconds - aLong;
    }
}
