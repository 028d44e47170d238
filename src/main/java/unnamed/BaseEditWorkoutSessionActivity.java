package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

import com.ralnevik.workoutapp.editworkoutsession.EditWorkoutSessionActivity;

/**
 * Lazily creates its component manager and injects EditWorkoutSessionActivity exactly once.
 */
public abstract class BaseEditWorkoutSessionActivity extends ComponentActivity implements ObjectSource {
    public volatile ComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public BaseEditWorkoutSessionActivity() {
        // Registered in the constructor so that injection runs when the context becomes available,
        // ahead of subclass onCreate code.
        registerInjector();
    }

    @Override
    public androidx.lifecycle.z.c getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void registerInjector() {
        addOnContextAvailableListener(new ContextListener() {
            @Override
            public void onContextAvailable(Context context) {
                BaseEditWorkoutSessionActivity.this.injectOnce();
            }
        });
    }

    private void injectOnCreate() {
        getComponentManager().attach();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ComponentManager getComponentManager() {
        // Double-checked locking: the volatile field publishes the manager, and the second check
        // stops two threads from each creating one.
        if (this.componentManager == null)
            synchronized (this.componentLock) {
                if (this.componentManager == null)
                    this.componentManager = createComponentManager();
            }
        return this.componentManager;
    }

    public ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    public void injectOnce() {
        // The flag turns repeated context-available callbacks into no-ops.
        if (!this.injected) {
            this.injected = true;
            ((EditWorkoutSessionInjector) generatedComponent()).inject((EditWorkoutSessionActivity) Casts.cast(this));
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
        // The component manager is cleared only after super.onDestroy has run.
        getComponentManager().clear();
    }
}
