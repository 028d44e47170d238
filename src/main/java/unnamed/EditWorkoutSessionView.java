package unnamed;

import com.ralnevik.workoutapp.BaseView;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSession;

/**
 * Screen contract that EditWorkoutSessionPresenter drives to show data, toggle progress and close.
 */
public interface EditWorkoutSessionView extends BaseView<EditWorkoutSessionPresenter> {

    void close();

    void hideProgress();

    void showDuration(String duration);

    void showError(String error);

    void showExerciseName(String exerciseName);

    void showNote(String note);

    void showProgress();

    void showSession(SessionDetails details, WorkoutSession workoutSession);

    void showStartTime(String str);

    void showTitle(String title);

    void showWorkoutSession(WorkoutSession workoutSession);
}
