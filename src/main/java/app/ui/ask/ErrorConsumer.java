/*
 * Consumes an error by casting it to Throwable and discarding it, and one shared INSTANCE is
 * enough.
 */
package app.ui.ask;

import io.reactivex.rxjava3.functions.Consumer;

//接收错误但不做处理
public final class ErrorConsumer implements Consumer {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    @Override
    public final void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
    }
}
