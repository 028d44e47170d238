package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.ralnevik.workoutapp.settings.SettingsActivity;

/**
 * Owns one lazily built component per activity and injects members once, when the context first
 * becomes available.
 */
public abstract class SettingsActivityBase extends oj
    implements GeneratedComponentOwner {
    /**
     * Volatile so the unlocked null check in getComponent sees a fully built component.
     */
    public volatile ComponentManager component;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public SettingsActivityBase() {
        // Injection is deferred to the context callback because members cannot be injected before
        // a context exists.
        setupInjection();
    }

    private void setupInjection() {
        E0(
            new ContextListener() {
                @Override
                public void onContextAvailable(Context context) {
                    injectMembers();
                }
            });
    }

    private void injectOnCreate() {
        getComponent().register();
    }

    @Override
    public final Object generatedComponent() {
        return getComponent().generatedComponent();
    }

    public final ComponentManager getComponent() {
        // Double-checked locking means createComponent runs at most once per instance, even with
        // concurrent callers.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    this.component = createComponent();
                }
            }
        }
        return this.component;
    }

    public ComponentManager createComponent() {
        return new ComponentManager(this);
    }

    public void injectMembers() {
        // The flag makes repeat context callbacks a no-op, so members are injected exactly once.
        if (!injected) {
            injected = true;
            ((SettingsActivityInjector) generatedComponent())
                .injectSettingsActivity((SettingsActivity) Checks.checkNotNull(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectOnCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy so the component outlives the superclass teardown.
        getComponent().release();
    }

    @Override
    public androidx.lifecycle.z.c v3() {
        return ViewModelFactories.fromActivity(this, super.v3());
    }
}
