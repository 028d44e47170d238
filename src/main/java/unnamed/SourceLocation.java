/*
 * Mutable holder for one int location, where Integer.MIN_VALUE means no location is set. The two
 * accept methods pass the holder to a visitor and return that visitor's int result.
 */
package unnamed;

public final class SourceLocation {

    public int location;

    public SourceLocation(int location) {
        this.location = location;
    }

    public final int getLocation() {
        return this.location;
    }

    /**
     * Because Integer.MIN_VALUE marks the unset state, that value cannot be told apart from a real
     * stored location.
     */
    public final boolean hasLocation() {
        return this.location != Integer.MIN_VALUE;
    }

    public final void setLocation(int i) {
        this.location = i;
    }

    public final int acceptLeft(RealmSnapshotList addLast) {
        return addLast.visit(this);
    }


    public final int acceptRight(RightVisitor setVisitor) {
        return setVisitor.visit(this);
    }

    @Override
    public String toString() {
        return super.toString() + "{ location = " + location + " }";
    }
}
