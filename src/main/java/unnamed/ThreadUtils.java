/*
 * Reports whether the calling thread's Looper is the main Looper. Threads without a Looper get
 * false.
 */
package unnamed;

import android.os.Looper;

public final class ThreadUtils {
    public static final boolean isOnMainThread() {
        return isMainLooper();
    }

    public static final boolean isMainLooper() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
