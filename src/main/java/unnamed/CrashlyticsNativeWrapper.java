/*
 * Stands in for a native crash component that may arrive later. Until that component is stored,
 * crash-data queries answer false and session files come from a no-op set whose getters all return
 * null. The constructor registers a callback that stores the provided component in an atomic
 * reference, and each query method reads that reference once. Opening a session does not use the
 * stored reference; instead it is handed to whenAvailable, so it runs against the component the
 * provider supplies.
 */
package unnamed;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

public final class CrashlyticsNativeWrapper implements NativeComponent {
    /**
     * One shared no-op set, returned for every session while no component is stored.
     */
    public static final NativeSessionFiles NO_OP_NATIVE_FILES = new NoOpNativeFiles();
    /**
     * Null until the availability callback runs; reading it with get() lets each method see either
     * null or a component that has been fully set.
     */
    public final AtomicReference<NativeComponent> delegate = new AtomicReference<>(null);
    public final DeferredComponent<NativeComponent> deferredDelegate;

    public CrashlyticsNativeWrapper(DeferredComponent<NativeComponent> deferredDelegate) {
        super();
        this.deferredDelegate = deferredDelegate;
        this.deferredDelegate.whenAvailable(provider -> {
            Logger.getLogger().debug("Crashlytics native component now available.");
            this.delegate.set(provider.get());
        });
    }

    @Override
    public boolean hasCrashData() {
        // Reads the reference once into a local, so the null check and the call use the same value
        // even if the callback sets it in between.
        NativeComponent localDelegate = this.delegate.get();
        return localDelegate != null && localDelegate.hasCrashData();
    }

    @Override
    public NativeSessionFiles getSessionFiles(String sessionId) {
        NativeComponent localDelegate = this.delegate.get();
        return localDelegate == null ? NO_OP_NATIVE_FILES : localDelegate.getSessionFiles(sessionId);
    }

    @Override
    public void openSession(String sessionId, String generator, long startedAtSeconds, SessionMetadata sessionData) {
        Logger.getLogger().info("Deferring native open session: " + sessionId);
        // Each call registers its own callback that captures the session arguments, rather than
        // depending on whether the delegate has been stored yet.
        this.deferredDelegate.whenAvailable(provider -> {
            NativeComponent deferred = provider.get();
            deferred.openSession(sessionId, generator, startedAtSeconds, sessionData);
        });
    }

    @Override
    public boolean hasCrashDataForSession(String sessionId) {
        NativeComponent localDelegate = this.delegate.get();
        return localDelegate != null && localDelegate.hasCrashDataForSession(sessionId);
    }

    public static final class NoOpNativeFiles implements NativeSessionFiles {
        @Override
        public File getSessionFile() {
            return null;
        }

        @Override
        public File getMetadataFile() {
            return null;
        }

        @Override
        public File getMinidumpFile() {
            return null;
        }

        @Override
        public File getOsFile() {
            return null;
        }

        @Override
        public CacheSource.ExitInfo getApplicationExitInfo() {
            return null;
        }

        @Override
        public File getAppFile() {
            return null;
        }

        @Override
        public File getDeviceFile() {
            return null;
        }

        public NoOpNativeFiles() {
        }

    }
}
