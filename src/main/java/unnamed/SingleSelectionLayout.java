/*
 * Describes one selection handle as a path segment: start, end and both control points return the
 * same info, forEachVertex visits nothing, and the crossing style comes from comparing the handle
 * position with the crossed position.
 */
package unnamed;

public final class SingleSelectionLayout implements PathSegment {

    public final boolean startHandle;

    public final int position;

    public final int crossedPosition;

    public final Selection crossInfo;

    public final SelectionInfo info;

public static final Companion COMPANION = new Companion(null);

public SingleSelectionLayout(boolean startHandle, int position, int crossedPosition, Selection crossInfo, SelectionInfo info) {
    this.startHandle = startHandle;
    this.position = position;
    this.crossedPosition = crossedPosition;
    this.crossInfo = crossInfo;
    this.info = info;
}

@Override
public int getStartIndex() {
    // The start index is fixed at 1 whatever the fields hold.
    return 1;
}

@Override
public boolean isClosed() {
    return startHandle;
}

@Override
public SelectionInfo getStart() {
    return this.info;
}

@Override
public SelectionInfo getEnd() {
    return this.info;
}

@Override
public void forEachVertex(ThrowableHandler<? super SelectionInfo, UnitResult> block) {
}

@Override
public int getEndIndex() {
    return this.crossedPosition;
}

    @Override
    public CrossedState getStyle() {
        // A position below crossedPosition gives NOT_CROSSED and above gives CROSSED; only when
        // they are equal does the info's own cross status decide. For example, position 3 with
        // crossedPosition 5 is NOT_CROSSED.
        return this.getMaxIndex() < this.getEndIndex() ? CrossedState.NOT_CROSSED :
                (this.getMaxIndex() > this.getEndIndex() ? CrossedState.CROSSED : this.info.getCrossStatus());
    }

@Override
public Selection getPathEffect() {
    return crossInfo;
}

@Override
public SelectionInfo getControl1() {
    return this.info;
}

@Override
public SelectionInfo getControl2() {
    return this.info;
}

@Override
public int getMaxIndex() {
    return this.position;
}

    @Override
    public String toString() {
        // Reports the handle flag and the computed style rather than the raw position fields.
        return "SingleSelectionLayout(isStartHandle=" + this.isClosed() +
                ", crossed=" + this.getStyle() +
                ", info=\n\t" + this.info +
                ")";
    }

// Returns false only when the other layout matches in positions, handle and info.
@Override
public boolean isSameSegment(PathSegment other) {
    // A null crossInfo, a null other or another segment type skips the comparison, so the result
    // is true.
    if (this.getPathEffect() != null && other != null && other instanceof SingleSelectionLayout){
        if (this.getMaxIndex() == ((SingleSelectionLayout)other).getMaxIndex() && this.getEndIndex() == ((SingleSelectionLayout)other).getEndIndex() && this.isClosed() == ((SingleSelectionLayout)other).isClosed() && !this.info.differsFrom(((SingleSelectionLayout)other).info)) {
            return false;
        }
    }

    return true;
}

    public static final class Companion {
        public Companion() {
        }

        public Companion(ConstructorMarker marker) {
            this();
        }
    }
}
