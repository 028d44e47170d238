/*
 * Connects the header row's seven views to the holder's fields, and clears those fields again on
 * unbind. The constructor looks up each view by ID in the inflated view and writes it straight
 * into the matching holder field. unbind then sets the same fields to null. unbind works once per
 * binding: a second call throws IllegalStateException, because target is already null.
 */
package com.ralnevik.workoutapp.workoutsessionexercise.viewmodel;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.customviews.ExerciseImageView;

import butterknife.internal.Utils;

public class WorkoutSessionExerciseHeaderModel$Holder_ViewBinding
  implements Unbinder
{
  /**
   * Holder whose fields this binding fills. When unbind sets it to null, that marks the binding as
   * cleared.
   */
  public WorkoutSessionExerciseHeaderModel.Holder target;
  
  public WorkoutSessionExerciseHeaderModel$Holder_ViewBinding(WorkoutSessionExerciseHeaderModel.Holder target, View view)
  {
    this.target = target;
    // Each lookup throws if the ID is absent or the view is not of the given class. The quoted
    // field name is used only in that error message.
    target.exerciseImageView = Utils.findRequiredViewAsType(view, R.id.exercise_image_view, "field 'exerciseImageView'", ExerciseImageView.class);
    target.exerciseNameLayout = Utils.findRequiredViewAsType(view, R.id.exercise_name_layout, "field 'exerciseNameLayout'", LinearLayout.class);
    target.exerciseNameTextView = Utils.findRequiredViewAsType(view, R.id.exercise_name_text_view, "field 'exerciseNameTextView'", TextView.class);
    target.restTimeTextView = Utils.findRequiredViewAsType(view, R.id.rest_time_text_view, "field 'restTimeTextView'", TextView.class);
    target.exerciseHistoryButton = Utils.findRequiredViewAsType(view, R.id.exercise_history_button, "field 'exerciseHistoryButton'", Button.class);
    target.exerciseNotesButton = Utils.findRequiredViewAsType(view, R.id.exercise_notes_button, "field 'exerciseNotesButton'", Button.class);
    target.exerciseStatisticsButton = Utils.findRequiredViewAsType(view, R.id.exercise_statistics_button, "field 'exerciseStatisticsButton'", Button.class);
  }
  
  @Override
  public void unbind()
  {
    WorkoutSessionExerciseHeaderModel.Holder holder = target;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before the fields, so any later unbind call stops at the null check above
    // instead of clearing the fields a second time.
    target = null;
    holder.exerciseImageView = null;
    holder.exerciseNameLayout = null;
    holder.exerciseNameTextView = null;
    holder.restTimeTextView = null;
    holder.exerciseHistoryButton = null;
    holder.exerciseNotesButton = null;
    holder.exerciseStatisticsButton = null;
  }
}
