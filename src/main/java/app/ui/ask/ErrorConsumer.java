package app.ui.ask;

import com.melravan.hyb.ui.fragment.SmsCodeFragment;

//接收错误但不做处理
public final class ErrorConsumer implements i.a.a.e.f_2 {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    @Override
    public final void a(Object obj) {
        Throwable throwable = (Throwable) obj;
        int i = SmsCodeFragment.defaultIndex;
    }
}
