/*
 * Binds one WorkoutSessionSet into a summary row, using its neighbours in the list to decide
 * drop-set titling and the joining line. The adapter inflates the row through create when
 * getViewType's layout id comes up, then calls bind with that holder.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSessionSet;
import com.ralnevik.workoutapp.helper.viewmodel.ViewModel;

/**
 * One logged set in the session summary: its number (or "Drop set") and what was done. A drop set
 * and the set it follows are joined by a line on the left; sets not completed are dimmed.
 */
public class WorkoutSessionSetViewModel extends ViewModel<WorkoutSessionSetViewModel.ViewHolder> {

    /**
     * The sets before and after this one in the list; either may be null, which bind checks.
     */
    public final WorkoutSessionSet previousSet;
    public final WorkoutSessionSet workoutSessionSet;
    public final WorkoutSessionSet nextSet;

    public WorkoutSessionSetViewModel(WorkoutSessionSet previousSet, WorkoutSessionSet workoutSessionSet, WorkoutSessionSet nextSet) {
        this.previousSet = previousSet;
        this.workoutSessionSet = workoutSessionSet;
        this.nextSet = nextSet;
    }

    public static ViewHolder create(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workout_session_summary_set, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getViewType() {
        return R.layout.item_workout_session_summary_set;
    }

    @Override
    public void bind(ViewHolder holder) {
        // A set flagged as a drop set but with no previous set is titled by its number, so a first
        // row never reads Drop set.
        boolean dropSet = workoutSessionSet.isDropSet() && previousSet != null;
        holder.setTitleTextView.setText(dropSet
                ? holder.itemView.getContext().getString(R.string.drop_set)
                : holder.itemView.getContext().getString(R.string.set_number, workoutSessionSet.getSet()));
        holder.setValueTextView.setText(WorkoutTextFormatter.setSummary(holder.itemView.getContext(), workoutSessionSet));
        // Example: set 1 followed by a drop set shows the line on both rows; INVISIBLE rather than
        // GONE keeps the line's space so all rows align.
        boolean joined = dropSet || (nextSet != null && nextSet.isDropSet());
        holder.dropSetLineView.setVisibility(joined ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setAlpha(workoutSessionSet.isComplete() ? 1f : 0.5f);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final View dropSetLineView;
        final TextView setTitleTextView;
        final TextView setValueTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            dropSetLineView = itemView.findViewById(R.id.drop_set_line_view);
            setTitleTextView = itemView.findViewById(R.id.set_title_text_view);
            setValueTextView = itemView.findViewById(R.id.set_value_text_view);
        }
    }
}
