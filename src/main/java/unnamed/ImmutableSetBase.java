/*
 * Base for immutable sets that builds a list view from toArray once and defines equality and
 * hashing in terms of set contents.
 */
package unnamed;

import java.util.Set;

public abstract class ImmutableSetBase extends ImmutableCollectionBase implements Set {
    /**
     * Filled on the first call to asList, after which the same instance is returned. Being
     * transient, it is excluded from default serialization.
     */
    public transient ImmutableListBase asListCache;

    @Override
    public ImmutableListBase asList() {
        ImmutableListBase list = this.asListCache;
        if (list == null) {
            list = this.createAsList();
            this.asListCache = list;
        }
        return list;
    }

    public ImmutableListBase createAsList() {
        Object[] array = toArray();
        ImmutableListIterator emptyIterator = ImmutableListBase.EMPTY_ITERATOR;
        // The list wraps a fresh array holding exactly the set's elements, in toArray order.
        return ImmutableListBase.asImmutableList(array, array.length);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Set) {
            Set set = (Set) obj;
            try {
                // The sets are equal only if their sizes match and this set contains every element
                // of the other. For example, {1,2} and {2,1} are equal, while {1} and {1,2} fail
                // the size check.
                if (size() == set.size()) {
                    if (containsAll(set)) {
                        return true;
                    }
                }
            } catch (ClassCastException | NullPointerException ignored) {
                // The other set may reject this set's elements.
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return SetHashing.hashCodeImpl(this);
    }
}
