/*
 * A sorted array map that, when made immutable, first wraps the list value of each repeated field
 * in an unmodifiable view, in both the array entries and the overflow entries. It then defers to
 * the superclass.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ReadOnlyListMap extends SortedArrayMap {
    public ReadOnlyListMap() {
        super(null);
    }

    @Override
    public final void makeImmutable() {
        // Skipped when the map is already immutable, so the lists are not wrapped a second time.
        if (!isImmutable()) {
            // Lock the lists
            for (int i = 0; i < getNumArrayEntries(); i++) {
                Map.Entry entry = getArrayEntryAt(i);
                if (((FieldDescriptor) entry.getKey()).isRepeated()) {
                    entry.setValue(Collections.unmodifiableList((List) entry.getValue()));
                }
            }
            for (Map.Entry entry : getOverflowEntries()) {
                if (((FieldDescriptor) entry.getKey()).isRepeated()) {
                    entry.setValue(Collections.unmodifiableList((List) entry.getValue()));
                }
            }
        }
        super.makeImmutable();
    }
}
