/*
 * Collects key/value pairs in insertion order. Repeated keys are kept as separate entries, and
 * iteration walks the backing list directly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class KeyValueList implements ItemIterable<KeyValue> {
  public final List<KeyValue> items = new ArrayList<>();

  public final void put(String key, Object value) {
      this.items.add(new KeyValue(key, value));
  }

  @Override
  public Iterator<KeyValue> iterator() {
      return this.items.iterator();
  }
}
