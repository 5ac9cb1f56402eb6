/*
 * Bound service whose binder is created once in the constructor and linked back to the service.
 * onBind hands every client that same binder, which runs patch requests.
 */
package com.sf.appupdater.appupdate;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.updater.PatchInterface;

public class PatchService extends Service {
    public PatchInterface.Stub binder;

    public PatchService() {
        super();
        binder = new PatchServiceBinder(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
