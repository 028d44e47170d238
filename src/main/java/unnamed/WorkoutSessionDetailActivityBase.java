/*
 * Owns an ActivityComponentManager and injects WorkoutSessionDetailActivity from a component cast
 * to ActivityComponentBase. Injection is started by a listener the constructor registers. The
 * manager is built lazily under componentLock. The public onCreate and onDestroy prepare and clear
 * its saved-state handle holders after the superclass has run. View models come from a factory
 * that draws on the same component.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.ralnevik.workoutapp.workoutsessiondetail.WorkoutSessionDetailActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of WorkoutSessionDetailActivity, written by hand in the shape of its generated siblings
 * (BaseHealthConnectActivity): owns the activity's component, injects the activity once when its
 * context is ready, and hands view models (the superset editor's) out of the graph.
 */
public abstract class WorkoutSessionDetailActivityBase extends BaseActivity implements GeneratedComponentManagerHolder {
   /**
    * volatile, so threads that skip the lock still see a manager that is fully built.
    */
   public volatile ActivityComponentManager componentManager;
   /**
    * Used only while creating componentManager.
    */
   public final Object componentLock = new Object();
   /**
    * Flipped before the inject call, so repeated callbacks inject at most once.
    */
   public boolean injected = false;

   public WorkoutSessionDetailActivityBase() {
      addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            injectOnce();
         }
      });
   }

   public void injectOnce() {
      if (!injected) {
         // Both casts tie this base to WorkoutSessionDetailActivity and to a component that
         // implements ActivityComponentBase.
         injected = true;
         ((ActivityComponentBase) generatedComponent()).injectSessionDetailActivity((WorkoutSessionDetailActivity) UnsafeCasts.unsafeCast(this));
      }
   }

   @Override
   public final Object generatedComponent() {
      return componentManager().generatedComponent();
   }

   @Override
   public final ActivityComponentManager componentManager() {
      // The first check avoids locking once the manager exists, and the second check under the
      // lock keeps creation to one instance.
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
      // Prepared after super.onCreate, and cleared in onDestroy after super.onDestroy.
      componentManager().initSavedStateHandleHolders();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      componentManager().clearSavedStateHandleHolders();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the superclass factory, which stays as the fallback delegate.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
