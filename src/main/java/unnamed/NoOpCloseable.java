/*
 * Singleton Disposable whose close does nothing and which always reports itself available.
 */
package unnamed;

public enum NoOpCloseable implements Disposable {
    INSTANCE;

    @Override
    public void close() {
    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}
