/*
 * Creates coroutine mutexes and holds two marker symbols. createLock$default substitutes false for
 * an omitted fair flag, then delegates to createLock.
 */
package unnamed;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexImpl;
import kotlinx.coroutines.internal.Symbol;

public final class LockKt {
    /**
     * Markers are compared by identity rather than by their text.
     */
    public static final Symbol noOwner = new Symbol("NO_OWNER");
    public static final Symbol alreadyLockedByOwner = new Symbol("ALREADY_LOCKED_BY_OWNER");

    public static final Mutex createLock(boolean fair) {
        return new MutexImpl(fair);
    }

    public static Mutex createLock$default(boolean fair, int mask, Object marker) {
        // Bit 0 of the mask marks the argument as omitted.
        if ((mask & 1) != 0) {
            fair = false;
        }
        return createLock(fair);
    }

    public static final Symbol getNoOwner() {
        return noOwner;
    }
}
