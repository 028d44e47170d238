/*
 * Epoxy row that shows two counts, compound and isolation exercises, each as a plural string. The
 * holder looks up both text views once per view, and bind fills them from the two int fields.
 */
package com.ralnevik.workoutapp.coachassessmentdetail.viewmodel;

import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;

/** The plan overview's exercises: how many are compound and how many isolation exercises. */
public abstract class ExerciseMechanicsTypeModel extends EpoxyModelWithHolder<ExerciseMechanicsTypeModel.Holder> {

  public int numberOfCompoundExercises;

  public int numberOfIsolationExercises;

  @Override
  public void bind(Holder holder) {
    // The count is passed twice: once to choose the plural form and once as the format argument.
    // In English, 1 selects the "one" form and 3 the "other" form.
    holder.compoundTextView.setText(holder.getContext().getResources().getQuantityString(
        R.plurals.number_of_compound_exercises, numberOfCompoundExercises, numberOfCompoundExercises));
    holder.isolationTextView.setText(holder.getContext().getResources().getQuantityString(
        R.plurals.number_of_isolation_exercises, numberOfIsolationExercises, numberOfIsolationExercises));
  }

  public static class Holder extends BaseEpoxyHolder {

    public TextView compoundTextView;
    public TextView isolationTextView;

    @Override
    protected void bindView(View itemView) {
      super.bindView(itemView);
      compoundTextView = itemView.findViewById(R.id.compound_exercises_text_view);
      isolationTextView = itemView.findViewById(R.id.isolation_exercises_text_view);
    }
  }
}
