/*
 * Rx transformer, shared through INSTANCE and applied with compose, that moves an observable's
 * work onto the io scheduler and its results onto the Android main thread.
 */
package app.ui.util;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Rx主线程
 */
public final class IoMainSchedulerTransformer implements ObservableTransformer {
    /**
     * Subscribes on the io scheduler and delivers results on the Android main thread.
     */
    @Override
    public final ObservableSource apply(Observable observable) {
        // subscribeOn affects the whole chain wherever it is placed, but observeOn also moves any
        // operators added after this call onto the main thread.
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    public static final IoMainSchedulerTransformer INSTANCE = new IoMainSchedulerTransformer();


}
