package app.listeners;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * No-op subscriber for the polling timer, whose work happens in doOnNext.
 */
public final class TickConsumer implements Consumer<Long> {

    public static final TickConsumer INSTANCE = new TickConsumer();

    @Override
    public final void accept(Long tick) {
        // Ticks are handled in doOnNext; nothing left to do here.
    }
}
