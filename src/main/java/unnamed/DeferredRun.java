/*
 * Runnable that, when run, passes the owner, name and timestamp it captured at construction to the
 * static eo9.D.
 */
package unnamed;

public final class DeferredRun implements Runnable {

    public final String name;
    public final long timestamp;
    public final eo9 owner;

    public DeferredRun(eo9 owner, String name, long timestamp) {
        this.name = name;
        this.timestamp = timestamp;
        this.owner = owner;
    }

    @Override
    final public void run() {
        eo9.D(owner, name, timestamp);
    }
}
