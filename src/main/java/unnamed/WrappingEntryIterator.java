/*
 * Iterates map entries through a delegate, wrapping each entry whose value is a LazyMessage in a
 * LazyEntry. hasNext and remove go straight to the delegate, so remove acts on the underlying
 * collection.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class WrappingEntryIterator implements Iterator {
    public final Iterator delegate;

    public WrappingEntryIterator(Iterator delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        Map.Entry next = (Map.Entry) this.delegate.next();

        // All other entries are returned unchanged.
        if (next.getValue() instanceof LazyMessage) {
            return new LazyEntry(next, null);
        }
        return next;
    }

    @Override
    public final void remove() {
        this.delegate.remove();
    }
}
