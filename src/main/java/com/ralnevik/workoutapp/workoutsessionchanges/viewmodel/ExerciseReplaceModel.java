/*
 * Abstract Epoxy model for a replacement row that shows the workout's exercise beside the one
 * replacing it. bind fills two image/name pairs from the from* and to* fields and mirrors selected
 * onto the checkbox; unbind detaches the checkbox listener. Being abstract, it leaves the layout
 * and holder creation to a subclass.
 */
package com.ralnevik.workoutapp.workoutsessionchanges.viewmodel;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.customviews.ExerciseImageView;
import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;

/**
 * Session changes row: an exercise of the workout replaced by another, with the checkbox that
 * marks the replacement for the workout. Its setters are in ExerciseReplacedModel.
 */
public abstract class ExerciseReplaceModel extends EpoxyModelWithHolder<ExerciseReplaceModel.Holder> {

    /**
     * The from* fields describe the exercise being replaced and the to* fields its replacement.
     * Each group goes as one set of arguments to its own image view.
     */
    public String fromExerciseName;
    public String fromThumbnailUrl;
    public String fromStandardResolutionUrl;
    public boolean fromCustom;
    public String toExerciseName;
    public String toThumbnailUrl;
    public String toStandardResolutionUrl;
    public boolean toCustom;
    public boolean selected;
    public View.OnClickListener checkBoxClickListener;

    @Override
    public void bind(Holder holder) {
        holder.fromExerciseImageView.setImageUrls(fromExerciseName, fromThumbnailUrl, fromStandardResolutionUrl, fromCustom);
        holder.fromExerciseNameTextView.setText(fromExerciseName);
        holder.toExerciseImageView.setImageUrls(toExerciseName, toThumbnailUrl, toStandardResolutionUrl, toCustom);
        holder.toExerciseNameTextView.setText(toExerciseName);
        // The checkbox state comes from selected, and its listener is set on every bind because
        // holders are reused across rows.
        holder.checkBox.setChecked(selected);
        holder.checkBox.setOnClickListener(checkBoxClickListener);
    }

    @Override
    public void unbind(Holder holder) {
        // Clears the listener so a recycled checkbox no longer calls this row's listener.
        holder.checkBox.setOnClickListener(null);
    }

    /**
     * The views are looked up once in bindView. All five ids must exist in the subclass's layout,
     * or the matching fields stay null.
     */
    public static class Holder extends BaseEpoxyHolder {
        ExerciseImageView fromExerciseImageView;
        TextView fromExerciseNameTextView;
        ExerciseImageView toExerciseImageView;
        TextView toExerciseNameTextView;
        CheckBox checkBox;

        @Override
        protected void bindView(View itemView) {
            super.bindView(itemView);
            fromExerciseImageView = itemView.findViewById(R.id.from_exercise_image_view);
            fromExerciseNameTextView = itemView.findViewById(R.id.from_exercise_name_text_view);
            toExerciseImageView = itemView.findViewById(R.id.to_exercise_image_view);
            toExerciseNameTextView = itemView.findViewById(R.id.to_exercise_name_text_view);
            checkBox = itemView.findViewById(R.id.check_box);
        }
    }
}
