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
    public void B(RecyclerView.ViewHolder viewHolder, int actionState) {
        // 0 is the idle action state, so the holder is notified only when a drag or swipe starts.
        if (actionState != 0 && viewHolder instanceof ItemTouchViewHolder) {
            ((ItemTouchViewHolder) viewHolder).onItemSelected();
        }
        super.B(viewHolder, actionState);
    }

    @Override
    public void C(RecyclerView.ViewHolder viewHolder, int direction) {
        // Passes the holder's position from l() to the listener.
        listener.select(viewHolder.l());
    }

    @Override
    public void d(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.d(recyclerView, viewHolder);
        // The alpha is restored because the swipe branch of v fades it. Without this, a reused
        // view could stay translucent.
        viewHolder.y.setAlpha(1.0F);
        if (viewHolder instanceof ItemTouchViewHolder) {
            ((ItemTouchViewHolder) viewHolder).onItemClear();
        }
        listener.clear();
    }

    @Override
    public int l(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        boolean isGrid = recyclerView.getLayoutManager() instanceof GridLayoutManager;
        int swipeFlags = 0;
        // Grids drag in all four directions; lists drag vertically and may swipe sideways
        if (isGrid) {
            // 15 is 1|2|4|8, all four direction bits, with no second flag.
            return ItemTouchHelper.Callback.u(15, 0);
        }
        // 3 is 1|2 (up and down). 48 is 16|32 (start and end), used only when swipeEnabled is set.
        return ItemTouchHelper.Callback.u(3, swipeEnabled ? 48 : swipeFlags);
    }

    @Override
    public boolean r() {
        return swipeEnabled;
    }

    @Override
    public void v(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY,
            int actionState, boolean isCurrentlyActive) {
        // While swiping, fade the item out as it moves
        if (actionState == 1) {
            // The fade is proportional to the horizontal travel. For example, width 200 and dX -50
            // give alpha 0.75; a full width gives 0.
            float alpha = 1.0F - Math.abs(dX) / viewHolder.y.getWidth();
            viewHolder.y.setAlpha(alpha);
            viewHolder.y.setTranslationX(dX);
            return;
        }
        super.v(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public boolean z(RecyclerView recyclerView, RecyclerView.ViewHolder start, RecyclerView.ViewHolder target) {
        // Reports both positions to the listener and always returns true.
        listener.canSelect(start.l(), target.l());
        return true;
    }
}
