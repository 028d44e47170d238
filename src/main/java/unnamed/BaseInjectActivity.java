/*
 * Activity base that sets up injection through a lazily created ActivityComponentManager. The
 * constructor registers a context-available listener that injects the activity once, through
 * MainComponent.injectReminderActivity. onCreate then initialises the manager's saved-state
 * holders, and onDestroy clears them. The manager is shared by every path and is created at most
 * once, under componentLock.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import com.ralnevik.workoutapp.main.MainActivity;
import com.ralnevik.workoutapp.onboarding.reminder.ReminderActivity;

public abstract class BaseInjectActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
   /**
    * Volatile so that the unlocked null check in componentManager() sees a manager published by
    * another thread.
    */
   public volatile ActivityComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Set before injecting, so repeated context callbacks inject only once per instance.
    */
   public boolean injected = false;

   public BaseInjectActivity() {
      // Registered in the constructor, so the listener is already in place when the context
      // becomes available, before onCreate runs.
      this.registerInjectorCallback();
   }

   private void registerInjectorCallback() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            BaseInjectActivity.this.injectIfNeeded();
         }
      });
   }

   private void inject() {
      this.componentManager().initSavedStateHandleHolders();
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   /**
    * Double-checked locking: the unlocked read is the fast path, and the second check inside the
    * lock stops two threads from each creating a manager.
    */
   public final ActivityComponentManager componentManager() {
      if (this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized (lock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }
      return this.componentManager;
   }

   /**
    * Overridable factory, called only from inside the lock in componentManager().
    */
   public ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   public void injectIfNeeded() {
      if (!this.injected) {
         this.injected = true;
         ((MainComponent)this.generatedComponent()).injectReminderActivity((ReminderActivity) UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.inject();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Clearing happens after super.onDestroy(), so the holders stay available for the whole
      // destroy call.
      this.componentManager().clearSavedStateHandleHolders();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Passes the superclass factory to getActivityFactory, which returns the factory used in its
      // place.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
