/*
 * onCreate injects before handing over to WearableListenerService, so the injected fields exist
 * before any callback arrives. The component manager is built lazily on first use and then reused.
 * generatedComponent reaches the service component through it, and inject casts that component to
 * WearSubscriberServiceInjector.
 */
package unnamed;

import com.google.android.gms.wearable.WearableListenerService;
import com.ralnevik.workoutapp.data.wear.WearSubscriberService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of WearSubscriberService, written by hand in the shape of Hilt's generated service
 * bases: the app graph (AppComponents' service component) injects the service once, before
 * WearableListenerService.onCreate runs (the data-item processor and the fitness-platform export).
 */
public abstract class WearSubscriberServiceBase extends WearableListenerService implements GeneratedComponentManagerHolder {
    /**
     * volatile together with the lock in componentManager makes the lazy creation happen once,
     * even when two threads race.
     */
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    public boolean injected = false;

    public void inject() {
        // The flag is set before injecting, so any second call does nothing, even one made while
        // injection runs.
        if (!injected) {
            injected = true;
            ((WearSubscriberServiceInjector) generatedComponent()).injectWearService((WearSubscriberService) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        inject();
        super.onCreate();
    }

    @Override
    public final ServiceComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
