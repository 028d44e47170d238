/*
 * Builds the Epoxy list for one workout exercise: a headline with the exercise name, one row per
 * set, then an add-set button. setWorkoutExercise must be called before a model build, because
 * buildModels reads that field without a null check. Each row's clicks are passed on to the
 * Listener together with the set the row belongs to.
 */
package com.ralnevik.workoutapp.workoutexercisedetail;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutExercise;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutExerciseSet;
import com.ralnevik.workoutapp.helper.viewmodel.AddButtonModelBuilder;
import com.ralnevik.workoutapp.helper.viewmodel.HeadlineModel2;
import com.ralnevik.workoutapp.workoutexercisedetail.viewmodel.WorkoutExerciseSetModel;
import com.ralnevik.workoutapp.workoutexercisedetail.viewmodel.WorkoutExerciseSetModel_;

import unnamed.WorkoutTextFormatter;

public class WorkoutExerciseDetailController extends EpoxyController {

  /**
   * Before each build the helper fills this with a new builder whose id is -1; the controller must
   * not assign it or change its id itself.
   */
  AddButtonModelBuilder addSetButtonModel;

  private final Context context;
  private final Listener listener;

  private WorkoutExercise workoutExercise;

  public WorkoutExerciseDetailController(final Context context,
      final Listener listener) {
    this.context = context;
    this.listener = listener;
  }

  @Override public void buildModels() {
    new HeadlineModel2()
        .id(workoutExercise.getId())
        .headline(workoutExercise.getExercise().getName())
        .addTo(this);

    // Each set is compared with the one after it, so a row can tell whether a drop set follows it.
    for (int i = 0; i < workoutExercise.getWorkoutExerciseSets().size(); i++) {
      WorkoutExerciseSet set = workoutExercise.getWorkoutExerciseSets().get(i);
      WorkoutExerciseSet nextSet = null;
      // For three sets, indexes 0 and 1 get a next set, while index 2, the last, keeps null, which
      // the nextIsDropSet argument turns into false.
      if (i < workoutExercise.getWorkoutExerciseSets().size() - 1) {
        nextSet = workoutExercise.getWorkoutExerciseSets().get(i+1);
      }

      new WorkoutExerciseSetModel_()
          .id(set.getId())
          .set(set.getSet())
          .description(WorkoutTextFormatter.workoutExerciseSetDescription(context, workoutExercise, set))
          .isDropSet(set.isDropSet())
          .nextIsDropSet(nextSet != null ? nextSet.isDropSet() : false)
          .listener(new WorkoutExerciseSetModel.Listener() {
            @Override public void onDuplicateClicked() {
              listener.onDuplicateSet(set);
            }

            @Override public void onDeleteClicked() {
              listener.onDeleteSet(set);
            }

            @Override public void onSetClicked() {
              listener.onSetClicked(workoutExercise, set);
            }
          })
          .addTo(this);
    }

    // Added after the loop, so the button always ends the list, below every set row.
    addSetButtonModel
        .text(context.getString(R.string.add_set))
        .clickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            listener.onAddSetClicked();
          }
        })
        .addTo(this);
  }

  public void setWorkoutExercise(
      final WorkoutExercise workoutExercise) {
    this.workoutExercise = workoutExercise;
  }

  public interface Listener {
    void onDuplicateSet(WorkoutExerciseSet workoutExerciseSet);

    void onDeleteSet(WorkoutExerciseSet workoutExerciseSet);

    void onSetClicked(WorkoutExercise workoutExercise, WorkoutExerciseSet workoutExerciseSet);

    void onAddSetClicked();
  }
}
