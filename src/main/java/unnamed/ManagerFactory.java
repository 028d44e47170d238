/*
 * Builds a ServiceManager from a context and two dispatchers, either directly through newInstance
 * or through get(), which pulls a fresh value from each provider on every call, so nothing is
 * cached and each call yields a new manager.
 */
package unnamed;

import android.content.Context;

public final class ManagerFactory implements Factory<ServiceManager> {

    public final Provider<Context> contextProvider;
    public final Provider<Dispatcher> firstProvider;
    public final Provider<Dispatcher> secondProvider;

    public ManagerFactory(
            Provider<Context> contextProvider, Provider<Dispatcher> firstProvider, Provider<Dispatcher> secondProvider) {
        this.contextProvider = contextProvider;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static ManagerFactory create(
            Provider<Context> contextProvider, Provider<Dispatcher> firstProvider, Provider<Dispatcher> secondProvider) {
        return new ManagerFactory(contextProvider, firstProvider, secondProvider);
    }

    /**
     * Both dispatchers share a type, so only argument position tells them apart, and swapping them
     * still compiles.
     */
    public static ServiceManager newInstance(Context context, Dispatcher first, Dispatcher second) {
        return new ServiceManager(context, first, second);
    }

    @Override
    public ServiceManager get() {
        return newInstance(contextProvider.get(), firstProvider.get(), secondProvider.get());
    }

}
