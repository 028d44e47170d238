/*
 * Drives drag and swipe on a RecyclerView through ItemTouchHelper. It picks the allowed directions
 * from the layout manager and the swipeEnabled flag, fades items while they are swiped, and
 * forwards moves, swipes and the end of each interaction to the SelectionController. Holders that
 * implement ItemTouchViewHolder are also told when they are picked up and released.
 */
package unnamed;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ItemTouchCallback extends ItemTouchHelper.Callback {
    public final SelectionController listener;
    public final boolean swipeEnabled;

    public ItemTouchCallback(SelectionController listener, boolean swipeEnabled) {
        this.listener = listener;
        this.swipeEnabled = swipeEnabled;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Any state other than 0, ACTION_STATE_IDLE, means a drag or swipe has begun.
        if (actionState != 0 && viewHolder instanceof ItemTouchViewHolder) {
            ((ItemTouchViewHolder) viewHolder).onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Passes the holder's position from getAdapterPosition() to the listener.
        listener.select(viewHolder.getAdapterPosition());
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Undoes the fade from onChildDraw so the view is not left transparent; listener.clear
        // runs last, after the holder's own reset.
        viewHolder.itemView.setAlpha(1.0F);
        if (viewHolder instanceof ItemTouchViewHolder) {
            ((ItemTouchViewHolder) viewHolder).onItemClear();
        }
        listener.clear();
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        boolean isGrid = recyclerView.getLayoutManager() instanceof GridLayoutManager;
        int swipeFlags = 0;
        // Grids drag in all four directions; lists drag vertically and may swipe sideways
        if (isGrid) {
            // 15 is UP|DOWN|LEFT|RIGHT (1+2+4+8) with no swipe. Below, 3 is UP|DOWN, and 48 is
            // START|END (16+32) when swiping is on.
            return ItemTouchHelper.Callback.makeMovementFlags(15, 0);
        }
        return ItemTouchHelper.Callback.makeMovementFlags(3, swipeEnabled ? 48 : swipeFlags);
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return swipeEnabled;
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY,
            int actionState, boolean isCurrentlyActive) {
        // While swiping, fade the item out as it moves
        if (actionState == 1) {
            // State 1 is ACTION_STATE_SWIPE. Alpha falls linearly with distance: dX = 150 on a
            // 600-pixel-wide item gives 1 - 150/600 = 0.75, and a full-width swipe gives 0.
            // Translation is set directly rather than through the default drawing.
            float alpha = 1.0F - Math.abs(dX) / viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);
            return;
        }
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder start, RecyclerView.ViewHolder target) {
        // Reports the source and target adapter positions and returns true, so ItemTouchHelper
        // treats every move as done.
        listener.canSelect(start.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }
}
