package app.listeners;

/**
 * Consumes a Boolean emission and ignores its value.
 */
public final class AdvertisementConsumer implements i.a.a.e.f_2 {

    public static final AdvertisementConsumer INSTANCE = new AdvertisementConsumer();

    @Override
    public final void a(Object o) {
        // The emitted value is not used.
        Boolean aBoolean = (Boolean) o;
    }
}
