/*
 * Layout node for a container that scrolls along one axis. Measurement lets the child grow without
 * bound along the scroll axis, sizes the node to the child clipped to the incoming maximums, and
 * hands the overflow and the viewport size to the state object; placement later shifts the child
 * by the state's scroll value, clamped to that overflow. The state, direction and orientation
 * fields can change through setters and are read again on every measure and placement.
 */
package unnamed;

public final class ScrollingLayoutNode extends androidx.compose.ui.d.c implements IntrinsicSizeModifier {
    public androidx.compose.foundation.f state;
    public boolean reverseScrolling;
    public boolean vertical;

    public ScrollingLayoutNode(androidx.compose.foundation.f state, boolean reverseScrolling, boolean vertical) {
        super();
        this.state = state;
        this.reverseScrolling = reverseScrolling;
        this.vertical = vertical;
    }

    @Override
    public MeasureResult measure(MeasureScope measureScope, Measurable measurable, long constraints) {
        MeasureResult result;
        // The check is given the scroll orientation because the child is about to be measured
        // without a bound along that axis.
        ScrollChecks.checkScrollableContainerConstraints(constraints, isVertical() ? Orientation.Vertical : Orientation.Horizontal);
        int maxHeight = isVertical() ? Integer.MAX_VALUE : Constraints.getMaxHeight(constraints);
        // Minimums become 0; the scroll axis gets Integer.MAX_VALUE as its maximum, while the
        // cross axis keeps the incoming maximum.
        final Placeable placeable = measurable.measure(Constraints.copyDefault(constraints, 0, isVertical() ? Constraints.getMaxWidth(constraints) : Integer.MAX_VALUE, 0, maxHeight, 5, null));
        int width = RangesKt.coerceAtMost(placeable.getWidth(), Constraints.getMaxWidth(constraints));
        int height = RangesKt.coerceAtMost(placeable.getHeight(), Constraints.getMaxHeight(constraints));
        final int verticalOverflow = placeable.getHeight() - height;
        int horizontalOverflow = placeable.getWidth() - width;
        // Overflow along the scroll axis is the scroll range: vertical, with a max height of 500
        // and a child 1200 high, gives height 500 and range 700.
        int scrollRange = !isVertical() ? horizontalOverflow : verticalOverflow;
        // state.m receives the range and state.o the viewport size on the scroll axis.
        this.state.m(scrollRange);
        this.state.o(isVertical() ? height : width);
        // Places the child shifted by the current scroll value
        class PlacementBlock extends Lambda implements Converter {
            public final void place(Placeable.PlacementScope placementScope) {
                // The scroll value from state.l is read each time placement runs and clamped to
                // 0..scrollRange.
                int scroll = RangesKt.coerceIn(ScrollingLayoutNode.this.getState().l(), 0, scrollRange);
                // With range 700 and scroll 200 the offset is -200; reversed it is -500, so scroll
                // 0 shows the far end of the content.
                int offset = ScrollingLayoutNode.this.getReverseScrolling() ? scroll - scrollRange : -scroll;
                int x = ScrollingLayoutNode.this.isVertical() ? 0 : offset;
                int y = ScrollingLayoutNode.this.isVertical() ? offset : 0;
                ChildPlacementBlock childPlacementBlock = new ChildPlacementBlock(placeable, x, y);
                placementScope.withPlacement(childPlacementBlock);
            }

            @Override
            public Object invoke(Object o) {
                place((Placeable.PlacementScope) o);
                return Unit.INSTANCE;
            }

            PlacementBlock() {
                super(1);
            }
        }
        PlacementBlock placementBlock = new PlacementBlock();
        result = LayoutKt.layoutDefault(measureScope, width, height, null, placementBlock, 4, null);
        return result;
    }
    public final androidx.compose.foundation.f getState() {
        return this.state;
    }

    public final boolean getReverseScrolling() {
        return this.reverseScrolling;
    }

    public final boolean isVertical() {
        return this.vertical;
    }

    public final void setReverseScrolling(boolean reverseScrolling) {
        this.reverseScrolling = reverseScrolling;
    }

    public final void setState(androidx.compose.foundation.f state) {
        this.state = state;
    }

    @Override
    public int minIntrinsicHeight(IntrinsicMeasureScope measureScope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        if (isVertical()) {
            return intrinsicMeasurable.minIntrinsicHeight(i);
        }
        return intrinsicMeasurable.minIntrinsicHeight(Integer.MAX_VALUE);
    }

    @Override
    public int minIntrinsicWidth(IntrinsicMeasureScope measureScope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        // When vertical, the height argument is replaced by Integer.MAX_VALUE because height is
        // the scroll axis.
        if (isVertical()) {
            return intrinsicMeasurable.minIntrinsicWidth(Integer.MAX_VALUE);
        }
        return intrinsicMeasurable.minIntrinsicWidth(i);
    }

    @Override
    public int maxIntrinsicWidth(IntrinsicMeasureScope measureScope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        if (isVertical()) {
            return intrinsicMeasurable.maxIntrinsicWidth(Integer.MAX_VALUE);
        }
        return intrinsicMeasurable.maxIntrinsicWidth(i);
    }

    @Override
    public int maxIntrinsicHeight(IntrinsicMeasureScope measureScope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        if (isVertical()) {
            return intrinsicMeasurable.maxIntrinsicHeight(i);
        }
        return intrinsicMeasurable.maxIntrinsicHeight(Integer.MAX_VALUE);
    }

    public final void setVertical(boolean vertical) {
        this.vertical = vertical;
    }
}
