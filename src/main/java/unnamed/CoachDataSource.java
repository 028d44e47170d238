/*
 * The generator calls into the screen through this interface to get cover photos and workout
 * summaries, and to open the result once the plan is ready.
 */
package unnamed;

import com.ralnevik.workoutapp.common.data.local.model.Workout;
import com.ralnevik.workoutapp.data.model.CoachCoverPhoto;

import java.util.List;

/**
 * The loading screen as the plan generator (CoachPlanGenerator) sees it: it names the workouts,
 * supplies the cover photos and opens the plan's overview when done.
 */
public interface CoachDataSource {
    void setPresenter(PresenterLifecycle presenter);

    /**
     * Takes the new plan's id and whether a first home workout schedule is available.
     */
    void showCoachAssessmentDetail(String assessmentId, boolean isFirstHomeWorkoutScheduleAvailable);

    List<CoachCoverPhoto> getCoachCoverPhotos();

    String getWorkoutMuscleSummary(Workout workout);
}
