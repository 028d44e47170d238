/*
 * Attaches the exercise row's three views to ShareWorkoutSessionExerciseModel.Holder: the image
 * view, the name text and the set-count text. Each view is found by id in the given view. unbind
 * nulls them and the target, and may be called only once.
 */
package com.ralnevik.workoutapp.shareworkoutsession.viewmodel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.customviews.ExerciseImageView;

import butterknife.internal.Utils;

public class ShareWorkoutSessionExerciseModel$Holder_ViewBinding implements Unbinder {

    public ShareWorkoutSessionExerciseModel.Holder target;

    public ShareWorkoutSessionExerciseModel$Holder_ViewBinding(ShareWorkoutSessionExerciseModel.Holder target, View source) {
        this.target = target;

        // Each lookup fails with an exception quoting the field description when the id is missing
        // or the view has another type, so a layout without all three ids cannot be bound.
        target.exerciseImageView = Utils.findRequiredViewAsType(source, R.id.exercise_image_view, "field 'exerciseImageView'", ExerciseImageView.class);
        target.exerciseNameTextView = Utils.findRequiredViewAsType(source, R.id.exercise_name_text_view, "field 'exerciseNameTextView'", TextView.class);
        target.setsTextView = Utils.findRequiredViewAsType(source, R.id.sets_text_view, "field 'setsTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        ShareWorkoutSessionExerciseModel.Holder target = this.target;
        // target is cleared before the fields, so a repeated unbind throws at the check above
        // instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.exerciseImageView = null;
        target.exerciseNameTextView = null;
        target.setsTextView = null;
    }
}
