/*
 * Binds the six views of a MuscleImportanceSelectorModel.Holder by id: the muscle name, image and
 * importance text, the seek bar, and the two labels at its ends. Each lookup throws if its view is
 * absent or has another type. unbind nulls all six fields.
 */
package com.ralnevik.workoutapp.coachassessment.viewmodel;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class MuscleImportanceSelectorModel$Holder_ViewBinding implements Unbinder {
  private MuscleImportanceSelectorModel.Holder target;

  public MuscleImportanceSelectorModel$Holder_ViewBinding(
    MuscleImportanceSelectorModel.Holder target, View source) {
    this.target = target;

    // Lookups run in field order, and the first missing view aborts the constructor with the
    // remaining fields unset.
    target.muscleNameTextView = Utils.findRequiredViewAsType(source, R.id.muscle_name_text_view, "field 'muscleNameTextView'", TextView.class);
    target.muscleImageView = Utils.findRequiredViewAsType(source, R.id.muscle_image_view, "field 'muscleImageView'", ImageView.class);
    target.importanceTextView = Utils.findRequiredViewAsType(source, R.id.importance_text_view, "field 'importanceTextView'", TextView.class);
    target.importanceSeekBar = Utils.findRequiredViewAsType(source, R.id.importance_seek_bar, "field 'importanceSeekBar'", SeekBar.class);
    target.startSeekBarTextView = Utils.findRequiredViewAsType(source, R.id.start_seek_bar_text_view, "field 'startSeekBarTextView'", TextView.class);
    target.endSeekBarTextView = Utils.findRequiredViewAsType(source, R.id.end_seek_bar_text_view, "field 'endSeekBarTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    MuscleImportanceSelectorModel.Holder target = this.target;
    // A null target means this binding was already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.muscleNameTextView = null;
    target.muscleImageView = null;
    target.importanceTextView = null;
    target.importanceSeekBar = null;
    target.startSeekBarTextView = null;
    target.endSeekBarTextView = null;
  }
}
