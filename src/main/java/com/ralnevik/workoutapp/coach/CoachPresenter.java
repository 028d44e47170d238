/*
 * Drives the coach screen from data stored in Realm. subscribe opens a Realm instance and
 * unsubscribe closes it, so loading and session creation must run between those calls.
 * loadCoachSchedule reads the current assessment, works out from its schedule the position to show
 * and the completed volume per week, then sends everything to the view in one updateView call.
 * createWorkoutSession attaches a session to a coach workout on first use and opens it.
 */
package com.ralnevik.workoutapp.coach;

import com.ralnevik.workoutapp.data.model.CoachAssessment;
import com.ralnevik.workoutapp.data.model.CoachSchedule;
import com.ralnevik.workoutapp.data.model.CoachWeek;
import com.ralnevik.workoutapp.data.model.CoachWorkout;
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;
import com.ralnevik.workoutapp.data.model.UserPreferences;
import com.ralnevik.workoutapp.data.model.WorkoutSession;
import com.ralnevik.workoutapp.data.prefs.AppPreferences;
import com.ralnevik.workoutapp.data.source.local.WorkoutSessionLocalDataSource;

import io.realm.Realm;

public class CoachPresenter implements CoachContract.Presenter {

    private final CoachContract.View coachView;
    private final AppPreferences appPreferences;

    private Realm realm;
    /**
     * Id of the assessment shown by the last load; it is null before the first load, so the first
     * call always counts as modified.
     */
    private String currentCoachAssessmentId;

    public CoachPresenter(CoachContract.View coachView, AppPreferences appPreferences) {
        this.coachView = coachView;
        this.appPreferences = appPreferences;

        coachView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        realm = Realm.getDefaultInstance();
    }

    @Override
    public void unsubscribe() {
        realm.close();
    }

    @Override
    public void loadCoachSchedule() {
        // Takes the first UserPreferences row; its current assessment supplies the schedule for
        // all the derived values.
        UserPreferences userPreferences = realm.where(UserPreferences.class).findFirst();
        CoachAssessment currentCoachAssessment = userPreferences.getCurrentCoachAssessment();

        boolean currentCoachAssessmentIsModified = isCurrentCoachAssessmentModified(currentCoachAssessment);
        coachView.updateView(
                currentCoachAssessmentIsModified,
                currentCoachAssessment.getCoachSchedule(),
                getCoachPositionData(currentCoachAssessment.getCoachSchedule()),
                getVolumePerWeek(currentCoachAssessment.getCoachSchedule(), appPreferences.getWeightUnit()),
                appPreferences.getWeightUnit());
    }

    @Override
    public void createWorkoutSession(final CoachWorkout coachWorkout) {
        // A coach workout keeps its session once created, so opening it again shows the same
        // session instead of starting another.
        if (coachWorkout.getWorkoutSession() == null) {
            final WorkoutSession workoutSession = new WorkoutSessionLocalDataSource(realm).createWorkoutSession(
                    coachWorkout.getWorkout(),
                    appPreferences.getDistanceUnit(),
                    appPreferences.getWeightUnit());

            // Linking the session writes to a Realm object, which Realm allows only inside a
            // transaction.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    coachWorkout.setWorkoutSession(workoutSession);
                }
            });

            coachView.showWorkoutSessionDetailView(workoutSession);
        } else {
            coachView.showWorkoutSessionDetailView(coachWorkout.getWorkoutSession());
        }
    }

    private boolean isCurrentCoachAssessmentModified(CoachAssessment currentCoachAssessment) {
        // Compares with the id kept from the previous load and stores the new one, so the view
        // scrolls only when the assessment has changed.
        if (!currentCoachAssessment.getId().equals(this.currentCoachAssessmentId)) {
            this.currentCoachAssessmentId = currentCoachAssessment.getId();
            return true;
        } else {
            return false;
        }
    }

    private CoachPositionData getCoachPositionData(CoachSchedule coachSchedule) {
        int currentCoachWeekPosition = 0;
        int currentCoachWorkoutPosition = 0;

        // Scans backwards from the last workout of the last week, so the first completed session
        // found is the latest; the slot after it is returned. Example: three weeks of three
        // workouts, last completion at week 1, workout 2, gives week 2, workout 0.
        for (int i = coachSchedule.getCoachWeeks().size() - 1; i >= 0; i--) {
            CoachWeek coachWeek = coachSchedule.getCoachWeeks().get(i);
            for (int j = coachWeek.getCoachWorkouts().size() - 1; j >= 0; j--) {
                CoachWorkout coachWorkout = coachWeek.getCoachWorkouts().get(j);
                if (coachWorkout.getWorkoutSession() != null && coachWorkout.getWorkoutSession().isComplete()) {
                    if (j != coachWeek.getCoachWorkouts().size() - 1) {
                        return new CoachPositionData(i, j + 1);
                    } else if (i != coachSchedule.getCoachWeeks().size() - 1) {
                        return new CoachPositionData(i + 1, 0);
                    } else {
                        // The final workout of the final week is complete, so the position stays
                        // on it.
                        return new CoachPositionData(i, j);
                    }
                }
            }
        }

        // No completed session exists, so the first workout of the first week is used.
        return new CoachPositionData(currentCoachWeekPosition, currentCoachWorkoutPosition);
    }

    private float[] getVolumePerWeek(CoachSchedule coachSchedule, MeasurementUnit weightUnit) {
        float[] volumePerWeek = new float[coachSchedule.getCoachWeeks().size()];

        for (int i = 0; i < coachSchedule.getCoachWeeks().size(); i++) {
            CoachWeek coachWeek = coachSchedule.getCoachWeeks().get(i);
            for (CoachWorkout coachWorkout : coachWeek.getCoachWorkouts()) {
                WorkoutSession workoutSession = coachWorkout.getWorkoutSession();
                if (workoutSession != null && workoutSession.isComplete()) {
                    // Each completed session's volume in weightUnit adds to its week's slot; weeks
                    // with none stay at 0.
                    volumePerWeek[i] += workoutSession.getVolume(weightUnit);
                }
            }
        }

        return volumePerWeek;
    }

}
