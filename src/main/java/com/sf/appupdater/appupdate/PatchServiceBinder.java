/*
 * Implements PatchInterface.Stub so that each startPatch call returns at once. The patch runs on a
 * new thread, and PatchTask later sends the outcome as a broadcast through the stored service.
 */
package com.sf.appupdater.appupdate;

import android.os.RemoteException;

import app.updater.PatchInterface;

public class PatchServiceBinder extends PatchInterface.Stub {
    final PatchService service;

    public PatchServiceBinder(PatchService service) {
        this.service = service;
    }

    @Override
    public void startPatch(String sourceFilePath, String targetFilePath,
                           String patchFilePath) throws RemoteException {
        new Thread(
            new PatchTask(this, sourceFilePath, targetFilePath, patchFilePath),
            "PathService-thread"
        ).start();
    }
}
