/*
 * Client-side Binder proxy for the IGmsServiceBroker interface. requestService writes the
 * interface token, the callback's binder and an optional request into a Parcel. It then makes a
 * synchronous transact call with code 46 and reads the reply. Errors the remote side writes into
 * the reply are rethrown by readException. A RemoteException escapes unchecked through
 * sneakyThrow.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * com.google.android.gms.common.internal.IGmsServiceBroker interface method implementations
 */
public final class GmsServiceBrokerProxy implements ServiceBroker {

    public final IBinder binder;

    public GmsServiceBrokerProxy(IBinder remote) {
        binder = remote;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    @Override
    public final void requestService(ServiceCallbacks callback, AuthRequest request) {
        try {
            Parcel obtain = Parcel.obtain();
            Parcel obtain2 = Parcel.obtain();
            try {
                obtain.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
                // A null callback is sent as a null binder rather than failing here.
                obtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                if (request != null) {
                    // The 1 or 0 marker tells the remote reader whether a request parcelable
                    // follows.
                    obtain.writeInt(1);
                    AuthRequestCreator.writeToParcel(request, obtain, 0);
                } else {
                    obtain.writeInt(0);
                }
                binder.transact(46, obtain, obtain2, 0);
                // Turns an exception recorded in the reply parcel into a thrown exception on this
                // side.
                obtain2.readException();
            } finally {
                // Recycling in finally returns both pooled parcels even when transact or
                // readException throws.
                obtain2.recycle();
                obtain.recycle();
            }
        } catch (RemoteException e) {
            // rethrown unchecked, as the method declares no checked exceptions
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
