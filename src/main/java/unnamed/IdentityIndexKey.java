/*
 * Map key that pairs an object reference with an int index.
 */
package unnamed;

// Key that compares its target by reference identity together with an index.
public final class IdentityIndexKey {
    public final Object target;
    public final int index;

    public IdentityIndexKey(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    public final boolean equals(Object other) {
        if (other instanceof IdentityIndexKey) {
            IdentityIndexKey key = (IdentityIndexKey) other;
            return this.target == key.target && this.index == key.index;
        } else {
            return false;
        }
    }

    public final int hashCode() {
        // identityHashCode matches the == test in equals, so equal keys hash alike; identity hash
        // 2 with index 3 gives 2*65535+3 = 131073, and large products wrap around in int
        // arithmetic.
        return System.identityHashCode(this.target) * 65535 + this.index;
    }
}
