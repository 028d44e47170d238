/*
 * Receives everything the overview needs in one call, so the view does no counting of its own.
 */
package unnamed;

import com.ralnevik.workoutapp.BaseView;
import com.ralnevik.workoutapp.common.data.local.model.CoachSchedule;
import com.ralnevik.workoutapp.common.domain.model.Muscle;
import com.ralnevik.workoutapp.common.domain.model.WorkoutsPerWeek;

import java.util.Map;

/** The overview of a generated coach plan (CoachAssessmentDetailFragment). */
public interface CoachAssessmentDetailView extends BaseView<CoachAssessmentDetailPresenter> {
    /**
     * In the presenter's call, the map has entries only for groups that some exercise works, and
     * the two counts are numbers of exercise entries, not sets.
     */
    void showCoachAssessmentDetail(WorkoutsPerWeek workoutsPerWeek,
                                   Map<Muscle, Integer> setsPerMuscleGroupMap,
                                   CoachSchedule coachSchedule,
                                   int numberOfCompoundExercises,
                                   int numberOfIsolationExercises);
}
