package unnamed;

import android.content.Context;

public final class ContextServices {
    public static final ContextServices INSTANCE = new ContextServices();

    public static final <T> T getService(Context context, Class<T> clazz) {
        // Resolves through the application context, so every context of one app reaches the same
        // registry.
        return ServiceLocator.resolve(ServiceRegistries.registryOf(context.getApplicationContext()), clazz);
    }
}
