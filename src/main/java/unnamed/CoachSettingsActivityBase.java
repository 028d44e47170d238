/*
 * Gives CoachSettingsActivity its Hilt component and field injection. The constructor registers a
 * context listener that injects the activity once. The component manager is built lazily under a
 * lock, and injection, the saved-state holders and the view model factory all share it. The
 * saved-state holders are set up after super.onCreate and cleared after super.onDestroy. They live
 * for the same span as the activity's view models.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.ralnevik.workoutapp.coachsettings.CoachSettingsActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of CoachSettingsActivity, in the shape of its generated siblings (WeeklyGoalActivityBase):
 * owns the activity's component, injects the activity once, and hands hiltViewModel in
 * CoachSettingsScreen the graph's view model (through its assisted factory).
 */
public abstract class CoachSettingsActivityBase extends BaseActivity implements GeneratedComponentManagerHolder {
   /**
    * Volatile so that a thread reading it outside the lock sees a fully built manager, never a
    * half-constructed one.
    */
   public volatile ActivityComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Guards against a second injection if the context listener fires again. Only the first call
    * reaches the component.
    */
   public boolean injected = false;

   public CoachSettingsActivityBase() {
      addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            injectOnce();
         }
      });
   }

   public void injectOnce() {
      if (!injected) {
         // The flag is set before injecting, so even a failing injection is not retried by a later
         // callback.
         injected = true;
         ((ActivityComponentBase) generatedComponent()).injectCoachSettingsActivity((CoachSettingsActivity) UnsafeCasts.unsafeCast(this));
      }
   }

   @Override
   public final Object generatedComponent() {
      return componentManager().generatedComponent();
   }

   @Override
   public final ActivityComponentManager componentManager() {
      // Double-checked creation. The outer check skips the lock once the manager exists. The inner
      // check keeps two racing threads from each building their own manager.
      if (componentManager == null) {
         synchronized (componentLock) {
            if (componentManager == null) {
               componentManager = new ActivityComponentManager(this);
            }
         }
      }
      return componentManager;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      componentManager().initSavedStateHandleHolders();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      componentManager().clearSavedStateHandleHolders();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory so Hilt view models come from the graph, and any other view
      // model falls back to the factory from super.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
