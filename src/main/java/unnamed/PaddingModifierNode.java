/*
 * Layout modifier node that insets its single child by start, top, end and bottom padding. b works
 * out the horizontal total from paddingStart and end and the vertical total from paddingTop and
 * bottom. It measures the child through c0 with the constraints reduced by those totals, and
 * reports a size of the child's C0 and u0 plus the totals. The PlaceChild lambda then places the
 * child at the start and top offsets, using a different placement call when rtlAware is set. The
 * four intrinsic methods hand the node and their arguments to lw3. The fields are mutable through
 * setters, so the next b call reads their current values.
 */
package unnamed;

public final class PaddingModifierNode extends androidx.compose.ui.Modifier.Node implements LayoutModifierNode {
    public float bottom;
    public boolean rtlAware;
    public float paddingStart;
    public float paddingTop;
    public float end;

    /**
     * Takes the same arguments as the main constructor plus a marker that it ignores; it only
     * forwards the first five values.
     */
    public PaddingModifierNode(float paddingStart, float paddingTop, float end, float bottom, boolean rtlAware,
            DefaultConstructorMarker marker) {
        this(paddingStart, paddingTop, end, bottom, rtlAware);
    }

    public final float getPaddingStart() {
        return this.paddingStart;
    }

    public final void setPaddingStart(float paddingStart) {
        this.paddingStart = paddingStart;
    }

    public final float getPaddingTop() {
        return this.paddingTop;
    }

    public final void setPaddingTop(float paddingTop) {
        this.paddingTop = paddingTop;
    }

    public final void setBottom(float bottom) {
        this.bottom = bottom;
    }

    public final void setEnd(float end) {
        this.end = end;
    }

    public final boolean getRtlAware() {
        return this.rtlAware;
    }

    public final void setRtlAware(boolean rtlAware) {
        this.rtlAware = rtlAware;
    }

    public PaddingModifierNode(float paddingStart, float paddingTop, float end, float bottom, boolean rtlAware) {
        this.paddingStart = paddingStart;
        this.paddingTop = paddingTop;
        this.end = end;
        this.bottom = bottom;
        this.rtlAware = rtlAware;
    }

    @Override
    public int A(IntrinsicMeasureScope measureScope, IntrinsicMeasurable measurable, int size) {
        return lw3.c(this, measureScope, measurable, size);
    }

    @Override
    public int E(IntrinsicMeasureScope measureScope, IntrinsicMeasurable measurable, int size) {
        return lw3.b(this, measureScope, measurable, size);
    }

    @Override
    public int o(IntrinsicMeasureScope measureScope, IntrinsicMeasurable measurable, int size) {
        return lw3.d(this, measureScope, measurable, size);
    }

    @Override
    public int u(IntrinsicMeasureScope measureScope, IntrinsicMeasurable measurable, int size) {
        return lw3.a(this, measureScope, measurable, size);
    }

    @Override
    public MeasureResult b(final MeasureScope measureScope, Measurable measurable, long constraints) {
        // Despite its name, start holds the horizontal total (the r0 of paddingStart plus the r0
        // of end), and top holds the vertical total for paddingTop and bottom.
        final int start = measureScope.r0(this.paddingStart) + measureScope.r0(this.end);
        final int top = measureScope.r0(this.paddingTop) + measureScope.r0(this.bottom);
        // The totals are passed negated, so the child is measured against constraints reduced by
        // the padding on both sides.
        final Placeable placeable = measurable.c0(ConstraintsKt.o(constraints, -start, -top));
        // Places the child inset by the start and top padding.
        final class PlaceChild extends Lambda implements Function1 {
            public PlaceChild() {
                super(1);
            }

            public final void invoke(Placeable.PlacementScope scope) {
                boolean rtlAware = PaddingModifierNode.this.getRtlAware();
                // The two branches pass the same x and y offsets and differ only in the
                // PlacementScope call: l when rtlAware is true, h otherwise.
                if (rtlAware) {
                    Placeable.PlacementScope.l(scope, placeable, measureScope.r0(PaddingModifierNode.this.getPaddingStart()),
                            measureScope.r0(PaddingModifierNode.this.getPaddingTop()), 0.0F, 4, null);
                    return;
                }
                // Only the start and top values give the offset; end and bottom count only in the
                // totals above.
                Placeable.PlacementScope.h(scope, placeable, measureScope.r0(PaddingModifierNode.this.getPaddingStart()),
                        measureScope.r0(PaddingModifierNode.this.getPaddingTop()), 0.0F, 4, null);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((Placeable.PlacementScope) obj);
                return Unit.INSTANCE;
            }
        }
        // Width is the child's C0 plus the horizontal total, height its u0 plus the vertical
        // total, each passed through ConstraintsKt with the incoming constraints before the layout
        // result is built.
        return yg4.b(measureScope, ConstraintsKt.i(constraints, placeable.C0() + start),
                ConstraintsKt.h(constraints, placeable.u0() + top), null, new PlaceChild(), 4, null);
    }
}
