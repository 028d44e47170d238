/*
 * Binder interface through which a caller receives a Status result.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public interface StatusCallback extends IInterface {
    public abstract void onStatusResult(Status status);
}
