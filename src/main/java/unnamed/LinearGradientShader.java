/*
 * A brush for a linear gradient between two packed offsets. createShader resolves infinite
 * coordinates against the drawing size, then hands the two points, the colors, the optional stops
 * and the tile mode to Shaders.linearGradient. equals, hashCode and toString cover all five
 * fields, so brushes built from equal values compare and hash alike.
 */
package unnamed;

import android.graphics.Shader;

import java.util.List;

public final class LinearGradientShader extends ShaderBrush {
    public final List<Color> colors;
    /**
     * May be null: hashCode treats a null list as 0, while colors is dereferenced directly.
     */
    public final List<Float> stops;
    /**
     * Each offset packs x and y into one long, read back through SizeUtil.getX and getY.
     */
    public final long startOffset;
    public final long endOffset;
    public final int tileMode;

    public LinearGradientShader(List<Color> colors, List<Float> stops, long startOffset, long endOffset, int tileMode) {
        this.colors = colors;
        this.stops = stops;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.tileMode = tileMode;
    }

    @Override
    public Shader createShader(long size) {
        // An infinite coordinate stands for the matching edge of the drawing area
        float startX = SizeUtil.getX(startOffset) == Float.POSITIVE_INFINITY ? Sizes.getWidth(size)
                : SizeUtil.getX(startOffset);
        float startY = SizeUtil.getY(startOffset) == Float.POSITIVE_INFINITY ? Sizes.getHeight(size)
                : SizeUtil.getY(startOffset);
        // Example: with a size of 300 by 200, an end offset of (infinity, infinity) resolves to
        // (300, 200), the far corner; finite coordinates pass through unchanged.
        float endX = SizeUtil.getX(endOffset) == Float.POSITIVE_INFINITY ? Sizes.getWidth(size)
                : SizeUtil.getX(endOffset);
        float endY = SizeUtil.getY(endOffset) == Float.POSITIVE_INFINITY ? Sizes.getHeight(size)
                : SizeUtil.getY(endOffset);
        List<Color> colors = this.colors;
        List<Float> stops = this.stops;
        return Shaders.linearGradient(OffsetFactory.create(startX, startY), OffsetFactory.create(endX, endY), colors,
                stops, tileMode);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LinearGradientShader)) {
            return false;
        }
        List<Color> colors = this.colors;
        LinearGradientShader other = (LinearGradientShader) o;
        if (!Equality.areEqual(colors, other.colors)) {
            return false;
        }
        if (!Equality.areEqual(stops, other.stops)) {
            return false;
        }
        if (!SizeUtil.equals(startOffset, other.startOffset)) {
            return false;
        }
        if (!SizeUtil.equals(endOffset, other.endOffset)) {
            return false;
        }
        if (!TileMode.equals(tileMode, other.tileMode)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = colors.hashCode() * 31;
        List<Float> stops = this.stops;
        // Combines the five fields with the usual multiply-by-31 chain, in the same order that
        // equals checks them.
        return (((result + (stops != null ? stops.hashCode() : 0)) * 31 + SizeUtil.hashCode(startOffset)) * 31
                + SizeUtil.hashCode(endOffset)) * 31 + TileMode.hashCode(this.tileMode);
    }

    @Override
    public String toString() {
        // Unspecified offsets are left out of the text, so a gradient with neither offset prints
        // only colors, stops and tileMode.
        String startValue = OffsetFactory.isSpecified(startOffset) ? "start=" + SizeUtil.toString(startOffset) + ", "
                : "";
        String endValue = OffsetFactory.isSpecified(endOffset) ? "end=" + SizeUtil.toString(endOffset) + ", " : "";
        return "LinearGradient(colors=" + colors + ", stops=" + stops + ", " + startValue + endValue + "tileMode="
                + TileMode.toString(tileMode) + ")";
    }

    /**
     * The marker argument is ignored; it only selects this overload, which delegates to the main
     * constructor.
     */
    public LinearGradientShader(List colors, List stops, long startOffset, long endOffset, int tileMode,
            DefaultConstructorMarker marker) {
        this(colors, stops, startOffset, endOffset, tileMode);
    }
}
