/*
 * A coroutine context element carrying an optional name, registered under the shared KEY.
 * Equality, hashing and the string form depend only on that name.
 */
package unnamed;

public final class CoroutineName extends AbstractContextElement {
    public static final CoroutineName.Key KEY = new CoroutineName.Key(null);

    /**
     * The constructor never sets this, so it stays null until assigned directly; a null name
     * hashes to 0 and prints as CoroutineName(null).
     */
    public String name;

    public final String getName() {
        return this.name;
    }

    protected CoroutineName() {
        super(null);
    }

    public static final class Key implements CoroutineContext.Key<CoroutineName> {
        public Key(ConstructorMarker marker) {
            this();
        }

        public Key() {
        }

    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof CoroutineName) {
                CoroutineName that = (CoroutineName) other;
                if (Intrinsics.areEqual(this.name, that.name)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.name != null ? this.name.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "CoroutineName(" + this.name + ')';
    }
}
