/*
 * A static placeholder row with nothing to bind; getViewType returns the layout that
 * createViewHolder inflates, so the two stay paired by that id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.helper.viewmodel.ViewModel;

/**
 * The row a measurement's history shows when it has no logs.
 */
public class EmptyStateViewModel extends ViewModel<EmptyStateViewModel.ViewHolder> {

  public static ViewHolder createViewHolder(ViewGroup parent) {
    // attachToRoot is false: the parent only supplies layout params, and the RecyclerView adds the
    // view itself.
    return new ViewHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_measurement_history_empty, parent, false));
  }

  @Override
  public int getViewType() {
    return R.layout.item_measurement_history_empty;
  }

  @Override
  public void bind(ViewHolder holder) {
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    public ViewHolder(View itemView) {
      super(itemView);
    }
  }
}
