package unnamed;

import com.ralnevik.workoutapp.BaseView;
import com.ralnevik.workoutapp.common.data.local.model.Workout;

import java.util.List;

/**
 * View contract for showing a list of workouts, driven by WorkoutListPresenter.
 */
public interface WorkoutListView extends BaseView<WorkoutListPresenter> {
    void showWorkouts(List<Workout> workouts);
}
