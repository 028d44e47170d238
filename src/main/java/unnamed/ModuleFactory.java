/*
 * Dependency-injection factory that builds a Service by taking a Context, OkHttpClient, Repository
 * and Dispatcher from their providers and passing them to ServiceModule.provideService. create is
 * a static alternative to the constructor. proxyProvideService passes the module's result through
 * ProviderChecks.checkNotNull before returning it.
 */
package unnamed;

import android.content.Context;

public final class ModuleFactory implements Factory<Service> {
  public final Provider<Context> context;

  public final Provider<OkHttpClient> client;

  public final Provider<Repository> repository;

  public final Provider<Dispatcher> dispatcher;

  public ModuleFactory(Provider<Context> context, Provider<OkHttpClient> client,
      Provider<Repository> repository, Provider<Dispatcher> dispatcher) {
    this.context = context;
    this.client = client;
    this.repository = repository;
    this.dispatcher = dispatcher;
  }

  @Override
  public Service get() {
    // Each get asks all four providers again, so whether instances are shared depends on how those
    // providers scope them.
    return proxyProvideService(context.get(), client.get(), repository.get(), dispatcher.get());
  }

  public static ModuleFactory create(Provider<Context> context, Provider<OkHttpClient> client,
      Provider<Repository> repository, Provider<Dispatcher> dispatcher) {
    return new ModuleFactory(context, client, repository, dispatcher);
  }

  public static Service proxyProvideService(Context context, OkHttpClient client,
      Repository repository, Dispatcher dispatcher) {
    return ProviderChecks.checkNotNull(ServiceModule.provideService(context, client, repository, dispatcher));
  }
}
