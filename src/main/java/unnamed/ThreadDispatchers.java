/*
 * current() returns a new BlockingThreadLoop bound to the calling thread on each call.
 */
package unnamed;

public final class ThreadDispatchers {
    public static final ThreadLoop current() {
        return (new BlockingThreadLoop(Thread.currentThread()));
    }
}
