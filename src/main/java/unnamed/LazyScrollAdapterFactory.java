/*
 * Adapts a LazyListState to a ScrollAdapter, so scroll-driven code can read padding, scroll
 * position and viewport size and can jump to an item. Each method reads the state at call time and
 * caches nothing, so results follow the list as it scrolls. reversed affects only getScrollRange.
 */
package unnamed;

public final class LazyScrollAdapterFactory {
   public static final ScrollAdapter createScrollAdapter(final LazyListState state, final boolean reversed) {
      return new ScrollAdapter() {
         @Override
         public int getTotalPadding() {
            // Start plus end content padding; for example 8 and 8 give 16.
            return state.getLayoutInfo().getStartPadding() + state.getLayoutInfo().getEndPadding();
         }

         @Override
         public float getScrollOffset() {
            return androidx.compose.foundation.lazy.layout.d.a(state.getFirstVisibleItemIndex(), state.getFirstVisibleItemScrollOffset(), state.canScrollForward());
         }

         @Override
         public IntRange getScrollRange() {
            // reversed only swaps the two endpoints of the range.
            return reversed ? new IntRange(-1, 1) : new IntRange(1, -1);
         }

         @Override
         public Object scrollToItem(int index, Continuation<? super UnitResult> continuation) {
            // The index is passed along with an offset of 0, and any non-suspended result is
            // replaced by UnitResult.INSTANCE. The suspension marker is passed back as-is, so the
            // caller resumes when the scroll finishes.
            Object result = LazyListState.scrollToItemWithDefaults(state, index, 0, continuation, 2, null);
            Object suspended = CoroutineSuspended.get();
            Object outcome;
            if (result == suspended) {
               outcome = result;
            } else {
               outcome = UnitResult.INSTANCE;
            }

            return outcome;
         }

         @Override
         public int getViewportExtent() {
            // Measures along the main axis: height for vertical lists, width for anything else.
            Orientation orientation = state.getLayoutInfo().getOrientation();
            Orientation vertical = Orientation.Vertical;
            int extent;
            if (orientation == vertical) {
               extent = Dimension.height(state.getLayoutInfo().getViewportSize());
            } else {
               extent = Dimension.width(state.getLayoutInfo().getViewportSize());
            }

            return extent;
         }

         @Override
         public float getMaxScrollOffset() {
            return androidx.compose.foundation.lazy.layout.d.b(state.getFirstVisibleItemIndex(), state.getFirstVisibleItemScrollOffset());
         }
      };
   }
}
