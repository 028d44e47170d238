/*
 * Discovers every ErrorListener implementation once, at class initialization, through
 * ServiceLoader with ErrorListener's own class loader, and collects them into a list.
 */
package unnamed;

import java.util.Collection;
import java.util.ServiceLoader;

public final class ServiceLoaderKt {
    public static final Collection<ErrorListener> services;

    static {
        ServiceLoader serviceLoader = ServiceLoader.load(ErrorListener.class, ErrorListener.class.getClassLoader());
        services = (Collection) SequenceConversions.toList(IteratorSequences.asSequence(serviceLoader.iterator()));
    }

    public static final void dispatchUncaught(Throwable throwable) {
        Thread currentThread = Thread.currentThread();
        // Forwards to the current thread's handler; when none is set explicitly, Thread returns
        // the thread's group, which acts as the handler.
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, throwable);
    }

    public static final Collection<ErrorListener> getServices() {
        return services;
    }
}
