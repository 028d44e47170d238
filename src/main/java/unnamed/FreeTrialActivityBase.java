package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.ralnevik.workoutapp.freetrial.FreeTrialActivity;

/**
 * Base activity that lazily owns a component manager and injects itself once when a context
 * becomes ready.
 */
public abstract class FreeTrialActivityBase extends BaseActivity implements ComponentHolder {
   public volatile ComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Guards against a second injection if the context-ready callback fires again.
    */
   public boolean injected = false;

   public ComponentManager createComponentManager() {
      return new ComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   public void injectOnce() {
      if (!this.injected) {
         this.injected = true;
         ((FreeTrialActivityComponent)this.generatedComponent()).injectFreeTrialActivity((FreeTrialActivity)Casts.unsafeCast(this));
      }

   }

   public FreeTrialActivityBase() {
      // Registered in the constructor so the listener exists before onCreate makes a context
      // ready.
      this.registerInjectionListener();
   }

   // Injects the activity as soon as a context is available.
   private void registerInjectionListener() {
      this.addContextReadyListener(new ContextReadyListener() {
         @Override
         public void onContextReady(Context context) {
            FreeTrialActivityBase.this.injectOnce();
         }
      });
   }

   private void ensureComponentCreated() {
      this.componentManager().ensureCreated();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.ensureComponentCreated();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Released after super.onDestroy so the component outlives the superclass teardown.
      this.componentManager().release();
   }

   public final ComponentManager componentManager() {
      // Double-checked locking; the volatile field lets the first check skip the lock once it is
      // set.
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
      return ViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
   }
}
