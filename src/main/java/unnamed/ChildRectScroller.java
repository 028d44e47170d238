/*
 * Lays children out from the right edge leftward, with finalOffset as the horizontal cursor and
 * startOffset to endOffset as the vertical band. createRectFor places each child just left of the
 * cursor and then moves the cursor. updateOffsets decides for each child whether the current row
 * continues or a new one starts. adjustRects shifts the collected rects and rebuilds the band and
 * maxRight.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Pair;
import android.view.View;

public class ChildRectScroller extends BaseScroller implements RectScrollable {

    public ChildRectScroller(Builder builder, ScrollerAccessMarker marker) {
        this(builder);
    }

    public static Builder newBuilder() {
        return new Builder(null);
    }

    @Override
    public boolean isChildInView(View child) {
        int childStart = getLayoutManager().getChildStart(child);
        int childEnd = getLayoutManager().getChildEnd(child);
        // True only when the child starts at or after startOffset and ends past finalOffset.
        if (childStart >= startOffset &&
                childEnd > finalOffset) {
            return true;
        }
        return false;
    }

    @Override
    public int getEndOffset() {
        return getParentEnd() - finalOffset;
    }

    @Override
    public int getStartOffset() {
        return getStartAfterPadding();
    }

    @Override
    public int getFinalOffset() {
        return getEndAfterPadding();
    }

    @Override
    public boolean isFlexible() {
        return true;
    }

    @Override
    public void reset() {
        // Moves the cursor back to the parent end and collapses the band, so the next rect starts
        // a fresh row.
        finalOffset = getParentEnd();
        endOffset = startOffset;
    }

    @Override
    public void updateOffsets(View child) {
        // The row continues when it is still empty, or when one more child of getChildSize() fits
        // before the parent padding; otherwise the cursor wraps back to the parent end.
        if (finalOffset == getParentEnd() ||
                (finalOffset - getChildSize() >= getParentPadding())) {
            int childStart = getLayoutManager().getChildStartWithMargin(child);
            finalOffset = childStart;
        } else {
            finalOffset = getParentEnd();
            endOffset = startOffset;
        }
        startOffset = Math.min(startOffset, getLayoutManager().getChildEndWithMargin(child));
    }

    @Override
    public void adjustRects() {
        // Every rect moves left by the space left over. For example, finalOffset 120 with padding
        // 20 shifts each rect 100 left, and maxRight and the band are then rebuilt from the
        // shifted rects.
        int offset = finalOffset - getParentPadding();
        maxRight = 0;
        for (Pair pair : childRects) {
            Rect rect = (Rect) pair.first;
            rect.left -= offset;
            rect.right -= offset;
            maxRight = Math.max(rect.right, maxRight);
            startOffset = Math.min(startOffset, rect.top);
            endOffset = Math.max(endOffset, rect.bottom);
        }
    }

    @Override
    public Rect createRectFor(View child) {
        // Example: finalOffset 500, child size 100, endOffset 300 and child padding 50 give
        // Rect(400, 250, 500, 300) and leave the cursor at 400 for the next child.
        int left = finalOffset - getChildSize();
        int top = endOffset - getChildPadding();
        final Rect childRect = new Rect(left, top, finalOffset, endOffset);
        finalOffset = childRect.left;
        return childRect;
    }

    public ChildRectScroller(final Builder builder) {
        super(builder);
    }

    public static final class Builder extends BaseScroller.Builder {
        public Builder(ScrollerAccessMarker marker) {
            this();
        }

        @Override
        public ChildRectScroller build() {
            return new ChildRectScroller(this, null);
        }

        public Builder() {
        }
    }
}
