package app.stat;

import java.util.concurrent.ExecutorService;

/**
 * Shared by all EventTracker calls; access is guarded by synchronizing on this holder.
 */
public class ExecutorHolder {
    // created lazily by EventTracker
    public ExecutorService executor;
}
