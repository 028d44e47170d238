/*
 * A sentinel tells an unset value apart from a computed null. getValue first reads the volatile
 * value without locking; only while it still holds the sentinel does the caller take the lock,
 * check again and run the initializer. After the first successful run the initializer reference is
 * dropped. The lock is the given object, or this instance when none is given.
 */
package unnamed;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

/**
 * A lazily initialized value that is computed once while holding a lock.
 */
public final class SynchronizedLazy<T> implements LazyValue<T>, Serializable {
    public Function0<? extends T> initializer;
    public volatile Object value;
    public final Object lock;

    public SynchronizedLazy(Function0<? extends T> initializer, Object lock) {
        this.initializer = initializer;
        this.value = Uninitialized.INSTANCE;
        this.lock = lock == null?this:(Object)lock;
    }

    public SynchronizedLazy(Function0 initializer, Object lock, int mask, DefaultsMarker marker) {
        // Bit 2 of mask marks lock as omitted, so it becomes null and the lazy locks on itself.
        this(initializer, (mask & 2) != 0 ? null : lock);
    }

    @Override
    public T getValue() {
        Object _v = this.value;
        Uninitialized uninitialized = Uninitialized.INSTANCE;
        if ((_v)!= uninitialized) {
            return (T)_v;
        } else {
            Object _v2 = this.lock;

            Object result;
            synchronized(_v2) {
                _v = this.value;
                // Checked again under the lock because another thread may have finished
                // initializing between the first read and taking the lock.
                if ((_v)== uninitialized) {
                    Function0<? extends T> initializerI = this.initializer;
                    // If the initializer throws, value keeps the sentinel and the initializer is
                    // kept, so a later call tries again.
                    result = initializerI.invoke();
                    this.value = result;
                    // Clearing the initializer releases whatever it captured; once value is set it
                    // is never read again.
                    this.initializer = null;
                } else {
                    result = _v;
                }
            }

            return (T) result;
        }
    }

    @Override
    public boolean isInitialized() {
        return this.value != Uninitialized.INSTANCE;
    }

    @Override
    public String toString() {
        // Checks isInitialized first, so toString does not trigger initialization.
        return this.isInitialized() ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }
}
