/*
 * Keeps two shared HealthClient instances that are built once, when the class is first
 * initialized. One is created by reflection from a class name and may be null. The other is always
 * a new DefaultHealthClient. The getters only return these fields, so a caller that needs a client
 * can fall back to the default when the loaded one is null.
 */
package unnamed;

public final class HealthClientLoader {
    public static final HealthClient loadedImpl;
    public static final HealthClient defaultImpl;

    public static HealthClient getLoadedImpl() {
        return loadedImpl;
    }

    public static HealthClient getDefaultImpl() {
        return defaultImpl;
    }

    static {
        // Runs during class initialization, so the reflective lookup happens once, and before
        // either getter can return.
        loadedImpl = loadImpl();
        defaultImpl = new DefaultHealthClient();
    }

    public static HealthClient loadImpl() {
        HealthClient impl;
        // When ProtoRuntime.liteOnly is set, the reflective load is skipped and the result is
        // null.
        if(ProtoRuntime.liteOnly) {
            return null;
        }

        try {
            impl = (HealthClient) Class.forName("androidx.health.platform.client.proto.ListFieldSchemaFull").getDeclaredConstructor().newInstance();
        }
        catch(Exception e) {
            return null;
        }

        return impl;
    }
}
