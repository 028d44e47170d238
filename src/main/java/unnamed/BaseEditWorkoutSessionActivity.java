/*
 * Hilt base activity for the edit-workout-session screen; it owns the activity component manager
 * and injects the activity's members. Injection runs from a context-available listener registered
 * in the constructor, so it happens before onCreate's body. onCreate then sets up saved-state
 * handle holders, and onDestroy clears them. The component manager is created lazily with
 * double-checked locking and backs both generatedComponent() and the default ViewModel factory.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import com.ralnevik.workoutapp.editworkoutsession.EditWorkoutSessionActivity;

public abstract class BaseEditWorkoutSessionActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile so the double-checked creation in componentManager() publishes a fully built
     * manager to other threads.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public BaseEditWorkoutSessionActivity() {
        // Registered in the constructor so the listener exists before the context becomes
        // available.
        registerInjector();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so ViewModels for this activity can be supplied through
        // Hilt.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void registerInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                BaseEditWorkoutSessionActivity.this.injectOnce();
            }
        });
    }

    private void injectOnCreate() {
        componentManager().initSavedStateHandleHolders();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating a manager.
     */
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null)
            synchronized (this.componentLock) {
                if (this.componentManager == null)
                    this.componentManager = createComponentManager();
            }
        return this.componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void injectOnce() {
        // The flag keeps injection to one run even if the listener fires again.
        if (!this.injected) {
            this.injected = true;
            ((EditWorkoutSessionInjector) generatedComponent()).injectEditSessionActivity((EditWorkoutSessionActivity) UnsafeCasts.unsafeCast(this));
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
        // Clears the holders that onCreate initialized, once the superclass teardown is done.
        componentManager().clearSavedStateHandleHolders();
    }
}
