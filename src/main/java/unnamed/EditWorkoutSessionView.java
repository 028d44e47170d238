package unnamed;

import com.ralnevik.workoutapp.BaseView;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSession;

/**
 * Screen contract that EditWorkoutSessionPresenter drives to show data, errors and close.
 */
public interface EditWorkoutSessionView extends BaseView<EditWorkoutSessionPresenter> {

    void close();

    void showNameError();

    void showDateError();

    void showDates(long startDate, long endDate);

    void showWorkoutSession(WorkoutSession workoutSession);
}
