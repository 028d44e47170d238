/*
 * Binder interface for delivering a permission token across processes: asInterface returns the
 * local implementation when the binder lives in this process, and otherwise wraps it in a Proxy
 * that marshals each call into a Parcel and sends it to the remote side.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface GetPermissionTokenCallback extends IInterface {
    public static abstract class Stub extends Binder implements GetPermissionTokenCallback {


        public static GetPermissionTokenCallback asInterface(IBinder iBinder) {
            IInterface iInterface;
            if (iBinder == null) {
                return null;
            }
            // queryLocalInterface only returns an interface attached under this exact descriptor;
            // a null binder has already returned null rather than a proxy.
            iInterface = iBinder.queryLocalInterface("androidx.health.platform.client.impl.sdkservice.IGetPermissionTokenCallback");
            if (iInterface != null && (iInterface instanceof GetPermissionTokenCallback)) {
                return (GetPermissionTokenCallback) iInterface;
            } else {
                return new Proxy(iBinder);
            }
        }

        public static class Proxy implements GetPermissionTokenCallback {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onTokenReceived(String permissionToken) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("androidx.health.platform.client.impl.sdkservice.IGetPermissionTokenCallback");
                    data.writeString(permissionToken);
                    // Transaction code 1 with flag 1, which is IBinder.FLAG_ONEWAY: the call
                    // returns without waiting for the remote side, so no reply parcel is passed.
                    remote.transact(0x1, data, null, 0x1);
                } finally {
                    // Recycled in finally so the pooled parcel goes back even when transact
                    // throws.
                    data.recycle();
                }
            }
        }
    }

    void onTokenReceived(String s) throws RemoteException;

}
