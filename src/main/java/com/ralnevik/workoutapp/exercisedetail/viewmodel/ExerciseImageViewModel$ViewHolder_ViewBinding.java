/*
 * Connects the four views of an exercise image item to the fields of its view holder and later
 * detaches them. The constructor looks up each view by id inside the given item view and stores it
 * on the holder. unbind nulls those same fields and can run only once for each binding.
 */
package com.ralnevik.workoutapp.exercisedetail.viewmodel;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnevik.workoutapp.R;

public class ExerciseImageViewModel$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields are filled. unbind sets it to null, which marks the binding as
     * cleared, so a second unbind throws IllegalStateException.
     */
    private ExerciseImageViewModel.ViewHolder target;

    public ExerciseImageViewModel$ViewHolder_ViewBinding(ExerciseImageViewModel.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.blurredExerciseImageView = Utils.findRequiredViewAsType(view, R.id.blurred_exercise_image_view, "field 'blurredExerciseImageView'", ImageView.class);
        viewHolder.exerciseImageView = Utils.findRequiredViewAsType(view, R.id.exercise_image_view, "field 'exerciseImageView'", ImageView.class);
        viewHolder.errorImageView = Utils.findRequiredViewAsType(view, R.id.error_image_view, "field 'errorImageView'", ImageView.class);
        viewHolder.progressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        ExerciseImageViewModel.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.blurredExerciseImageView = null;
        target.exerciseImageView = null;
        target.errorImageView = null;
        target.progressBar = null;
    }
}
