/*
 * A source of items that can also derive a key for each item it yields.
 */
package unnamed;

import java.util.Iterator;

public interface KeyedIterable<T, K> {

    Iterator<T> iterator();

    K keyOf(T item);

}
