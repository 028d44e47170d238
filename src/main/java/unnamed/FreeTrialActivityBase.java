/*
 * Hilt base for the free trial activity. It lazily creates one ActivityComponentManager, and the
 * generated component injects the activity once a context becomes available. Default view model
 * creation goes through Hilt's activity factory. Saved state handle holders are set up after
 * super.onCreate and cleared after super.onDestroy.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import com.ralnevik.workoutapp.freetrial.FreeTrialActivity;

public abstract class FreeTrialActivityBase extends BaseActivity implements GeneratedComponentManagerHolder {
   /**
    * Volatile so that the double-checked creation in componentManager() publishes a fully built
    * manager to other threads.
    */
   public volatile ActivityComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Guards injectOnce, so that repeated context callbacks inject only the first time.
    */
   public boolean injected = false;

   public ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   public void injectOnce() {
      if (!this.injected) {
         // The flag is set before injecting, so a re-entrant call made during injection does not
         // inject a second time.
         this.injected = true;
         ((FreeTrialActivityComponent)this.generatedComponent()).injectFreeTrialActivity((FreeTrialActivity)UnsafeCasts.unsafeCast(this));
      }

   }

   public FreeTrialActivityBase() {
      // Registered in the constructor so that the listener is in place before any context arrives.
      this.registerInjectionListener();
   }

   // Injects the activity as soon as a context is available.
   private void registerInjectionListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            FreeTrialActivityBase.this.injectOnce();
         }
      });
   }

   private void ensureComponentCreated() {
      this.componentManager().initSavedStateHandleHolders();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.ensureComponentCreated();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      this.componentManager().clearSavedStateHandleHolders();
   }

   public final ActivityComponentManager componentManager() {
      // Double-checked locking: the first check keeps later calls free of the lock, and the second
      // check inside the lock stops two threads from each creating a manager.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the superclass's default factory in Hilt's activity view model factory.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
