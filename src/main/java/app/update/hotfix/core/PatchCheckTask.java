package app.update.hotfix.core;

/**
 * Queued on HotFixImpl's single-thread executor after a patch check finds no update or fails.
 */
public class PatchCheckTask implements Runnable {

    public final HotFixImpl checker;

    public PatchCheckTask(HotFixImpl checker) {
        this.checker = checker;
    }

    @Override
    public void run() {
        System.currentTimeMillis();
        // The next patch check is due one heartbeat later.
        PatchHeartbeat.INSTANCE.startHeartbeat();
    }

}
