/*
 * Lays out views in rows that wrap when the next view would pass the canvas right border.
 * layoutViewRect places each view at the left cursor, above the current bottom line, and moves the
 * cursor along; onAfterLayoutView decides whether to wrap, and shiftChildren moves the current
 * row's views sideways. The inherited cursor fields viewLeft, viewTop and viewBottom carry state
 * between these calls.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Pair;
import android.view.View;

public class FlowLayoutManager extends AbstractLayouter implements LayouterMetrics {

    public static final class Builder extends AbstractLayouter.Builder {
        @Override
        public FlowLayoutManager build() {
            return new FlowLayoutManager(this);
        }
    }

    public static Builder createBuilder() {
        return new Builder();
    }

    @Override
    public int getStartOffset() {
        return getStartBorder();
    }

    @Override
    public int getRemainingSpace() {
        // Space left in the row: a right border of 1000 and a cursor at 700 give 300.
        return getCanvasRightBorder() - viewLeft;
    }

    @Override
    public int getEndOffset() {
        return getEndBorder();
    }

    @Override
    public boolean isViewVisible(View view) {
        int bottom = getLayoutManager().getViewBottom(view);
        int left = getLayoutManager().getViewLeft(view);
        // Visible only if the view's bottom is at or above the current top line and it starts left
        // of the cursor.
        return viewTop >= bottom && left < viewLeft;
    }

    @Override
    public boolean supportsScrolling() {
        return true;
    }

    @Override
    public void resetLayoutState() {
        // Returns the cursor to the left border and moves the bottom line up to the current top.
        viewLeft = getCanvasLeftBorder();
        viewBottom = viewTop;
    }

    @Override
    public void onAfterLayoutView(View view) {
        // start a new row when the view no longer fits into the current one
        if (viewLeft != getCanvasLeftBorder() && viewLeft + getCurrentViewWidth() > getCanvasRightBorder()) {
            // The first view in a row never wraps, because the cursor still equals the left
            // border; with a left border of 0, a cursor at 800, a width of 300 and a right border
            // of 1000, the row wraps because 1100 > 1000.
            viewLeft = getCanvasLeftBorder();
            viewBottom = viewTop;
        } else {
            viewLeft = getLayoutManager().getViewRight(view);
        }
        // Keeps the smallest top seen so far, which a later wrap uses as the new bottom line.
        viewTop = Math.min(viewTop, getLayoutManager().getViewTop(view));
    }

    @Override
    public void shiftChildren() {
        // Negated free space: a right border of 1000 and a cursor at 700 give -300, so the
        // subtraction below moves each rect 300 to the right.
        int offset = -(getCanvasRightBorder() - viewLeft);
        // Starts at MAX_VALUE so that the loop's min finds the leftmost shifted edge; with no row
        // views the cursor becomes 0.
        viewLeft = rowViews.size() > 0 ? Integer.MAX_VALUE : 0;
        for (Pair pair : rowViews) {
            Rect rect = (Rect) pair.first;
            int left = rect.left - offset;
            rect.left = left;
            rect.right -= offset;
            viewLeft = Math.min(viewLeft, left);
            viewTop = Math.min(viewTop, rect.top);
            viewBottom = Math.max(viewBottom, rect.bottom);
        }
    }

    @Override
    public Rect layoutViewRect(View view) {
        int right = viewLeft + getCurrentViewWidth();
        // Views grow upward from the bottom line: a height of 50 at bottom 400 gives a top of 350.
        int top = viewBottom - getCurrentViewHeight();
        Rect rect = new Rect(viewLeft, top, right, viewBottom);
        viewLeft = rect.right;
        return rect;
    }

    public FlowLayoutManager(Builder builder) {
        super(builder);
    }
}
