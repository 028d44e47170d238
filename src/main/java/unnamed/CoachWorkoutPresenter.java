/*
 * Presenter for a coach schedule screen that reads a CoachAssessment from Realm and pushes it to
 * its view. onStart must run before loadAssessment or onWorkoutSelected, because both use the
 * Realm opened there, and onDestroy closes it. workoutPositions holds one selected workout index
 * per week. It is filled from stored position data only while it is empty, so resetPositions
 * forces the next loadAssessment to rebuild it. Choosing a workout either reopens its existing
 * session or creates one, attaches it in a transaction and starts it on the watch.
 */
package unnamed;

import com.ralnevik.workoutapp.common.data.local.model.CoachAssessment;
import com.ralnevik.workoutapp.common.data.local.model.CoachSchedule;
import com.ralnevik.workoutapp.common.data.local.model.CoachWeek;
import com.ralnevik.workoutapp.common.data.local.model.CoachWorkout;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSession;
import com.ralnevik.workoutapp.common.domain.model.CoachPositionData;
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;

import io.realm.Realm;

public class CoachWorkoutPresenter implements CoachWorkoutView.Presenter {

    public final String assessmentId;
    public final CoachWorkoutView view;
    public final SettingsRepository settings;
    public final WorkoutSessionWearLauncher tracker;
    public int currentWeekPosition = 0;
    public int[] workoutPositions = new int[]{};
    /**
     * Null until onStart opens the default instance.
     */
    public Realm realm;

    public CoachWorkoutPresenter(
            String assessmentId,
            CoachWorkoutView view,
            SettingsRepository settings,
            WorkoutSessionWearLauncher tracker) {
        this.assessmentId = assessmentId;
        this.view = view;
        this.settings = settings;
        this.tracker = tracker;
        // Registers itself on the view during construction, so the view holds this presenter
        // before any lifecycle call.
        this.view.setPresenter(this);
    }

    @Override
    public void detach() {
        view.stopObserving(assessmentId);
    }

    @Override
    public void onStart() {
        realm = Realm.getDefaultInstance();
    }

    @Override
    public void updateWorkoutPosition(int position, int workoutPosition) {
        // position indexes the week and must be below the array length. loadAssessment has to fill
        // the array first; otherwise this write throws ArrayIndexOutOfBoundsException.
        workoutPositions[position] = workoutPosition;
        view.setWorkoutPositions(workoutPositions);
    }

    @Override
    public void onWorkoutSelected(CoachWorkout workout) {
        if (workout.getWorkoutSession() == null) {
            WorkoutSession workoutSession = new WorkoutSessionFactory(realm).createSession(workout.getWorkout(), settings.getDistanceUnit(), settings.getWeightUnit());
            // Realm-managed objects can only be changed inside a transaction. The new session is
            // linked to the workout here, before the watch launch uses its id.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    workout.setWorkoutSession(workoutSession);
                }
            });
            tracker.launchWorkoutSessionOnWatch(workoutSession.getId());
            view.showWorkoutSession(workoutSession);
        } else {
            view.showWorkoutSession(workout.getWorkoutSession());
        }
    }

    /**
     * Every week starts at workout index 0 except the stored current week, which gets the stored
     * workout index. Example: 3 weeks with current week 1 and workout 2 give [0, 2, 0].
     */
    public final void initPositions(CoachSchedule schedule, CoachPositionData coachPositionData) {
        workoutPositions = new int[schedule.getCoachWeeks().size()];
        for (int i = 0; i < schedule.getCoachWeeks().size(); i++) {
            if (i == coachPositionData.getCurrentCoachWeekPosition()) {
                workoutPositions[i] = coachPositionData.getCurrentCoachWorkoutPosition();
            }
        }
    }

    @Override
    public void resetPositions() {
        workoutPositions = new int[]{};
    }

    @Override
    public void loadAssessment() {
        // An assessment with this id must exist, because the result is dereferenced without a
        // check.
        CoachAssessment assessment = (CoachAssessment) realm.where(CoachAssessment.class)
                .equalTo("id", assessmentId)
                .findFirst();
        // Captured before initialization, so the view learns whether this call is the first fill
        // since construction or since resetPositions.
        boolean isPositionsEmpty = workoutPositions.length == 0;

        if (workoutPositions.length == 0) {
            CoachPositionData coachPositionData = assessment.getCoachSchedule().getCoachPositionData();
            initPositions(assessment.getCoachSchedule(), coachPositionData);
            currentWeekPosition = coachPositionData.getCurrentCoachWeekPosition();
        }

        view.showAssessment(
                assessment.getFitnessGoal(),
                assessment.getCoachSchedule(),
                currentWeekPosition,
                isPositionsEmpty,
                workoutPositions,
                computeWeekVolumes(assessment.getCoachSchedule(), settings.getWeightUnit()),
                settings.getWeightUnit(),
                settings.isPremium());
    }

    @Override
    public void setWeekPosition(int weekPosition) {
        currentWeekPosition = weekPosition;
    }

    /**
     * Sums the volume, in the given unit, of completed sessions only; a workout with no session or
     * an unfinished one adds nothing. Example: a week with completed sessions of 1200 and 800 and
     * one unfinished session yields 2000.
     */
    public final float[] computeWeekVolumes(CoachSchedule schedule, MeasurementUnit unit) {
        float[] volumes = new float[schedule.getCoachWeeks().size()];
        for (int i = 0; i < schedule.getCoachWeeks().size(); i++) {
            for (CoachWorkout coachWorkout : ((CoachWeek) schedule.getCoachWeeks().get(i)).getCoachWorkouts()) {
                if (coachWorkout.getWorkoutSession() != null && coachWorkout.getWorkoutSession().isComplete()) {
                    volumes[i] += coachWorkout.getWorkoutSession().getVolume(unit);
                }
            }
        }
        return volumes;
    }

    @Override
    public void onDestroy() {
        realm.close();
    }
}
