/*
 * Linear RecyclerView layout manager whose horizontal scrolling can be switched off at runtime
 * through scrollEnabled. Vertical scrolling is left to the base class.
 */
package com.ralnevik.workoutapp.helper;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class ScrollableLayoutManager extends LinearLayoutManager {

  public boolean scrollEnabled;

  public ScrollableLayoutManager(Context context, int orientation, boolean reverseLayout) {
    super(context, orientation, reverseLayout);
    scrollEnabled = true;
  }

  public void setScrollEnabled(boolean scrollEnabled) {
    this.scrollEnabled = scrollEnabled;
  }

  @Override
  public boolean canScrollHorizontally() {
    // Both conditions must hold, so a vertical layout stays horizontally unscrollable even with
    // the flag on.
    return scrollEnabled && super.canScrollHorizontally();
  }

}
