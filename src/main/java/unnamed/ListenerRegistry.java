/*
 * Keeps listeners in insertion order without duplicates. Every method is synchronized on the
 * registry, so calls from different threads run one at a time.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ListenerRegistry {
    public final Set<Listener> listeners = new LinkedHashSet<>();

    public final synchronized boolean isRegistered(Listener listener) {
        return listeners.contains(listener);
    }

    public final synchronized void register(Listener listener) {
        listeners.add(listener);
    }

    public final synchronized void unregister(Listener listener) {
        listeners.remove(listener);
    }
}
