/*
 * Shows a list of ViewModels, each choosing its row layout and binding itself; a removal reported
 * through the log listener deletes the row here and animates it, with no reload from the store.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.helper.viewmodel.ViewModel;
import com.ralnevik.workoutapp.measurementhistory.viewmodel.MeasurementLogViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a measurement's history: its logs, or the empty-state row when there are none. A log
 * whose delete is confirmed leaves the list at once.
 */
public class MeasurementHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    implements MeasurementLogListener {

  private List<ViewModel> items = new ArrayList<>();

  public void setItems(List<? extends ViewModel> items) {
    // Copied, so later changes to the caller's list cannot put the rows out of step with what the
    // adapter was told.
    this.items = new ArrayList<>(items);
    notifyDataSetChanged();
  }

  @Override
  public void onItemRemoved(int position) {
    // position must lie within the list, or remove throws IndexOutOfBoundsException.
    items.remove(position);
    notifyItemRemoved(position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The view type is the row's layout resource id; any id other than the log layout gets the
    // empty-state holder.
    if (viewType == R.layout.item_measurement_history_log) {
      return MeasurementLogViewModel.createViewHolder(parent);
    }
    return EmptyStateViewModel.createViewHolder(parent);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    items.get(position).bind(holder);
  }

  @Override
  public int getItemViewType(int position) {
    return items.get(position).getViewType();
  }

  @Override
  public int getItemCount() {
    return items.size();
  }
}
