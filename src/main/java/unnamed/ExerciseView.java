/*
 * View contract through which an ExercisePresenter shows one exercise and that exercise's notes.
 */
package unnamed;

import com.ralnevik.workoutapp.BaseView;
import com.ralnevik.workoutapp.common.data.local.model.Exercise;
import com.ralnevik.workoutapp.common.data.local.model.ExerciseNotes;

public interface ExerciseView extends BaseView<ExercisePresenter> {

    void showExerciseNotes(ExerciseNotes notes);

    void showExercise(Exercise exercise);
}
