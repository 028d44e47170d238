/*
 * Gives sizes, an offset and side calculations for text selection handles, along with a semantics
 * key for handle info. Both dimensions are 25 dp converted to pixels when the class loads.
 */
package unnamed;

/**
 * Contains configurations specific to selection handles.
 */
public final class SelectionHandleDefaults {

    public static final float handleWidth = SelectionHandleInfoKey.dpToPx(25.0F);
    public static final float handleHeight = SelectionHandleInfoKey.dpToPx(25.0F);

    /**
     * Unpacks the width and height from the packed size and returns an offset at the bottom-right,
     * one pixel above the bottom edge. For example, a size of 40 by 30 gives (40, 29).
     */
    public static final long calculateHandleOffset(long size) {
        return OffsetFactory.create(
                SizeUtil.unpackWidth(size),
                SizeUtil.unpackHeight(size) - 1.0F
        );
    }

    public static final float getHandleHeight() {
        return handleHeight;
    }

    public static final float getHandleWidth() {
        return handleWidth;
    }

    public static final SemanticsKey<SelectionHandleInfo> handleInfoKey =
            new SemanticsKey<>("SelectionHandleInfo", null, 2, null);

    public static final SemanticsKey<SelectionHandleInfo> getHandleInfoKey() {
        return handleInfoKey;
    }

    public static final boolean isHandleStartAligned(LayoutDirection textDirection, boolean isStartHandle) {
        // True for an end handle in LTR text or a start handle in RTL text. For example, (Ltr,
        // false) gives true and (Rtl, false) gives false.
        return textDirection == LayoutDirection.Ltr && !isStartHandle ||
                textDirection == LayoutDirection.Rtl && isStartHandle;
    }

    /**
     * A left anchor keeps the start-aligned result and any other anchor inverts it. For example,
     * (false, Ltr, true) gives an aligned result of false, so the method returns true.
     */
    public static final boolean isHandleOnLeft(boolean isLeftAnchor, LayoutDirection textDirection, boolean isStartHandle) {
        if (isLeftAnchor) {
            return isHandleStartAligned(textDirection, isStartHandle);
        }
        return !isHandleStartAligned(textDirection, isStartHandle);
    }
}
