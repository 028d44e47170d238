package unnamed;

import com.ralnevik.workoutapp.MainApplication;

/**
 * Application base that builds the app component lazily and injects the application once.
 */
public abstract class BaseApplication extends ParentApplication
    implements GeneratedComponentOwner {

  public boolean injected = false;

  public final ComponentManager component =
      new ComponentManager(
          new ComponentSupplier() {
            @Override
            public Object get() {
              return AppComponents.builder()
                      .applicationContextModule(new ApplicationContextModule(BaseApplication.this))
                      .build();
            }
          });

  @Override
  public final Object androidInjector() {
    return applicationComponent().androidInjector();
  }

  public final ComponentManager applicationComponent() {
    return component;
  }

  /**
   * The flag makes injection idempotent, so a second call does nothing.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((ApplicationComponent) androidInjector())
          .inject((MainApplication) Checks.unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate so injected fields are ready for any code that runs
    // inside it.
    inject();
    super.onCreate();
  }

}
