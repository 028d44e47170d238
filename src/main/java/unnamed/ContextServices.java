/*
 * Looks up a Hilt entry point of the requested type from the application context, so any Context,
 * such as an Activity, reaches the application-level component.
 */
package unnamed;

import dagger.hilt.EntryPoints;
import android.content.Context;

public final class ContextServices {
    public static final ContextServices INSTANCE = new ContextServices();

    public static final <T> T getService(Context context, Class<T> clazz) {
        return EntryPoints.get(context.getApplicationContext(), clazz);
    }
}
