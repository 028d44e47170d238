/*
 * Finds the holder's image and text views in an inflated muscle row and stores them on the holder,
 * and unbind clears them again.
 */
package com.ralnevik.workoutapp.exercisedetail.viewmodel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class MuscleGroupRowModel$Holder_ViewBinding implements Unbinder {
  public MuscleGroupRowModel.Holder target;

  public MuscleGroupRowModel$Holder_ViewBinding(MuscleGroupRowModel.Holder target, View source) {
    this.target = target;

    target.muscleImageView = Utils.findRequiredViewAsType(source, R.id.muscle_image_view, "field 'muscleImageView'", ImageView.class);
    target.muscleTextView = Utils.findRequiredViewAsType(source, R.id.muscle_text_view, "field 'muscleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    MuscleGroupRowModel.Holder target = this.target;
    // Unbinding works once per binding object: the first call nulls target, so any later call
    // throws instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.muscleImageView = null;
    target.muscleTextView = null;
  }
}
