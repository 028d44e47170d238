/*
 * Declares a single method that returns an Iterator over items of type T.
 */
package unnamed;

import java.util.Iterator;

public interface ItemIterable<T> {
    Iterator<T> iterator();
}
