/*
 * subscribe opens the store and finds the assessment by id; onViewResumed walks the first week's
 * exercises and hands the counts to the view; unsubscribe closes the store. The Realm objects are
 * valid only between subscribe and unsubscribe, so the calls must come in this order.
 */
package unnamed;

import com.ralnevik.workoutapp.BasePresenter;
import com.ralnevik.workoutapp.common.data.local.model.CoachAssessment;
import com.ralnevik.workoutapp.common.data.local.model.CoachSchedule;
import com.ralnevik.workoutapp.common.data.local.model.CoachWorkout;
import com.ralnevik.workoutapp.common.data.local.model.Exercise;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutExercise;
import com.ralnevik.workoutapp.common.domain.model.MechanicsType;
import com.ralnevik.workoutapp.common.domain.model.Muscle;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

import io.realm.Realm;

/**
 * The overview of a generated coach plan: its weeks and workouts a week, the sets a week per main
 * muscle group and the compound and isolation exercises, counted from the plan's first week (every
 * week repeats the same workouts).
 */
public class CoachAssessmentDetailPresenter implements BasePresenter {
    private final CoachAssessmentDetailView view;
    private final String coachAssessmentId;
    private Realm realm;
    /**
     * Null when no assessment has the id; onViewResumed then fails on its first line.
     */
    private CoachAssessment coachAssessment;

    public CoachAssessmentDetailPresenter(CoachAssessmentDetailView view, String coachAssessmentId) {
        this.view = view;
        this.coachAssessmentId = coachAssessmentId;
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        realm = Realm.getDefaultInstance();
        coachAssessment = realm.where(CoachAssessment.class).equalTo("id", coachAssessmentId).findFirst();
    }

    @Override
    public void unsubscribe() {
        realm.close();
    }

    /** Shows the plan once the view is up (its list exists only after the view is created). */
    public void onViewResumed() {
        CoachSchedule coachSchedule = coachAssessment.getCoachSchedule();
        Map<Muscle, Integer> setsPerMuscleGroup = new EnumMap<>(Muscle.class);
        int compound = 0;
        // An exercise whose mechanics type is neither compound nor isolation adds to neither
        // count.
        int isolation = 0;
        // Only week 0 is read, so the schedule needs at least one week, and the totals are per
        // week.
        for (CoachWorkout coachWorkout : coachSchedule.getCoachWeeks().get(0).getCoachWorkouts()) {
            for (WorkoutExercise workoutExercise : coachWorkout.getWorkout().getExerciseList()) {
                Exercise exercise = workoutExercise.getExercise();
                if (exercise.getMechanicsType() == MechanicsType.COMPOUND) {
                    compound++;
                } else if (exercise.getMechanicsType() == MechanicsType.ISOLATION) {
                    isolation++;
                }
                // A set of groups per exercise: when two primary muscles share a parent, the
                // exercise's sets count only once for that group.
                Set<Muscle> groups = EnumSet.noneOf(Muscle.class);
                for (Muscle muscle : exercise.getPrimaryMuscles()) {
                    groups.add(Muscle.getParentMuscle(muscle));
                }
                // Every set of the exercise counts toward each of its groups. Example: 4 sets
                // whose primary muscles fall in two groups add 4 to each group, not 2 to each.
                int sets = workoutExercise.getWorkoutExerciseSets().size();
                for (Muscle group : groups) {
                    Integer total = setsPerMuscleGroup.get(group);
                    // A group's first entry starts from 0, because the EnumMap has no key for it
                    // yet.
                    setsPerMuscleGroup.put(group, (total == null ? 0 : total) + sets);
                }
            }
        }
        view.showCoachAssessmentDetail(coachAssessment.getWorkoutsPerWeek(), setsPerMuscleGroup, coachSchedule,
                compound, isolation);
    }
}
