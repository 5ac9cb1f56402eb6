/*
 * Accepts an error, casts it to Throwable and drops it, and the shared INSTANCE carries no state.
 */
package app.ui.ask;

import io.reactivex.rxjava3.functions.Consumer;

//接收错误但不进行任何处理。
public final class WelcomeErrorConsumer implements Consumer {
    public static final WelcomeErrorConsumer INSTANCE = new WelcomeErrorConsumer();

    @Override
    public final void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
    }
}
