/*
 * Declares what the summary presenter asks of its tab: draw the exercise, open its notes by id, or
 * show the premium offer.
 */
package unnamed;

import com.ralnevik.workoutapp.BaseView;
import com.ralnevik.workoutapp.common.domain.model.ExerciseData;

/**
 * An exercise's summary tab (ExerciseSummaryFragment).
 */
public interface ExerciseSummaryView extends BaseView<ExerciseSummaryPresenter> {

    void showExercise(ExerciseData exercise, boolean isExerciseInMemory);

    void showExerciseNotes(String exerciseId);

    void showPremium();
}
