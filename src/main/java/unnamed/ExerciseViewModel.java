/*
 * Binds one exercise's image and name into a row of the workout session summary list. create
 * inflates the row and builds its holder, getViewType returns the same layout id, and bind fills
 * the holder from the exercise this model wraps.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.Exercise;
import com.ralnevik.workoutapp.customviews.ExerciseImageView;
import com.ralnevik.workoutapp.helper.viewmodel.ViewModel;

/**
 * Exercise heading of the session summary: its image and name, above the exercise's sets.
 */
public class ExerciseViewModel extends ViewModel<ExerciseViewModel.ViewHolder> {

    public final Exercise exercise;

    public ExerciseViewModel(Exercise exercise) {
        this.exercise = exercise;
    }

    public static ViewHolder create(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workout_session_summary_exercise, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getViewType() {
        // The layout id doubles as the view type, so an adapter can call create for every row of
        // this type.
        return R.layout.item_workout_session_summary_exercise;
    }

    @Override
    public void bind(ViewHolder holder) {
        holder.exerciseImageView.setExercise(exercise);
        holder.exerciseNameTextView.setText(exercise.getName());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ExerciseImageView exerciseImageView;
        final TextView exerciseNameTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            exerciseImageView = itemView.findViewById(R.id.exercise_image_view);
            exerciseNameTextView = itemView.findViewById(R.id.exercise_name_text_view);
        }
    }
}
