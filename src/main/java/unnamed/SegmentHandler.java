/*
 * Callbacks for selecting a Segment, hit-testing a point against it and reporting a length.
 */
package unnamed;

public interface SegmentHandler {
    void select(Segment segment, boolean selected);

    boolean hitTest(float x, float y, Segment segment, boolean flag);

    float getLength();
}
