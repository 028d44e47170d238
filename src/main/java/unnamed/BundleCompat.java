/*
 * Deprecated static pass-throughs that read or store an IBinder in a Bundle under a key by calling
 * the Bundle's own methods.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;

/**
 * Helper for accessing features in {@link Bundle}.
 */
@Deprecated
public final class BundleCompat {
    @Deprecated
    public static IBinder getBinder(Bundle bundle, String key) {
        return bundle.getBinder(key);
    }

    @Deprecated
    public static void putBinder(Bundle bundle, String key, IBinder value) {
        bundle.putBinder(key, value);
    }
}
