/*
 * Binder stub for the session-read callback. asInterface returns the local implementation when the
 * binder lives in this process and otherwise wraps it in SessionReadCallbackProxy. Incoming
 * transactions with code 1 unparcel a SessionReadResult and pass it to onResult; any other code is
 * reported as not handled.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class SessionReadCallbackStub extends BinderBase implements SessionReadCallback {
   public SessionReadCallbackStub() {
      super("com.google.android.gms.fitness.internal.ISessionReadCallback");
   }

   public static SessionReadCallback asInterface(final IBinder iBinder) {
      IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.fitness.internal.ISessionReadCallback");
      return localInterface instanceof SessionReadCallback ? (SessionReadCallback)localInterface : new SessionReadCallbackProxy(iBinder);
   }

   @Override
   public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
      if (code != 1) {
         return false;
      } else {
         SessionReadResult result = (SessionReadResult)SafeParcel.readTyped(data, SessionReadResult.CREATOR);
         // Ends the read of the incoming parcel before onResult runs, so the callback works with
         // an already unparceled result.
         SafeParcel.finishRead(data);
         onResult(result);
         return true;
      }
   }
}
