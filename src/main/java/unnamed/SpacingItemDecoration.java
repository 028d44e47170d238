/*
 * RecyclerView decoration that gives every item the same offsets, half of the horizontal spacing
 * and half of the vertical spacing on each side. One constructor uses a single spacing for both
 * directions.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the items of a list or grid: each item gets half the spacing on each side, so two
 * neighbours are one spacing apart.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

  private final int horizontalSpacing;
  private final int verticalSpacing;

  public SpacingItemDecoration(int spacing) {
    this(spacing, spacing);
  }

  public SpacingItemDecoration(int horizontalSpacing, int verticalSpacing) {
    this.horizontalSpacing = horizontalSpacing;
    this.verticalSpacing = verticalSpacing;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
      RecyclerView.State state) {
    // Integer division drops an odd pixel: spacing 9 gives 4 per side, so neighbours sit 8 apart.
    // Items on the outer edges get the half too, so the list border sits half a spacing in.
    outRect.set(horizontalSpacing / 2, verticalSpacing / 2, horizontalSpacing / 2,
        verticalSpacing / 2);
  }
}
