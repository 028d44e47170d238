/*
 * Keeps its own copy of the row models, asks each one for its view type, and binds each holder
 * through the model at that position. There are only two holder kinds: the superset layout gets
 * the superset holder, and every other view type gets the exercise holder.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.helper.viewmodel.ViewModel;
import com.ralnevik.workoutapp.workoutsessiondetail.viewmodel.WorkoutSessionSupersetViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Adapter of the session overview's rows (an exercise or a superset); each row's view type is its
 * layout. Rows can be moved while dragged.
 */
public class EpoxyModelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ViewModel> models = new ArrayList<>();

    public void setModels(List<? extends ViewModel> models) {
        // Copied, so later changes to the caller's list don't reach the adapter; the full refresh
        // then rebinds every row.
        this.models = new ArrayList<>(models);
        notifyDataSetChanged();
    }

    public void moveModel(int fromPosition, int toPosition) {
        // Swaps the two entries and reports a move, so the view animates the row instead of
        // redrawing the list.
        Collections.swap(models, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == R.layout.item_workout_session_detail_superset) {
            return WorkoutSessionSupersetViewModel.createViewHolder(parent);
        }
        return ExerciseItemModel.createViewHolder(parent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Unchecked: a model's holder type must match the holder built for its view type, or the
        // bind fails with a cast error.
        models.get(position).bind(holder);
    }

    @Override
    public int getItemViewType(int position) {
        return models.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return models.size();
    }
}
