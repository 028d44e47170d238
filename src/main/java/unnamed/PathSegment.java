package unnamed;

/**
 * Contract for a path segment: its start, end and two control points, index range, closed flag,
 * style, vertex visiting and comparison with another segment.
 */
public interface PathSegment {
    SelectionInfo getStart();

    SelectionInfo getEnd();

    int getStartIndex();

    int getEndIndex();

    int getMaxIndex();

    boolean isClosed();

    void forEachVertex(Converter<? super SelectionInfo, Unit> visitor);

    Selection getPathEffect();

    CrossedState getStyle();

    SelectionInfo getControl1();

    SelectionInfo getControl2();

    boolean isSameSegment(PathSegment other);
}
