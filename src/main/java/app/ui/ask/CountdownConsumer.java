package app.ui.ask;


import com.melravan.hyb.ui.fragment.SmsCodeFragment;

import io.reactivex.rxjava3.functions.Consumer;

//当接收到一个新的时间（即倒计时数字）时，它会把数字更新到 timeCountText 上，达到显示当前倒计时进度的效果。
//更新UI显示当前倒计时数字
//update time count
public final class CountdownConsumer implements Consumer {

    public final SmsCodeFragment fragment;

    public CountdownConsumer(SmsCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object o) {
//        接收到 Long 类型的参数 count，该参数表示当前的倒计时值。
//        将当前倒计时值（count）转换为字符串并设置到 timeCountText 上，更新用户界面。
        Long count = (Long) o;
        // The value is shown as is, with no unit or padding.
        fragment.binding.timeCountText.setText(String.valueOf(count));
    }

}
