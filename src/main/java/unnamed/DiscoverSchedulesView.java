package unnamed;

import com.ralnevik.workoutapp.BaseView;
import com.ralnevik.workoutapp.common.data.local.model.Schedule;

import java.util.List;

/** The onboarding "discover schedules" screen: the built-in schedules in four categories. */
public interface DiscoverSchedulesView extends BaseView<DiscoverSchedulesPresenter> {
  /**
   * The presenter fills the screen in one call. The four lists come in a fixed order: strength,
   * muscle, fat loss, then home workouts.
   */
  void showSchedules(List<Schedule> gainStrengthSchedules, List<Schedule> buildMuscleSchedules,
      List<Schedule> loseFatSchedules, List<Schedule> homeWorkoutSchedules);
}
