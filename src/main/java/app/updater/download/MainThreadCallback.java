/*
 * Wraps a DownloadCallback so that each event reaches it on the main thread. Calls made on the
 * main thread go straight to the delegate. Calls from other threads are posted to the main looper
 * in the order they arrive. The delegate is used as given, so it must be set before any event
 * fires.
 */
package app.updater.download;

import app.update.exception.UpdateException;
import app.util.ImageLoader;

import java.io.File;
import java.util.concurrent.Executor;

/**
 * 回调切到主线程的状态监听器。
 */
public class MainThreadCallback implements DownloadCallback {

    /**
     * Posts to the main looper's queue, so events from one worker thread reach the delegate in the
     * order they were sent.
     */
    public Executor mainExecutor;
    public DownloadCallback delegate;

    public MainThreadCallback(DownloadCallback delegate) {
        this.mainExecutor = new MainThreadExecutor();
        this.delegate = delegate;
    }

    @Override
    public void onStart() {
        if (ImageLoader.isMainThread()) {
            delegate.onStart();
        } else {
            // Posting rather than calling on the worker thread keeps any UI work in the delegate
            // on the main thread.
            mainExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    delegate.onStart();
                }
            });
        }
    }

    @Override
    public void onError(final UpdateException exception) {
        if (ImageLoader.isMainThread()) {
            delegate.onError(exception);
        } else {
            mainExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    delegate.onError(exception);
                }
            });
        }
    }

    /**
     * current and total are final so the posted Runnable can capture them; a queued value may
     * arrive after the download has moved on.
     */
    @Override
    public void onProgress(final long current, final long total) {
        if (ImageLoader.isMainThread()) {
            delegate.onProgress(current, total);
        } else {
            mainExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    delegate.onProgress(current, total);
                }
            });
        }
    }

    @Override
    public void onSuccess(final File file) {
        if (ImageLoader.isMainThread()) {
            delegate.onSuccess(file);
        } else {
            mainExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    delegate.onSuccess(file);
                }
            });
        }
    }
}
