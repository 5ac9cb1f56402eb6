package app.ui.ask;

import com.melravan.hyb.ui.fragment.WelcomeFragment;

//接收错误但不进行任何处理。
public final class WelcomeErrorConsumer implements i.a.a.e.f_2 {
    public static final WelcomeErrorConsumer INSTANCE = new WelcomeErrorConsumer();

    @Override
    public final void a(Object obj) {
        Throwable throwable = (Throwable) obj;
        int i = WelcomeFragment.defaultIndex;
    }
}
