package unnamed;

import com.ralnevik.workoutapp.BaseView;
import com.ralnevik.workoutapp.common.data.local.model.Workout;

import java.util.List;

/**
 * View contract for showing a list of workouts, driven by ReorderWorkoutsPresenter.
 */
public interface WorkoutListView extends BaseView<ReorderWorkoutsPresenter> {
    void showWorkouts(List<Workout> workouts);
}
