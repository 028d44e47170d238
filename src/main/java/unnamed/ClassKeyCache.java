/*
 * Looks up class lists keyed by three classes. Reads reuse one key object passed through an atomic
 * reference, so a lookup usually allocates nothing, and every map access locks on the map.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class ClassKeyCache {
    public final AtomicReference<MultiClassKey> reusableKey = new AtomicReference<>();
    public final SimpleCache<MultiClassKey, List<Class<?>>> cache = new SimpleCache<>();

    public List<Class<?>> get(Class<?> first, Class<?> view, Class<?> second) {
        // getAndSet(null) gives the shared key to one caller at a time; a concurrent caller sees
        // null and builds its own key.
        MultiClassKey key = this.reusableKey.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey(first, view, second);
        } else {
            key.set(first, view, second);
        }
        List<Class<?>> result;
        synchronized (this.cache) {
            result = this.cache.get(key);
        }
        // The key goes back only after the lookup, so no other thread can mutate it while it is in
        // use.
        this.reusableKey.set(key);
        return result;
    }

    public void put(Class<?> first, Class<?> view, Class<?> second, List<Class<?>> loaderClasses) {
        synchronized (this.cache) {
            // Stores a fresh key rather than the reusable one, which later get calls mutate and
            // which would corrupt the stored entry.
            this.cache.put(new MultiClassKey(first, view, second), loaderClasses);
        }
    }
}
