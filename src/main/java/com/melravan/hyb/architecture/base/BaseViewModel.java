package com.melravan.hyb.architecture.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleObserver;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * ViewModel base that owns the rx subscriptions of its subclass and disposes them when cleared.
 */
public class BaseViewModel extends AndroidViewModel implements LifecycleObserver {
    // Created by the subclasses on first use.
    public CompositeDisposable disposables;

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Null when no subclass subscribed; disposing here ends every subscription so none
        // outlives the view model.
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
