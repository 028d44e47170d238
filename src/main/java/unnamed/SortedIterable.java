/*
 * An Iterable that also exposes the Comparator defining its order.
 */
package unnamed;

import java.util.Comparator;

public interface SortedIterable<T> extends Iterable<T> {
    Comparator<? super T> comparator();
}
