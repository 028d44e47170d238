/*
 * Application base that owns a component manager, builds the app's dependency component from
 * AppComponents with this application as its context module, and injects the app once in onCreate
 * before the framework's own onCreate runs.
 */
package unnamed;

import android.app.Application;

import com.ralnevik.workoutapp.MainApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseApplication extends Application
    implements GeneratedComponentManagerHolder {

  public boolean injected = false;

  public final ApplicationComponentManager component =
      new ApplicationComponentManager(
          new ComponentSupplier() {
            @Override
            public Object get() {
              return AppComponents.builder()
                      .applicationContextModule(new ApplicationContextModule(BaseApplication.this))
                      .build();
            }
          });

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ApplicationComponentManager componentManager() {
    return component;
  }

  /**
   * The injected flag makes repeated calls a no-op, and the cast requires the running subclass to
   * be MainApplication.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((ApplicationComponent) generatedComponent())
          .injectApplication((MainApplication) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate so injected fields are already set while it runs.
    inject();
    super.onCreate();
  }

}
