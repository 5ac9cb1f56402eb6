/*
 * Runnable that passes the old, new and patch files to ImageLoader.applyPatch, then broadcasts
 * PATCH_COMPLETE through the binder's service. The isSuccessful extra is true only when the result
 * is exactly 0.
 */
package com.sf.appupdater.appupdate;

import android.content.Intent;

import app.util.ImageLoader;

import java.io.File;

public class PatchTask implements Runnable {
    private final String oldPath;
    private final String newPath;
    private final String patchPath;
    private final PatchServiceBinder binder;

    public PatchTask(PatchServiceBinder binder, String oldPath, String newPath, String patchPath) {
        this.binder = binder;
        this.oldPath = oldPath;
        this.newPath = newPath;
        this.patchPath = patchPath;
    }

    @Override
    public void run() {
        int result;
        // Any exception or OutOfMemoryError becomes result -1. A failed patch therefore still
        // sends the broadcast, with isSuccessful false, instead of ending the thread without one.
        try {
            result = ImageLoader.applyPatch(new File(oldPath), new File(newPath), new File(patchPath));
        } catch (Exception e) {
            e.printStackTrace();
            result = -1;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            result = -1;
        }

        Intent intent = new Intent("com.sf.appupdater.intent.action.PATCH_COMPLETE");
        intent.putExtra("isSuccessful", (result == 0));
        binder.service.sendBroadcast(intent);
    }
}
