/*
 * Runnable whose run does nothing, shared through a single static instance.
 */
package app.ui.util;

public final class EmptyRunnable implements Runnable {
    @Override
    public final void run() {}

    public static final EmptyRunnable INSTANCE = new EmptyRunnable();
}
