/*
 * Creates dispatchers: the default one is an UnconfinedDispatcher and the other is an
 * IoDispatcher.
 */
package unnamed;

public abstract class DispatcherFactory {

    public static Dispatcher createDefaultDispatcher() {
        return new UnconfinedDispatcher();
    }

    public static Dispatcher createIoDispatcher() {
        return new IoDispatcher();
    }
}
