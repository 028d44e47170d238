package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

import com.ralnevik.workoutapp.main.MainActivity;

public abstract class BaseInjectActivity extends ComponentActivity implements GeneratedComponentOwner {
   /**
    * Volatile so the double-checked lazy creation in getComponentManager publishes a fully built
    * manager.
    */
   public volatile ActivityComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   public BaseInjectActivity() {
      // Registered in the constructor so injection runs as soon as a context is attached, before
      // onCreate.
      this.registerInjectorCallback();
   }

   private void registerInjectorCallback() {
      this.addOnContextAvailableListener(new ContextListener() {
         @Override
         public void onContextAvailable(Context context) {
            BaseInjectActivity.this.injectIfNeeded();
         }
      });
   }

   private void inject() {
      this.getComponentManager().onActivityCreated();
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   public final ActivityComponentManager getComponentManager() {
      // The unlocked check avoids taking the lock once the manager exists; the second check inside
      // the lock stops two threads from each creating one.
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

   public ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   public void injectIfNeeded() {
      // Guards against injecting twice; the flag is set before the call, so a failing injection is
      // not retried.
      if (!this.injected) {
         this.injected = true;
         ((MainComponent)this.generatedComponent()).injectMainActivity((MainActivity) UncheckedCasts.cast(this));
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Runs after super.onCreate, so the context is available.
      this.inject();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      this.getComponentManager().onActivityDestroyed();
   }

   @Override
   public androidx.lifecycle.z.c getDefaultViewModelProviderFactory() {
      // Wraps the default factory so view models come through the activity's component.
      return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
