/*
 * RxJava consumer whose accept only casts the emitted value to Boolean and then ignores it, so a
 * non-Boolean value throws ClassCastException.
 */
package app.listeners;

import io.reactivex.rxjava3.functions.Consumer;

public final class AdvertisementConsumer implements Consumer {

    public static final AdvertisementConsumer INSTANCE = new AdvertisementConsumer();

    @Override
    public final void accept(Object o) {
        // The emitted value is not used.
        Boolean aBoolean = (Boolean) o;
    }
}
