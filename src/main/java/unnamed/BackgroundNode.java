/*
 * Draw node that paints a background behind its content: a solid color if one is set, then an
 * optional brush at the given alpha. The background either fills the whole rectangle or fills an
 * outline made from the shape. draw takes the rectangle path only for the rectangle shape object
 * and otherwise calls computeOutline, which reuses the last outline until the size, layout
 * direction or shape changes. dismiss clears that cache and requests a redraw, while the setters
 * only store new values.
 */
package unnamed;

public final class BackgroundNode extends androidx.compose.ui.d.c implements LoadingView, DismissListener {
    public Brush brush;
    /**
     * Cache of the last outline together with the shape, size and direction it was built for.
     * cachedSize starts unspecified and layoutDirection starts null, so the first draw builds an
     * outline.
     */
    public Outline cachedOutline;
    public Shape cachedShape;
    public long cachedSize;
    public LayoutDirection layoutDirection;

    public long color;
    public float alpha;
    public Shape shape;
    public BackgroundNode(long color, Brush brush, float alpha, Shape shape, ConstructorMarker constructorMarker) {
        this(color, brush, alpha, shape);
    }

    public final Outline computeOutline(final DrawScope drawScope) {
        final ObjectRef outline = new ObjectRef<>();
        // Recreate the outline only when size, layout direction or shape changed.
        if (!SizeUtil.sizeEquals(drawScope.getSize(), this.cachedSize) || drawScope.getLayoutDirection() != this.layoutDirection || !Equality.areEqual(this.cachedShape, this.shape)) {
            // The outline is created inside observeReads, with this node passed as the observer,
            // and the callback writes its result into the ObjectRef.
            ObserverNodes.observeReads(this, new BackgroundNode$computeOutline$1(outline, this, drawScope));
        } else {
            Outline cached = this.cachedOutline;
            // getClass acts as a null check on the cached outline before it is reused.
            cached.getClass();
            outline.element = cached;
        }
        // Each call records the outline with the keys it was built for, so the next call compares
        // against this draw.
        this.cachedOutline = (Outline) outline.element;
        this.cachedSize = drawScope.getSize();
        this.layoutDirection = drawScope.getLayoutDirection();
        this.cachedShape = this.shape;
        Object result = outline.element;
        result.getClass();
        return (Outline) result;
    }

    public final void drawOutlineShape(DrawScope drawScope) {
        Outline outline = computeOutline(drawScope);
        // The color is painted first and the brush over it. Each layer is skipped when unset, so
        // with an unspecified color and a null brush nothing is painted.
        if (!ColorUtil.colorEquals(this.color, ColorUtil.Companion.getUnspecified())) {
            OutlineDrawing.drawOutlineColor(drawScope, outline, this.color, 0.0f, null, null, 0, 60, null);
        }
        Brush brush = this.brush;
        if (brush != null) {
            OutlineDrawing.drawOutlineBrush(drawScope, outline, brush, this.alpha, null, null, 0, 56, null);
        }
    }

    public final void drawRectangle(DrawScope drawScope) {
        if (!ColorUtil.colorEquals(this.color, ColorUtil.Companion.getUnspecified())) {
            RectDrawing.drawRectColor(drawScope, this.color, 0L, 0L, 0.0f, null, null, 0, 126, null);
        }
        Brush brush = this.brush;
        if (brush != null) {
            RectDrawing.drawRectBrush(drawScope, brush, 0L, 0L, this.alpha, null, null, 0, 118, null);
        }
    }

    public final Shape getShape() {
        return this.shape;
    }

    public final void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public final void setBrush(Brush brush) {
        this.brush = brush;
    }

    public final void setColor(long color) {
        this.color = color;
    }

    public final void setShape(Shape shape) {
        this.shape = shape;
    }

    @Override
    public void dismiss() {
        // Resetting every key forces the next draw to rebuild the outline.
        this.cachedSize = SizeUtil.Companion.getUnspecified();
        this.layoutDirection = null;
        this.cachedOutline = null;
        this.cachedShape = null;
        DrawInvalidation.invalidateDraw(this);
    }

    @Override
    public void onInvalidate() {
        LoadingViewDefaults.onInvalidate(this);
    }

    @Override
    public void draw(DrawScope drawScope) {
        // This is an identity comparison. Only the exact rectangle shape instance takes the
        // rectangle path; any other shape goes through computeOutline.
        if (this.shape == Shapes.getRectangleShape()) {
            drawRectangle(drawScope);
        } else {
            drawOutlineShape(drawScope);
        }
        // Content is drawn after the background, so it appears on top of it.
        drawScope.drawContent();
    }

    public BackgroundNode(long color, Brush brush, float alpha, Shape shape) {
        this.color = color;
        this.brush = brush;
        this.alpha = alpha;
        this.shape = shape;
        this.cachedSize = SizeUtil.Companion.getUnspecified();
    }
}
