/*
 * saveLayout records the view's current top and left as the base. The setters store a wanted
 * offset, and applyOffsets moves the view by the gap between that offset and its current distance
 * from the base. Without a prior saveLayout the base stays zero.
 */
package unnamed;

import androidx.core.view.ViewCompat;
import android.view.View;

/**
 * Utility helper for moving a {@link View} around by top and left offsets relative to its saved
 * layout position.
 */
public class ViewOffsetHelper {

  public final View view;

  public int layoutTop;
  public int layoutLeft;
  public int offsetTop;
  public int offsetLeft;

  public boolean verticalOffsetEnabled = true;
  public boolean horizontalOffsetEnabled = true;

  public ViewOffsetHelper(View view) {
    this.view = view;
  }

  public void applyOffsets() {
    // With layoutTop 100, view top 110 and offsetTop 25, the view moves by 25 - 10 = 15, to top
    // 125.
    ViewCompat.offsetTopAndBottom(view, offsetTop - (view.getTop() - layoutTop));
    ViewCompat.offsetLeftAndRight(view, offsetLeft - (view.getLeft() - layoutLeft));
  }

  public boolean setTopAndBottomOffset(int offset) {
    // Returns false and leaves the view alone when vertical offsets are disabled or the offset is
    // unchanged.
    if (verticalOffsetEnabled && offsetTop != offset) {
      offsetTop = offset;
      applyOffsets();
      return true;
    }
    return false;
  }

  public boolean setLeftAndRightOffset(int offset) {
    if (horizontalOffsetEnabled && offsetLeft != offset) {
      offsetLeft = offset;
      applyOffsets();
      return true;
    }
    return false;
  }

  public void saveLayout() {
    layoutTop = this.view.getTop();
    layoutLeft = this.view.getLeft();
  }

  public int getOffsetTop() {
    return offsetTop;
  }

  public int getLayoutTop() {
    return layoutTop;
  }
}
