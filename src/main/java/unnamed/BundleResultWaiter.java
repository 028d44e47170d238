/*
 * Blocks a caller until another thread hands over a result Bundle, then unpacks the value stored
 * under key "r". k stores the Bundle and sets resultReceived while holding the monitor of
 * resultBundle, then notifies. awaitBundle waits on that same monitor only if the flag is not yet
 * set, so a result delivered before the wait is still seen. awaitLongResult and awaitStringResult
 * chain the wait with castResult.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

public final class BundleResultWaiter extends i2a {
    public final AtomicReference<Bundle> resultBundle = new AtomicReference<>();
    public boolean resultReceived;

    /**
     * A timeout of 0 waits with no limit, as Object.wait defines; if the time runs out first, the
     * reference still holds null and null is returned.
     */
    public final Bundle awaitBundle(long timeout) {
        synchronized (this.resultBundle) {
            if (!this.resultReceived) {
                try {
                    this.resultBundle.wait(timeout);
                } catch (InterruptedException e) {
                    return null;
                }
            }
            return this.resultBundle.get();
        }
    }

    public static <T> T castResult(Bundle result, Class<T> cls) {
        if (result == null) {
            return null;
        }
        Object obj = result.get("r");
        if (obj == null) {
            return null;
        }
        try {
            return cls.cast(obj);
        } catch (ClassCastException e) {
            Log.w("AM", String.format("Unexpected object type. Expected, Received: %s, %s", new Object[]{cls.getCanonicalName(), obj.getClass().getCanonicalName()}), e);
            throw e;
        }
    }

    public final Long awaitLongResult(long timeout) {
        return castResult(awaitBundle(timeout), Long.class);
    }

    public final String awaitStringResult(long timeout) {
        return castResult(awaitBundle(timeout), String.class);
    }

    @Override
    public final void k(Bundle result) {
        synchronized (this.resultBundle) {
            try {
                this.resultBundle.set(result);
                this.resultReceived = true;
            } finally {
                this.resultBundle.notify();
            }
        }
    }
}
