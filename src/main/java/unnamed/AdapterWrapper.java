/*
 * RecyclerView adapter that presents another adapter's items as a near-endless sequence. It
 * reports Integer.MAX_VALUE rows and maps every position back to the wrapped adapter with a
 * modulo. View creation, binding, recycling and attach callbacks are forwarded to the wrapped
 * adapter unchanged, so its own holders do the drawing. An observer registered in the constructor
 * turns every change in the wrapped adapter into a full refresh.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * An endless row over another adapter: it repeats the wrapped items over and over, so the
 * onboarding's slowly auto-scrolling rows (ScheduleCategoryModel, BuildSchedulesFragment) never
 * reach an end. Each position stands for the wrapped item at position % count; changes of the
 * wrapped adapter redraw the row.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class AdapterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private final RecyclerView.Adapter adapter;

  public AdapterWrapper(RecyclerView.Adapter<?> adapter) {
    this.adapter = adapter;
    // Every event, including range events, becomes notifyDataSetChanged, because one wrapped item
    // appears at countless outer positions and a range cannot be translated.
    adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
      @Override
      public void onChanged() {
        notifyDataSetChanged();
      }

      @Override
      public void onItemRangeChanged(int positionStart, int itemCount) {
        notifyDataSetChanged();
      }

      @Override
      public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        notifyDataSetChanged();
      }

      @Override
      public void onItemRangeInserted(int positionStart, int itemCount) {
        notifyDataSetChanged();
      }

      @Override
      public void onItemRangeRemoved(int positionStart, int itemCount) {
        notifyDataSetChanged();
      }

      @Override
      public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        notifyDataSetChanged();
      }
    });
  }

  private int wrapped(int position) {
    // Example: with 3 wrapped items, position 7 maps to 7 % 3 = 1. The modulo would throw on a
    // count of 0, but getItemCount then reports no rows.
    return position % adapter.getItemCount();
  }

  @Override
  public int getItemCount() {
    // Integer.MAX_VALUE is the largest count an int allows, far more rows than scrolling will
    // reach in practice. An empty wrapped adapter gives 0 instead.
    return adapter.getItemCount() == 0 ? 0 : Integer.MAX_VALUE;
  }

  @Override
  public int getItemViewType(int position) {
    return adapter.getItemViewType(wrapped(position));
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // View types are the wrapped adapter's own, so a holder it creates can be recycled for any
    // repeat of the same item type.
    return adapter.onCreateViewHolder(parent, viewType);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    adapter.onBindViewHolder(holder, wrapped(position));
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
    // Payload binds also go to the wrapped adapter at the mapped position, keeping partial updates
    // aligned with full binds.
    adapter.onBindViewHolder(holder, wrapped(position), payloads);
  }

  @Override
  public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
    // Recycle, failure, attach and detach events go straight to the wrapped adapter, so it can
    // release or set up holders as if it were attached directly.
    adapter.onViewRecycled(holder);
  }

  @Override
  public boolean onFailedToRecycleView(@NonNull RecyclerView.ViewHolder holder) {
    return adapter.onFailedToRecycleView(holder);
  }

  @Override
  public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
    adapter.onViewAttachedToWindow(holder);
  }

  @Override
  public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
    adapter.onViewDetachedFromWindow(holder);
  }

  @Override
  public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
    adapter.onAttachedToRecyclerView(recyclerView);
  }

  @Override
  public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
    adapter.onDetachedFromRecyclerView(recyclerView);
  }
}
