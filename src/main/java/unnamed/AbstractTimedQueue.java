/*
 * Base holder for a queue of timed items, keeping an index, a timeout that starts at 300, and an
 * item list created once per instance.
 */
package unnamed;

public abstract class AbstractTimedQueue<T, E extends TimedItem<T>> {
    public int index;
    public int timeout = 300;
    public final ItemList<E> items = ItemLists.create();

    public AbstractTimedQueue() {
    }

    public final int getIndex() {
        return this.index;
    }

    public final int getTimeout() {
        return this.timeout;
    }

    public final ItemList<E> getItems() {
        return this.items;
    }

    public final void setTimeout(int i) {
        this.timeout = i;
    }

    /**
     * Applies the config to the item in place and returns that same item, so calls can be chained.
     */
    public final E configure(E item, ItemConfig config) {
        item.applyConfig(config);
        return item;
    }

    public AbstractTimedQueue(DefaultsMarker marker) {
        this();
    }
}
