/*
 * Connects the tip row's single TextView to the holder and clears it on unbind. The constructor
 * throws if that ID is missing or is not a TextView. A second unbind throws because target is
 * already null.
 */
package com.ralnevik.workoutapp.workoutsessionexercise.viewmodel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class WorkoutSessionExerciseTipModel$Holder_ViewBinding
  implements Unbinder
{
  public WorkoutSessionExerciseTipModel.Holder target;
  
  public WorkoutSessionExerciseTipModel$Holder_ViewBinding(WorkoutSessionExerciseTipModel.Holder target, View view)
  {
    this.target = target;
    target.tipTextView = Utils.findRequiredViewAsType(view, R.id.tip_text_view, "field 'tipTextView'", TextView.class);
  }
  
  @Override
  public void unbind()
  {
    WorkoutSessionExerciseTipModel.Holder holder = target;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;
    holder.tipTextView = null;
  }
}
