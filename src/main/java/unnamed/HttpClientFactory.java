/*
 * Factory reached through a single shared instance, while each get builds a new default dispatcher
 * and passes it through Preconditions.checkNotNullFromProvides.
 */
package unnamed;

public final class HttpClientFactory implements Factory<Dispatcher> {
    @Override
    public Dispatcher get() {
        return provideInstance();
    }

    public static HttpClientFactory create() {
        return InstanceHolder.getInstance();
    }

    public static Dispatcher provideInstance() {
        return Preconditions.checkNotNullFromProvides(DispatcherFactory.createDefaultDispatcher());
    }

    public static final class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized; create always returns this same
         * object.
         */
        public static final HttpClientFactory INSTANCE = new HttpClientFactory();

        public static HttpClientFactory getInstance() {
            return INSTANCE;
        }
    }
}
