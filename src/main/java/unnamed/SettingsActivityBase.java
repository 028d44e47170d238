/*
 * Base activity that wires Hilt dependency injection into the settings screen's lifecycle. The
 * constructor registers a listener that injects members once the context is available. The
 * ActivityComponentManager is created lazily with double-checked locking. onCreate initialises the
 * saved-state handle holders through that manager and onDestroy clears them. The default ViewModel
 * factory is wrapped through DefaultViewModelFactories so Hilt can supply view models.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import com.ralnevik.workoutapp.settings.SettingsActivity;

public abstract class SettingsActivityBase extends AppCompatActivity
    implements GeneratedComponentManagerHolder {
    /**
     * volatile so that the unlocked read in componentManager sees a fully built manager that
     * another thread created.
     */
    public volatile ActivityComponentManager component;
    public final Object componentLock = new Object();
    /**
     * Guards injectMembers so injection runs at most once, even if the context-available callback
     * fires again.
     */
    public boolean injected = false;

    public SettingsActivityBase() {
        setupInjection();
    }

    private void setupInjection() {
        // ComponentActivity sends this callback as creation begins, so fields are already injected
        // when code after super.onCreate runs.
        addOnContextAvailableListener(
            new OnContextAvailableListener() {
                @Override
                public void onContextAvailable(Context context) {
                    injectMembers();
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
     * Double-checked locking: the outer null check avoids taking the lock once the manager exists,
     * and the inner check stops two threads from each creating one.
     */
    public final ActivityComponentManager componentManager() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    this.component = createComponent();
                }
            }
        }
        return this.component;
    }

    public ActivityComponentManager createComponent() {
        return new ActivityComponentManager(this);
    }

    /**
     * Casts the generated component to SettingsActivityInjector and this object to
     * SettingsActivity, so the concrete class must be a SettingsActivity or the cast throws.
     */
    public void injectMembers() {
        if (!injected) {
            injected = true;
            ((SettingsActivityInjector) generatedComponent())
                .injectSettingsActivity((SettingsActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which point members have already been injected through the
        // context listener.
        injectOnCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the holder setup that onCreate performed through the same manager.
        componentManager().clearSavedStateHandleHolders();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
