/*
 * Binds MuscleGroupModel.Holder's image and text views from the item view and sets them back to
 * null on unbind. A view that is missing or of another type makes its lookup throw an exception
 * naming the field.
 */
package com.ralnevik.workoutapp.coachassessmentdetail.viewmodel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnevik.workoutapp.R;

/**
 * ButterKnife binding of the muscle tile's holder (written by hand in the shape of the generated
 * bindings beside it).
 */
public class MuscleGroupModel$Holder_ViewBinding implements Unbinder {
  public MuscleGroupModel.Holder target;

  public MuscleGroupModel$Holder_ViewBinding(MuscleGroupModel.Holder target, View source) {
    this.target = target;

    target.muscleImageView = Utils.findRequiredViewAsType(source, R.id.muscle_image_view, "field 'muscleImageView'", ImageView.class);
    target.muscleTextView = Utils.findRequiredViewAsType(source, R.id.muscle_text_view, "field 'muscleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    MuscleGroupModel.Holder target = this.target;
    // Unbinding twice throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.muscleImageView = null;
    target.muscleTextView = null;
  }
}
