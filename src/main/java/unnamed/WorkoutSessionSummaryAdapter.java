/*
 * Shows a list of row ViewModels in a RecyclerView: each row reports its layout id as view type,
 * onCreateViewHolder maps that id to the matching static create method, and onBindViewHolder hands
 * the created holder back to the row's bind.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.helper.viewmodel.FlatButtonViewModel;
import com.ralnevik.workoutapp.helper.viewmodel.HeadlineViewModel;
import com.ralnevik.workoutapp.helper.viewmodel.SingleLineViewModel;
import com.ralnevik.workoutapp.helper.viewmodel.ViewModel;
import com.ralnevik.workoutapp.workoutsessionsummary.viewmodel.HeaderViewModel;
import com.ralnevik.workoutapp.workoutsessionsummary.viewmodel.SupersetViewModel;
import com.ralnevik.workoutapp.workoutsessionsummary.viewmodel.WorkoutSessionViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the workout session summary; each row's view type is its layout.
 */
public class WorkoutSessionSummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the caller's list itself, not a copy, so it must only change through setViewModels.
     */
    private List<ViewModel> viewModels = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any layout id not matched below falls through to a superset row, so a new row type needs
        // its own branch here.
        if (viewType == R.layout.item_headline) {
            return HeadlineViewModel.create(parent);
        } else if (viewType == R.layout.item_divider) {
            return DividerViewModel.create(parent);
        } else if (viewType == R.layout.item_flat_button) {
            return FlatButtonViewModel.create(parent);
        } else if (viewType == R.layout.item_single_line) {
            return SingleLineViewModel.create(parent);
        } else if (viewType == R.layout.item_workout_session_summary_session) {
            return WorkoutSessionViewModel.create(parent);
        } else if (viewType == R.layout.item_workout_session_summary_header) {
            return HeaderViewModel.create(parent);
        } else if (viewType == R.layout.item_workout_session_summary_exercise) {
            return ExerciseViewModel.create(parent);
        } else if (viewType == R.layout.item_workout_session_summary_set) {
            return WorkoutSessionSetViewModel.create(parent);
        } else {
            return SupersetViewModel.create(parent);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The raw ViewModel is bound with whatever holder was made for its view type; this holds
        // only while getViewType and the branches above agree on each layout id.
        viewModels.get(position).bind(holder);
    }

    @Override
    public int getItemCount() {
        return viewModels.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewModels.get(position).getViewType();
    }

    public void setViewModels(List<ViewModel> viewModels) {
        this.viewModels = viewModels;
        // Rebinds every row with no item animations, since which rows changed is not tracked.
        notifyDataSetChanged();
    }
}
