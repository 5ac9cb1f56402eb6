package app.ui.util;

import i.a.a.b.u;

/**
 * Rx主线程
 */
public final class IoMainSchedulerTransformer implements u {
    /**
     * Subscribes on the Rx scheduler i.a.a.i.a.b_3 and delivers results on the Android main
     * thread.
     */
    @Override
    public final i.a.a.b.t a(i.a.a.b.o_2 observable) {
        return observable.subscribeOn(i.a.a.i.a.b_3).observeOn(i.a.a.a.c.b.a());
    }


    public static final IoMainSchedulerTransformer INSTANCE = new IoMainSchedulerTransformer();


}
