/*
 * Binder interface for starting a patch job across processes. A client wraps the service's IBinder
 * with Stub.asInterface and gets a Proxy when the service is remote. Proxy.startPatch writes the
 * descriptor token and three strings into a parcel; the service-side Stub reads them back in the
 * same order in onTransact and runs a PatchTask on a new thread. The reply is sent as soon as that
 * thread starts, so the call returns before the patch finishes.
 */
package app.updater;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.sf.appupdater.appupdate.PatchServiceBinder;
import com.sf.appupdater.appupdate.PatchTask;

public interface PatchInterface extends IInterface {
    void startPatch(String patchFile, String callback, String url) throws RemoteException;

    public abstract static class Stub extends android.os.Binder implements PatchInterface {
        public static final int FLAG_NONE = 0;
        private static final java.lang.String DESCRIPTOR = "com.sf.appupdater.IPatchInterface";
        static final int transactionCode = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);

        public Stub() {
            // Registering the descriptor lets queryLocalInterface find this object in the same
            // process, so asInterface returns it directly without a proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * The local binder itself when the service runs in this process, else a proxy to it.
         */
        public static PatchInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof PatchInterface) {
                return (PatchInterface) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case transactionCode: {
                    // Rejects parcels not written by Proxy with the same descriptor token.
                    data.enforceInterface(DESCRIPTOR);
                    // Reads in the order Proxy writes: patch file, callback, url.
                    String patchFile = data.readString();
                    String callback = data.readString();
                    String url = data.readString();
                    // 在独立线程中执行补丁任务
                    PatchServiceBinder binder = (PatchServiceBinder) this;
                    new Thread(new PatchTask(binder, patchFile, callback, url), "PathService-thread").start();
                    reply.writeNoException();

                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements PatchInterface {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void startPatch(String patchFile, String callback, String url) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(patchFile);
                    _data.writeString(callback);
                    _data.writeString(url);
                    // Flags 0 make this a two-way call that waits for the service's reply;
                    // readException then rethrows any exception the service wrote into it.
                    remote.transact(Stub.transactionCode, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    // Both parcels are recycled even when the transaction throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

    }
}
