/*
 * Shared, stateless consumer for streams of Long values, for subscriptions whose emissions need no
 * handling.
 */
package app.ui.ask;

import io.reactivex.rxjava3.functions.Consumer;

public final class LongIgnoringConsumer implements Consumer<Long> {
    public static final LongIgnoringConsumer INSTANCE = new LongIgnoringConsumer();

    // Each emitted tick is ignored.
    @Override
    public final void accept(Long value) {
    }
}
