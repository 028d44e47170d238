/*
 * Shows one workout exercise as a list row. createViewHolder inflates the row layout. bind then
 * fills the holder with the exercise's image, name and sets-and-reps label, and makes a tap on the
 * row open the exercise detail screen. The row layout id also serves as the view type, so
 * getViewType and createViewHolder refer to the same layout.
 */
package com.ralnevik.workoutapp.workoutdetail.viewmodel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.domain.model.ExerciseData;
import com.ralnevik.workoutapp.common.domain.model.WorkoutExerciseData;
import com.ralnevik.workoutapp.customviews.ExerciseImageView;
import com.ralnevik.workoutapp.exercisedetail.ExerciseDetailActivity;
import com.ralnevik.workoutapp.helper.viewmodel.ViewModel;

import unnamed.SetsAndRepsFormatter;

public class ExerciseViewModel extends ViewModel<ExerciseViewModel.ViewHolder> {

    public final WorkoutExerciseData workoutExerciseData;

    public ExerciseViewModel(WorkoutExerciseData workoutExerciseData) {
        this.workoutExerciseData = workoutExerciseData;
    }

    /**
     * attachToRoot is false because RecyclerView attaches row views itself; the parent is passed
     * only so the row's layout params are resolved against it.
     */
    public static ViewHolder createViewHolder(final ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_workout_detail_exercise, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getViewType() {
        return R.layout.item_workout_detail_exercise;
    }

    @Override
    public void bind(ViewHolder holder) {
        holder.bindData(workoutExerciseData);

        // The listener is replaced on each bind, so a recycled row opens the exercise of the model
        // it was last bound to, not one from an earlier use.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                ExerciseDetailActivity.launch(workoutExerciseData.getExercise().getId(), v.getContext());
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final Context context;

        @BindView(R.id.exercise_image_view)
        ExerciseImageView exerciseImageView;

        @BindView(R.id.exercise_name_text_view)
        TextView exerciseNameTextView;

        @BindView(R.id.sets_and_reps_text_view)
        TextView setsAndRepsTextView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // Kept so bindData can pass a Context to the sets-and-reps formatter.
            context = view.getContext();
        }

        public void bindData(WorkoutExerciseData workoutExerciseData) {
            ExerciseData exerciseData = workoutExerciseData.getExercise();
            // The image view gets the exercise name together with both image URLs and the custom
            // value, all taken from the same ExerciseData.
            exerciseImageView.setImageUrls(exerciseData.getName(),
                    exerciseData.getThumbnailUrl(),
                    exerciseData.getStandardResolutionUrl(),
                    exerciseData.getCustom());
            exerciseNameTextView.setText(exerciseData.getName());
            setsAndRepsTextView.setText(SetsAndRepsFormatter.setsAndRepsLabel(context, workoutExerciseData));
        }
    }
}
