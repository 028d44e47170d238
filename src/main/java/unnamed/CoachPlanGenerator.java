/*
 * Turns a stored coach assessment into one week of workouts and a ten-week schedule in the local
 * Realm database. The lifecycle order matters: onCreateView opens the Realm, subscribe loads the
 * assessment and user preferences and runs generatePlan only when no schedule exists yet, and
 * unsubscribe closes the Realm again. generatePlan weights ten muscles by importance and turns the
 * weights into weekly set counts. It spreads those sets over one slot per workout, either
 * whole-body or as a split balanced by volume, and fills per-muscle exercise queues from narrowing
 * queries that share one no-repeat list. It then writes workouts, exercises and sets in separate
 * transactions and links the schedule, with a cover photo, to the assessment and the user
 * preferences.
 */
package unnamed;

import com.ralnevik.workoutapp.common.data.local.model.CoachAssessment;
import com.ralnevik.workoutapp.common.data.local.model.CoachSchedule;
import com.ralnevik.workoutapp.common.data.local.model.CoachWeek;
import com.ralnevik.workoutapp.common.data.local.model.CoachWorkout;
import com.ralnevik.workoutapp.common.data.local.model.Equipment;
import com.ralnevik.workoutapp.common.data.local.model.Exercise;
import com.ralnevik.workoutapp.common.data.local.model.UserPreferences;
import com.ralnevik.workoutapp.common.data.local.model.Workout;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutExercise;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutExerciseSet;
import com.ralnevik.workoutapp.common.domain.model.EquipmentData;
import com.ralnevik.workoutapp.common.domain.model.ExerciseCategory;
import com.ralnevik.workoutapp.common.domain.model.ExerciseRating;
import com.ralnevik.workoutapp.common.domain.model.ExerciseType;
import com.ralnevik.workoutapp.common.domain.model.ExperienceLevel;
import com.ralnevik.workoutapp.common.domain.model.Gender;
import com.ralnevik.workoutapp.common.domain.model.MainGoal;
import com.ralnevik.workoutapp.common.domain.model.MechanicsType;
import com.ralnevik.workoutapp.common.domain.model.Muscle;
import com.ralnevik.workoutapp.common.domain.model.MuscleImportanceLevel;
import com.ralnevik.workoutapp.common.domain.model.WorkoutDuration;
import com.ralnevik.workoutapp.common.domain.model.WorkoutsPerWeek;
import com.ralnevik.workoutapp.data.model.CoachCoverPhoto;
import com.ralnevik.workoutapp.data.model.MuscleGroupType;

import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Generates a coach workout plan from a coach assessment: spreads the muscle volume over the
 * week's workouts, picks exercises that match the user's equipment and experience level, and
 * saves a ten-week schedule with a cover photo to the local database.
 */
public class CoachPlanGenerator implements PresenterLifecycle {

    /**
     * Number of CoachWeek rows that createCoachSchedule adds. Every week points at the same weekly
     * Workout objects.
     */
    private static final int NUM_WEEKS = 10;
    /**
     * Duration in milliseconds (30 seconds) given to each set of a time-based or equipment-free
     * exercise in place of a rep range.
     */
    private static final long DEFAULT_SET_DURATION_MS = 30000;
    /**
     * Threshold for the workouts-per-week value times the duration value. At or above it,
     * computeVolumeFactor and computeRestSeconds use their largest factors: 2.5 for major or
     * compound, 1.5 otherwise.
     */
    private static final int DURATION_WIDTH_LIMIT_MINUTES = 180;
    /**
     * Middle threshold for the same product. From here up to the limit the factors are 2.0 and
     * 1.0; below it they are 1.5 and 1.0.
     */
    private static final int DURATION_WIDTH_NORMAL_MINUTES = 135;

    /**
     * Muscles that balanceSessions may move out of the push group in splitForThreeWorkouts. Chest
     * is not listed, so it always stays in that group.
     */
    public static final Muscle[] pushMuscles = {
            Muscle.SHOULDERS,
            Muscle.TRICEPS
    };

    /**
     * Movable muscles of the pull group. Back is not listed and always stays.
     */
    public static final Muscle[] pullMuscles = {
            Muscle.BICEPS,
            Muscle.FOREARMS
    };

    /**
     * Movable muscles of the remaining group (legs, abs, calves, glutes). Legs is not listed and
     * always stays.
     */
    public static final Muscle[] abCalfMuscles = {
            Muscle.ABS,
            Muscle.CALVES
    };

    /**
     * Movable muscles of the upper group in the four-, five- and six-workout splits. Chest and
     * back cannot leave that group.
     */
    public static final Muscle[] armMuscles = {
            Muscle.SHOULDERS,
            Muscle.BICEPS,
            Muscle.TRICEPS,
            Muscle.FOREARMS
    };

    /**
     * Movable muscles of the lower group in those splits. Legs cannot leave.
     */
    public static final Muscle[] coreAndLowerMuscles = {
            Muscle.ABS,
            Muscle.CALVES,
            Muscle.GLUTES
    };

    /**
     * Emphasized regions that buildChestExercises cycles through, one per chest exercise in order,
     * starting again after three.
     */
    public static final Muscle[] chestMuscles = {
            Muscle.MIDDLE_CHEST,
            Muscle.UPPER_CHEST,
            Muscle.LOWER_CHEST
    };

    /**
     * Regions that buildShoulderExercises cycles through. Picks for the front deltoid are limited
     * to compound exercises.
     */
    public static final Muscle[] shoulderMuscles = {
            Muscle.FRONT_DELTOIDS,
            Muscle.SIDE_DELTOIDS,
            Muscle.REAR_DELTOIDS
    };

    /**
     * Regions that buildBicepsExercises cycles through, used only when biceps needs more than one
     * exercise.
     */
    public static final Muscle[] bicepsMuscles = {
            Muscle.BICEPS_LONG_HEAD,
            Muscle.BICEPS_SHORT_HEAD,
            Muscle.BRACHIALIS
    };

    /**
     * Regions that buildAbExercises cycles through, or draws one from at random when abs need a
     * single exercise.
     */
    public static final Muscle[] absMuscles = {
            Muscle.UPPER_ABS,
            Muscle.LOWER_ABS,
            Muscle.OBLIQUES
    };

    /**
     * Queried as the primary muscle by buildGlutesExercises. The repeated entry makes three of
     * every four picks glutes exercises and the fourth an abductors exercise.
     */
    public static final Muscle[] glutesMuscles = {
            Muscle.GLUTES,
            Muscle.GLUTES,
            Muscle.GLUTES,
            Muscle.ABDUCTORS
    };

    /**
     * Set by subscribe and read by finishLoading and pickCoverPhotoUrl, so those two need
     * subscribe to have run first.
     */
    public CoachAssessment assessment;
    public UserPreferences userPreferences;

    public final CoachDataSource dataSource;
    public final String assessmentId;

    /**
     * Opened in onCreateView and closed in unsubscribe. Every query and transaction here goes
     * through it, so generation must happen between those two calls and on the thread that opened
     * it, since Realm instances are bound to their thread.
     */
    public io.realm.Realm realm;
    /**
     * When true, finishLoading passes the flag to the detail screen and onLoadingAnimationEnd
     * marks onboarding complete.
     */
    public boolean resultPending;
    public SettingsRepository resultCallback;

    public CoachPlanGenerator(CoachDataSource dataSource,
                              String assessmentId,
                              boolean resultPending,
                              SettingsRepository resultCallback) {
        this.dataSource = dataSource;
        this.dataSource.setPresenter(this);
        this.assessmentId = assessmentId;
        this.resultPending = resultPending;
        this.resultCallback = resultCallback;
    }

    @Override
    public void onCreateView() {
        // Realm.getDefaultInstance hands out a reference-counted instance, so each call must be
        // matched by the close in unsubscribe.
        realm = io.realm.Realm.getDefaultInstance();
    }

    /**
     * Loads the assessment and preferences and generates a full plan only when the assessment
     * has no schedule yet, so a resume keeps the existing one.
     */
    @Override
    public void subscribe() {
        // findFirst gives null when no assessment has this id, and the next lines dereference the
        // result, so assessmentId must name a stored assessment.
        assessment = realm.where(CoachAssessment.class)
                .equalTo("id", assessmentId)
                .findFirst();
        userPreferences = realm.where(UserPreferences.class).findFirst();

        // A schedule means a plan was already generated for this assessment. Skipping here keeps a
        // second subscribe from writing another set of workouts and weeks.
        if (assessment.getCoachSchedule() == null) {
            generatePlan(assessment);
        }
    }

    @Override
    public void finishLoading() {
        dataSource.showCoachAssessmentDetail(assessment.getId(), resultPending);
    }

    @Override
    public void unsubscribe() {
        // Objects obtained through this instance, including assessment and userPreferences, can no
        // longer be used after the close.
        realm.close();
    }

    /**
     * Runs the steps in a fixed order, each reading what the one before wrote. Set counts need
     * priorities, and slot filling needs set counts. Per-muscle exercise counts are read from the
     * filled slots. createWorkouts must return one Workout per slot in the same order, because
     * fillWorkouts pairs them by index. Each persisting step runs its own transaction, so a
     * failure part way through leaves the rows of earlier steps written.
     */
    public final void generatePlan(CoachAssessment assessment) {
        List<MuscleWeight> muscleWeights = buildMuscleWeights(assessment);
        assignImportanceWeights(muscleWeights);
        assignSetCounts(muscleWeights,
                sumPriorities(muscleWeights),
                assessment.getWorkoutsPerWeek(),
                assessment.getWorkoutDuration());
        List<WorkoutSlot> workoutSlots = createWorkoutSlots(assessment.getWorkoutsPerWeek());
        distributeExercises(
                workoutSlots,
                muscleWeights,
                assessment.getWorkoutsPerWeek(),
                assessment.getWorkoutDuration(),
                assessment.getEquipment()
        );
        // Keys come from muscleWeights, so every muscle that can appear in a slot has a queue. The
        // list order decides which muscle chooses first from the shared exclusion list.
        Map<Muscle, Queue<Exercise>> exerciseQueues = buildExerciseQueues(
                muscleWeights,
                workoutSlots,
                assessment.getExperienceLevel(),
                assessment.getEquipment()
        );
        List<Workout> workouts = createWorkouts(assessment.getWorkoutsPerWeek());
        fillWorkouts(workoutSlots, exerciseQueues, workouts,
                assessment.getFitnessGoal(),
                assessment.getWorkoutsPerWeek(),
                assessment.getWorkoutDuration());
        nameWorkouts(workouts);
        CoachSchedule coachSchedule = createCoachSchedule(workouts);
        linkSchedule(assessment, coachSchedule);
        addAssessmentToUser(assessment);
    }

    /**
     * Adds one entry per assessment muscle in a fixed order, with the four major muscles (chest,
     * back, shoulders, legs) first. sortBySplitGroup relies on majors coming before minors.
     */
    public final List<MuscleWeight> buildMuscleWeights(CoachAssessment assessment) {
        List<MuscleWeight> muscleWeights = new ArrayList<>();
        muscleWeights.add(new MuscleWeight(
                Muscle.CHEST,
                assessment.getChestImportanceLevel()
        ));
        muscleWeights.add(new MuscleWeight(
                Muscle.BACK,
                assessment.getBackImportanceLevel()
        ));
        muscleWeights.add(new MuscleWeight(
                Muscle.SHOULDERS,
                assessment.getShouldersImportanceLevel()
        ));
        muscleWeights.add(new MuscleWeight(
                Muscle.LEGS,
                assessment.getLegsImportanceLevel()
        ));
        muscleWeights.add(new MuscleWeight(
                Muscle.BICEPS,
                assessment.getBicepsImportanceLevel()
        ));
        muscleWeights.add(new MuscleWeight(
                Muscle.TRICEPS,
                assessment.getTricepsImportanceLevel()
        ));
        muscleWeights.add(new MuscleWeight(
                Muscle.ABS,
                assessment.getAbsImportanceLevel()
        ));
        muscleWeights.add(new MuscleWeight(
                Muscle.CALVES,
                assessment.getCalvesImportanceLevel()
        ));
        muscleWeights.add(new MuscleWeight(
                Muscle.GLUTES,
                assessment.getGlutesImportanceLevel()
        ));
        muscleWeights.add(new MuscleWeight(
                Muscle.FOREARMS,
                assessment.getForearmsImportanceLevel()
        ));
        return muscleWeights;
    }

    /**
     * Example: chest at VERY_IMPORTANT gets 3.0 from the priority table. Biceps at VERY_IMPORTANT
     * would get the base weight 2.0, but if back is IMPORTANT or higher, the adjustment table
     * replaces that with 1.5. Any level not named in the three tables yields 0, which later gives
     * that muscle no sets.
     */
    public final void assignImportanceWeights(List<MuscleWeight> muscleWeights) {
        for (MuscleWeight muscleWeight : muscleWeights) {
            float weight;
            if (isMajorMuscle(muscleWeight.getMuscle())) {
                weight = getPriorityWeight(muscleWeight.getImportanceLevel());
            } else {
                weight = getBaseWeight(muscleWeight.getImportanceLevel());
            }
            // use a reduced weight when the paired major muscle is already important
            Muscle pairedMuscle = getPairedMuscle(muscleWeight.getMuscle());
            if (pairedMuscle != null) {
                MuscleWeight pairedWeight = findWeightFor(muscleWeights, pairedMuscle);
                // findWeightFor cannot return null here, because buildMuscleWeights adds back,
                // chest and legs, the only paired muscles. The comparison uses getValue, so any
                // level whose value is at least that of IMPORTANT counts.
                if (pairedWeight.getImportanceLevel().getValue() >= MuscleImportanceLevel.IMPORTANT.getValue()) {
                    weight = getWeightAdjustment(muscleWeight.getImportanceLevel());
                }
            }
            muscleWeight.setPriority(weight);
        }
    }

    public final float sumPriorities(List<MuscleWeight> muscleWeights) {
        float total = 0;
        for (MuscleWeight muscleWeight : muscleWeights) {
            total += muscleWeight.getPriority();
        }
        return total;
    }

    /**
     * Gives each muscle a share of the weekly budget (workouts value times duration value) in
     * proportion to its priority, converted to whole sets. Example: budget 180, priorities summing
     * to 15, chest priority 3 and 3.5 volume per set: 3/15*180/3.5 = 10.29, rounded to 10 sets
     * with volume 35. Because of rounding, the set volumes need not add up to the budget.
     */
    public final void assignSetCounts(List<MuscleWeight> muscleWeights,
                                      float priorities,
                                      WorkoutsPerWeek workoutsPerWeek,
                                      WorkoutDuration workoutDuration) {
        float totalVolume = workoutDuration.getValue() * workoutsPerWeek.getValue();
        for (MuscleWeight muscleWeight : muscleWeights) {
            float volumePerSet = getVolumePerSet(muscleWeight.getMuscle(),
                    workoutsPerWeek,
                    workoutDuration);
            // If every priority is 0 this is 0/0, which is NaN in float arithmetic.
            // Math.round(NaN) returns 0, so every muscle gets 0 sets and the plan gets no
            // exercises.
            float volumeProportion = muscleWeight.getPriority() / priorities;
            float rawSets = volumeProportion * totalVolume / volumePerSet;
            int sets = Math.round(rawSets);
            muscleWeight.setSets(sets);
            muscleWeight.setVolume(sets * volumePerSet);
        }
    }

    /**
     * The volume of one set is the factor plus one. For example, it is 3.5 for a major muscle at
     * or above the width limit and 2.0 for a minor muscle below the middle threshold.
     */
    public final float getVolumePerSet(Muscle muscle,
                                       WorkoutsPerWeek workoutsPerWeek,
                                       WorkoutDuration workoutDuration) {
        float volumeFactor = computeVolumeFactor(muscle, workoutsPerWeek, workoutDuration);
        return volumeFactor + 1;
    }

    public final float computeVolumeFactor(Muscle muscle,
                                           WorkoutsPerWeek workoutsPerWeek,
                                           WorkoutDuration workoutDuration) {
        int weeklyWidth = workoutsPerWeek.getValue() * workoutDuration.getValue();

        // The thirty-minute duration is checked before the weekly product, so it keeps the lowest
        // factors (1.5 and 1.0) however many workouts there are.
        if (workoutDuration == WorkoutDuration.THIRTY_MINUTES) {
            if (isMajorMuscle(muscle)) return 1.5f;
            return 1.0f;
        }

        if (weeklyWidth >= DURATION_WIDTH_LIMIT_MINUTES) {
            if (isMajorMuscle(muscle)) return 2.5f;
            return 1.5f;
        } else if (weeklyWidth >= DURATION_WIDTH_NORMAL_MINUTES) {
            if (isMajorMuscle(muscle)) return 2.0f;
            return 1.0f;
        } else {
            if (isMajorMuscle(muscle)) return 1.5f;
            return 1.0f;
        }
    }

    /**
     * Major muscles get the priority table in assignImportanceWeights, higher volume factors,
     * separate part lists in each slot, and the front place in group ordering.
     */
    public final boolean isMajorMuscle(Muscle m) {
        return m == Muscle.CHEST || m == Muscle.BACK
                || m == Muscle.SHOULDERS || m == Muscle.LEGS;
    }

    /**
     * Legs, abs, calves and glutes are neither push nor pull, so they fall into the third group of
     * the three-way split.
     */
    public final boolean isPushMuscle(Muscle muscle) {
        return muscle == Muscle.CHEST
                || muscle == Muscle.SHOULDERS
                || muscle == Muscle.TRICEPS;
    }

    public final boolean isPullMuscle(Muscle muscle) {
        return muscle == Muscle.BACK
                || muscle == Muscle.BICEPS
                || muscle == Muscle.FOREARMS;
    }

    /**
     * Used for the four major muscles. It maps the three levels to 1, 2 and 3.
     */
    public final float getPriorityWeight(MuscleImportanceLevel level) {
        switch (level) {
            case SOMEWHAT_IMPORTANT:
                return 1.0f;
            case IMPORTANT:
                return 2.0f;
            case VERY_IMPORTANT:
                return 3.0f;
            default:
                return 0.0f;
        }
    }

    /**
     * Used for minor muscles whose paired major is not rated IMPORTANT or higher. It maps the
     * levels to 1, 1.5 and 2.
     */
    public final float getBaseWeight(MuscleImportanceLevel level) {
        switch (level) {
            case SOMEWHAT_IMPORTANT:
                return 1.0f;
            case IMPORTANT:
                return 1.5f;
            case VERY_IMPORTANT:
                return 2.0f;
            default:
                return 0.0f;
        }
    }

    /**
     * Replaces a minor muscle's weight when its paired major is rated IMPORTANT or higher. It maps
     * the levels to 0.5, 1 and 1.5.
     */
    public final float getWeightAdjustment(MuscleImportanceLevel level) {
        switch (level) {
            case SOMEWHAT_IMPORTANT:
                return 0.5f;
            case IMPORTANT:
                return 1.0f;
            case VERY_IMPORTANT:
                return 1.5f;
            default:
                return 0.0f;
        }
    }

    /**
     * Only biceps, triceps and glutes have a partner. Every other muscle keeps its table weight.
     */
    public final Muscle getPairedMuscle(Muscle muscle) {
        if (muscle == Muscle.BICEPS) {
            return Muscle.BACK;
        } else if (muscle == Muscle.TRICEPS) {
            return Muscle.CHEST;
        } else if (muscle == Muscle.GLUTES) {
            return Muscle.LEGS;
        } else {
            return null;
        }
    }

    /**
     * Linear search that returns the first entry for the muscle, or null if there is none.
     */
    public final MuscleWeight findWeightFor(List<MuscleWeight> muscleWeights, Muscle muscle) {
        for (MuscleWeight muscleWeight : muscleWeights) {
            if (muscleWeight.getMuscle().equals(muscle)) {
                return muscleWeight;
            }
        }
        return null;
    }

    /**
     * Slot i here becomes Workout i in fillWorkouts, which is why both lists are built from the
     * same workoutsPerWeek value.
     */
    public final List<WorkoutSlot> createWorkoutSlots(WorkoutsPerWeek workoutsPerWeek) {
        List<WorkoutSlot> slots = new ArrayList<>();
        for (int i = 1; i <= workoutsPerWeek.getValue(); i++) {
            slots.add(new WorkoutSlot());
        }
        return slots;
    }

    public final void distributeExercises(List<WorkoutSlot> workoutSlots,
                                          List<MuscleWeight> muscleWeights,
                                          WorkoutsPerWeek workoutsPerWeek,
                                          WorkoutDuration workoutDuration,
                                          List<Equipment> equipment) {
        // Two or three workouts, or a user with no equipment, get every muscle spread over all
        // slots; four to six workouts use a split. Any other value takes no branch and leaves
        // every slot empty, so the workouts get no exercises.
        if (workoutsPerWeek == WorkoutsPerWeek.TWO
                || workoutsPerWeek == WorkoutsPerWeek.THREE
                || equipment.isEmpty()) {
            assignToSessions(workoutSlots, muscleWeights, workoutsPerWeek, workoutDuration);
        } else if (workoutsPerWeek == WorkoutsPerWeek.FOUR) {
            splitForFourWorkouts(workoutSlots, muscleWeights, workoutsPerWeek, workoutDuration);
        } else if (workoutsPerWeek == WorkoutsPerWeek.FIVE) {
            splitForFiveWorkouts(workoutSlots, muscleWeights, workoutsPerWeek, workoutDuration);
        } else if (workoutsPerWeek == WorkoutsPerWeek.SIX) {
            splitForSixWorkouts(workoutSlots, muscleWeights, workoutsPerWeek, workoutDuration);
        }
    }

    /**
     * Spreads each muscle's weekly sets over the given slots, lightest slots first, then orders
     * each slot's parts. Example: 5 chest sets over 3 slots become [3, 2] in the two lightest
     * slots. Each of those is then cut into chunks of at most 4 sets, and each chunk later becomes
     * one exercise.
     */
    public final void assignToSessions(List<WorkoutSlot> slots,
                                       List<MuscleWeight> muscleWeights,
                                       WorkoutsPerWeek workoutsPerWeek,
                                       WorkoutDuration workoutDuration) {
        // The copy is re-sorted by load after each muscle. Sorting the caller's list instead would
        // reorder it, and in the whole-body path its indices are the ones fillWorkouts maps to
        // workouts.
        List<WorkoutSlot> team = new ArrayList<>(slots);
        // Sorts the caller's list in place, majors and minors each by descending importance, so
        // the most important muscles claim the lightest slots first. In the whole-body path this
        // is generatePlan's own list, so the new order also decides the order in
        // buildExerciseQueues.
        sortBySplitGroup(muscleWeights);
        for (MuscleWeight muscleWeight : muscleWeights) {
            // team is re-sorted after every muscle, so index 0 is always the slot with the least
            // volume so far. A muscle split over two sessions goes to the two lightest slots.
            int[] repsPerSession = splitRepsEvenly(muscleWeight.getSets(), team.size());
            for (int i = 0; i < repsPerSession.length; i++) {
                WorkoutSlot slot = team.get(i);
                int reps = repsPerSession[i];
                List<MuscleVolume> sessionWork = new ArrayList<>();
                // Each chunk becomes its own MuscleVolume. countMuscleSlots therefore counts
                // chunks, and each chunk draws a separate exercise from the muscle's queue.
                int[] sets = splitSetsEvenly(reps);
                for (int set : sets) {
                    MuscleVolume part = new MuscleVolume(muscleWeight.getMuscle(), set);
                    sessionWork.add(part);
                }
                // Majors and minors are queued apart so the merge below can place every major part
                // ahead of every minor part in the slot.
                if (isMajorMuscle(muscleWeight.getMuscle())) {
                    slot.getMajorMuscleVolumes().add(sessionWork);
                } else {
                    slot.getMinorMuscleVolumes().add(sessionWork);
                }
                // Slot load grows by the volume per set times the sets placed here, the same
                // per-set measure that assignSetCounts uses.
                float sessionVolume = getVolumePerSet(muscleWeight.getMuscle(),
                        workoutsPerWeek,
                        workoutDuration) * reps;
                slot.addVolume(sessionVolume);
            }
            sortSlotsByLoad(team);
        }
        // interleave the queued parts, major muscles first
        for (WorkoutSlot slot : slots) {
            // Round-robin: each pass takes the first remaining chunk of every major muscle, which
            // spreads one muscle's chunks apart. Example: chest [4, 3] and back [3] come out as
            // chest 4, back 3, chest 3. The queued lists are drained, so they do not feed these
            // parts in again.
            while (!slot.isMajorMuscleVolumesEmpty()) {
                for (int i = 0; i < slot.getMajorMuscleVolumes().size(); i++) {
                    List<MuscleVolume> muscleVolumes = slot.getMajorMuscleVolumes().get(i);
                    if (muscleVolumes.isEmpty()) continue;
                    MuscleVolume muscleVolume = muscleVolumes.remove(0);
                    slot.getMuscleVolumes().add(muscleVolume);
                }
            }
            while (!slot.isMinorMuscleVolumesEmpty()) {
                for (int i = 0; i < slot.getMinorMuscleVolumes().size(); i++) {
                    List<MuscleVolume> muscleVolumes = slot.getMinorMuscleVolumes().get(i);
                    if (muscleVolumes.isEmpty()) continue;
                    MuscleVolume muscleVolume = muscleVolumes.remove(0);
                    slot.getMuscleVolumes().add(muscleVolume);
                }
            }
        }
    }

    /**
     * Picks the largest number of sessions, up to sessions, that keeps at least two sets per
     * session on average, then shares the sets as evenly as possible with the larger shares first.
     * Example: 5 sets over 3 sessions gives 5/3, below 2, so it uses 2 sessions: ceil(5/2) = 3,
     * then 2, giving [3, 2]. 7 sets over 3 sessions give [3, 2, 2].
     */
    public final int[] splitRepsEvenly(int reps, int sessions) {
        // Zero sets means the muscle gets no session and no exercise.
        if (reps == 0) return new int[0];
        int visits = sessions;
        // If sessions is 0 the loop never runs and an empty array comes back. visits == 1 is
        // always accepted, so any positive set count with at least one session returns a split.
        while (visits >= 1) {
            boolean fine = visits == 1 || reps / (double) visits >= 2.0;
            if (fine) {
                int[] share = new int[visits];
                int left = visits;
                for (int i = 0; i < visits; i++) {
                    int here = (int) Math.ceil(reps / (double) left);
                    share[i] = here;
                    reps -= here;
                    left--;
                }
                return share;
            }
            visits--;
        }
        return new int[0];
    }

    /**
     * Uses the fewest chunks whose average is at most 4 sets, with larger chunks first. Example:
     * 10 sets need 3 chunks because 10/2 = 5 is over 4, and split as ceil(10/3) = 4, then
     * ceil(6/2) = 3, then 3.
     */
    public final int[] splitSetsEvenly(int reps) {
        int sets = 1;
        while (reps / (double) sets > 4.0) {
            sets++;
        }
        int[] part = new int[sets];
        int left = sets;
        for (int i = 0; i < sets; i++) {
            int n = (int) Math.ceil(reps / (double) left);
            part[i] = n;
            reps -= n;
            left--;
        }
        return part;
    }

    /**
     * Builds one exercise queue per muscle, sized by the chunks counted in the filled slots.
     * usedExercises is shared by all builders and collects every pick, so a later muscle never
     * gets an exercise already chosen for an earlier one, and the order of muscleWeights sets who
     * chooses first.
     */
    public final Map<Muscle, Queue<Exercise>> buildExerciseQueues(List<MuscleWeight> muscleWeights,
                                                                  List<WorkoutSlot> workoutSlots,
                                                                  ExperienceLevel experienceLevel,
                                                                  List<Equipment> equipment) {
        List<Exercise> usedExercises = new ArrayList<>();
        Map<Muscle, Queue<Exercise>> exerciseQueues = new HashMap<>();
        for (MuscleWeight muscleWeight : muscleWeights) {
            Muscle muscle = muscleWeight.getMuscle();
            if (muscle.equals(Muscle.CHEST)) {
                Queue<Exercise> chestQueue = buildChestExercises(
                        workoutSlots,
                        experienceLevel,
                        equipment,
                        usedExercises
                );
                exerciseQueues.put(Muscle.CHEST, chestQueue);
            } else if (muscle.equals(Muscle.BACK)) {
                Queue<Exercise> backQueue = buildBackExercises(
                        workoutSlots,
                        experienceLevel,
                        equipment,
                        usedExercises
                );
                exerciseQueues.put(Muscle.BACK, backQueue);
            } else if (muscle.equals(Muscle.SHOULDERS)) {
                Queue<Exercise> shoulderQueue = buildShoulderExercises(
                        workoutSlots,
                        experienceLevel,
                        equipment,
                        usedExercises
                );
                exerciseQueues.put(Muscle.SHOULDERS, shoulderQueue);
            } else if (muscle.equals(Muscle.LEGS)) {
                Queue<Exercise> legsQueue = buildLegExercises(
                        workoutSlots,
                        experienceLevel,
                        equipment,
                        usedExercises
                );
                exerciseQueues.put(Muscle.LEGS, legsQueue);
            } else if (muscle.equals(Muscle.BICEPS)) {
                Queue<Exercise> bicepsQueue = buildBicepsExercises(
                        workoutSlots,
                        experienceLevel,
                        equipment,
                        usedExercises
                );
                exerciseQueues.put(Muscle.BICEPS, bicepsQueue);
            } else if (muscle.equals(Muscle.TRICEPS)) {
                Queue<Exercise> tricepsQueue = buildTricepsExercises(
                        workoutSlots,
                        experienceLevel,
                        equipment,
                        usedExercises
                );
                exerciseQueues.put(Muscle.TRICEPS, tricepsQueue);
            } else if (muscle.equals(Muscle.ABS)) {
                Queue<Exercise> absQueue = buildAbExercises(
                        workoutSlots,
                        experienceLevel,
                        equipment,
                        usedExercises
                );
                exerciseQueues.put(Muscle.ABS, absQueue);
            } else if (muscle.equals(Muscle.CALVES)) {
                Queue<Exercise> calvesQueue = buildCalfExercises(
                        workoutSlots,
                        experienceLevel,
                        equipment,
                        usedExercises
                );
                exerciseQueues.put(Muscle.CALVES, calvesQueue);
            } else if (muscle.equals(Muscle.GLUTES)) {
                Queue<Exercise> glutesQueue = buildGlutesExercises(
                        workoutSlots,
                        experienceLevel,
                        equipment,
                        usedExercises
                );
                exerciseQueues.put(Muscle.GLUTES, glutesQueue);
            } else if (muscle.equals(Muscle.FOREARMS)) {
                Queue<Exercise> forearmsQueue = buildForearmExercises(
                        workoutSlots,
                        experienceLevel,
                        equipment,
                        usedExercises
                );
                exerciseQueues.put(Muscle.FOREARMS, forearmsQueue);
            }
        }
        return exerciseQueues;
    }

    /**
     * Shared pattern of the builders: one pick per chunk, drawn at random from the result of
     * findExercises, recorded in the shared list, then compound picks moved ahead of isolation
     * picks. For chest the regions cycle middle, upper, lower. Only the first three picks must be
     * compound; a fourth or later pick may be any mechanics type.
     */
    public final Queue<Exercise> buildChestExercises(List<WorkoutSlot> workoutSlots,
                                                     ExperienceLevel experienceLevel,
                                                     List<Equipment> equipment,
                                                     List<Exercise> sessionItems) {
        Queue<Exercise> q = new LinkedList<>();
        int sessionCount = countMuscleSlots(workoutSlots, Muscle.CHEST);
        for (int i = 0; i < sessionCount; i++) {
            Muscle secondaryMuscle = chestMuscles[i % chestMuscles.length];
            MechanicsType type = (i < chestMuscles.length)
                    ? MechanicsType.COMPOUND : null;
            List<Exercise> candidates = findExercises(
                    Muscle.CHEST,
                    secondaryMuscle,
                    null,
                    sessionItems,
                    type,
                    experienceLevel,
                    equipment
            );
            // pickRandomExercise needs a non-empty list. If even the last fallback in
            // findExercises finds nothing, Random.nextInt(0) throws IllegalArgumentException and
            // generation stops.
            Exercise pick = pickRandomExercise(candidates);
            q.add(pick);
            sessionItems.add(pick);
        }
        // sortByMechanics keeps only compound and isolation exercises. A pick with no mechanics
        // type is dropped, so the queue can hold fewer exercises than there are chunks.
        return sortByMechanics(q);
    }

    /**
     * Back picks query the region (middle back, lats, traps) as the primary muscle instead of
     * BACK, with no region or mechanics filter. Example: back in 2 sessions with 4 chunks uses
     * middle back, middle back, lats, lats; in 3 sessions the regions alternate middle back, lats.
     */
    public final Queue<Exercise> buildBackExercises(List<WorkoutSlot> workoutSlots,
                                                    ExperienceLevel experienceLevel,
                                                    List<Equipment> equipment,
                                                    List<Exercise> sessionItems) {
        Queue<Exercise> q = new LinkedList<>();
        int appearances = countMuscleSessions(workoutSlots, Muscle.BACK);
        int count = countMuscleSlots(workoutSlots, Muscle.BACK);
        Muscle[] secondaries = getBackMuscles(appearances, count);
        for (int i = 0; i < count; i++) {
            Muscle secondaryMuscle = secondaries[i % secondaries.length];
            List<Exercise> candidates = findExercises(
                    secondaryMuscle,
                    null,
                    null,
                    sessionItems,
                    null,
                    experienceLevel,
                    equipment
            );
            Exercise pick = pickRandomExercise(candidates);
            q.add(pick);
            sessionItems.add(pick);
        }
        return sortByMechanics(q);
    }

    /**
     * Regions cycle front, side and rear deltoids, so picks 1, 4, 7 and so on target the front
     * deltoid and must be compound.
     */
    public final Queue<Exercise> buildShoulderExercises(List<WorkoutSlot> workoutSlots,
                                                        ExperienceLevel experienceLevel,
                                                        List<Equipment> equipment,
                                                        List<Exercise> sessionItems) {
        Queue<Exercise> q = new LinkedList<>();
        int count = countMuscleSlots(workoutSlots, Muscle.SHOULDERS);
        for (int i = 0; i < count; i++) {
            Muscle secondaryMuscle = shoulderMuscles[i % shoulderMuscles.length];
            MechanicsType type = (secondaryMuscle.equals(Muscle.FRONT_DELTOIDS))
                    ? MechanicsType.COMPOUND : null;
            List<Exercise> candidates = findExercises(
                    Muscle.SHOULDERS,
                    secondaryMuscle,
                    null,
                    sessionItems,
                    type,
                    experienceLevel,
                    equipment
            );
            Exercise pick = pickRandomExercise(candidates);
            q.add(pick);
            sessionItems.add(pick);
        }
        return sortByMechanics(q);
    }

    /**
     * Quadriceps and hamstrings are queried as primary muscles. The first two quadriceps picks
     * must be compound and later ones are open. Hamstring picks alternate compound and isolation
     * by their own count. Example: the order Q, H, Q, H gives a compound quad, a compound
     * hamstring, a compound quad and an isolation hamstring.
     */
    public final Queue<Exercise> buildLegExercises(List<WorkoutSlot> workoutSlots,
                                                   ExperienceLevel experienceLevel,
                                                   List<Equipment> equipment,
                                                   List<Exercise> sessionItems) {
        Queue<Exercise> q = new LinkedList<>();
        int appearances = countMuscleSessions(workoutSlots, Muscle.LEGS);
        int count = countMuscleSlots(workoutSlots, Muscle.LEGS);
        Muscle[] secondaries = getLegMuscles(appearances, count);
        int quadCount = 0;
        int hamstringCount = 0;
        for (int i = 0; i < count; i++) {
            Muscle secondaryMuscle = secondaries[i % secondaries.length];
            if (secondaryMuscle == Muscle.QUADRICEPS) {
                quadCount++;
            } else if (secondaryMuscle == Muscle.HAMSTRINGS) {
                hamstringCount++;
            }
            MechanicsType type;
            if (secondaryMuscle.equals(Muscle.QUADRICEPS)) {
                type = (quadCount <= 2)
                        ? MechanicsType.COMPOUND : null;
            } else {
                type = (hamstringCount % 2 == 1)
                        ? MechanicsType.COMPOUND : MechanicsType.ISOLATION;
            }
            List<Exercise> candidates = findExercises(
                    secondaryMuscle,
                    null,
                    null,
                    sessionItems,
                    type,
                    experienceLevel,
                    equipment
            );
            Exercise pick = pickRandomExercise(candidates);
            q.add(pick);
            sessionItems.add(pick);
        }
        return sortByMechanics(q);
    }

    /**
     * A single biceps chunk gets no region and upper set to true, which in the region passes of
     * queryExercises admits only exercises with no emphasized regions. With several chunks the
     * regions cycle long head, short head and brachialis, and short-head picks also accept
     * exercises without emphasized regions.
     */
    public final Queue<Exercise> buildBicepsExercises(List<WorkoutSlot> workoutSlots,
                                                      ExperienceLevel experienceLevel,
                                                      List<Equipment> equipment,
                                                      List<Exercise> sessionItems) {
        Queue<Exercise> q = new LinkedList<>();
        int count = countMuscleSlots(workoutSlots, Muscle.BICEPS);
        for (int i = 0; i < count; i++) {
            Muscle secondaryMuscle = (count > 1)
                    ? bicepsMuscles[i % bicepsMuscles.length] : null;
            Boolean upper = (count == 1
                    || secondaryMuscle == Muscle.BICEPS_SHORT_HEAD) ? true : null;
            List<Exercise> candidates = findExercises(
                    Muscle.BICEPS,
                    secondaryMuscle,
                    upper,
                    sessionItems,
                    null,
                    experienceLevel,
                    equipment
            );
            Exercise pick = pickRandomExercise(candidates);
            q.add(pick);
            sessionItems.add(pick);
        }
        return sortByMechanics(q);
    }

    /**
     * With one chunk the region is drawn at random from the list; with more it cycles through the
     * list. Only lateral-head picks also accept exercises without emphasized regions.
     */
    public final Queue<Exercise> buildTricepsExercises(List<WorkoutSlot> workoutSlots,
                                                       ExperienceLevel experienceLevel,
                                                       List<Equipment> equipment,
                                                       List<Exercise> sessionItems) {
        Queue<Exercise> q = new LinkedList<>();
        int appearances = countMuscleSessions(workoutSlots, Muscle.TRICEPS);
        int count = countMuscleSlots(workoutSlots, Muscle.TRICEPS);
        Muscle[] secondaries = getTricepsMuscles(appearances, count);
        for (int i = 0; i < count; i++) {
            Muscle secondaryMuscle = (count > 1)
                    ? secondaries[i % secondaries.length] : pickRandomMuscle(secondaries);
            Boolean upper = (secondaryMuscle == Muscle.TRICEPS_LATERAL_HEAD) ? true : null;
            List<Exercise> candidates = findExercises(
                    Muscle.TRICEPS,
                    secondaryMuscle,
                    upper,
                    sessionItems,
                    null,
                    experienceLevel,
                    equipment
            );
            Exercise pick = pickRandomExercise(candidates);
            q.add(pick);
            sessionItems.add(pick);
        }
        return sortByMechanics(q);
    }

    /**
     * One chunk draws upper abs, lower abs or obliques at random; more chunks cycle in that order.
     * Upper-abs picks also accept exercises without emphasized regions.
     */
    public final Queue<Exercise> buildAbExercises(List<WorkoutSlot> workoutSlots,
                                                  ExperienceLevel experienceLevel,
                                                  List<Equipment> equipment,
                                                  List<Exercise> sessionItems) {
        Queue<Exercise> q = new LinkedList<>();
        int count = countMuscleSlots(workoutSlots, Muscle.ABS);
        for (int i = 0; i < count; i++) {
            Muscle secondaryMuscle;
            if (count > 1) {
                secondaryMuscle = absMuscles[i % absMuscles.length];
            } else {
                secondaryMuscle = pickRandomMuscle(absMuscles);
            }
            Boolean upper = (secondaryMuscle == Muscle.UPPER_ABS) ? true : null;
            List<Exercise> candidates = findExercises(
                    Muscle.ABS,
                    secondaryMuscle,
                    upper,
                    sessionItems,
                    null,
                    experienceLevel,
                    equipment
            );
            Exercise pick = pickRandomExercise(candidates);
            q.add(pick);
            sessionItems.add(pick);
        }
        return sortByMechanics(q);
    }

    /**
     * Regions come from getCalfMuscles and are matched as the emphasized region under CALVES, with
     * no mechanics filter.
     */
    public final Queue<Exercise> buildCalfExercises(List<WorkoutSlot> workoutSlots,
                                                    ExperienceLevel experienceLevel,
                                                    List<Equipment> equipment,
                                                    List<Exercise> sessionItems) {
        Queue<Exercise> q = new LinkedList<>();
        int appearances = countMuscleSessions(workoutSlots, Muscle.CALVES);
        int count = countMuscleSlots(workoutSlots, Muscle.CALVES);
        Muscle[] secondaries = getCalfMuscles(appearances, count);
        for (int i = 0; i < count; i++) {
            Muscle secondaryMuscle = secondaries[i % secondaries.length];
            List<Exercise> candidates = findExercises(
                    Muscle.CALVES,
                    secondaryMuscle,
                    null,
                    sessionItems,
                    null,
                    experienceLevel,
                    equipment
            );
            Exercise pick = pickRandomExercise(candidates);
            q.add(pick);
            sessionItems.add(pick);
        }
        return sortByMechanics(q);
    }

    /**
     * Cycles glutesMuscles, so picks 1 to 3 query GLUTES and pick 4 queries ABDUCTORS as the
     * primary muscle, then the cycle repeats.
     */
    public final Queue<Exercise> buildGlutesExercises(List<WorkoutSlot> workoutSlots,
                                                      ExperienceLevel experienceLevel,
                                                      List<Equipment> equipment,
                                                      List<Exercise> sessionItems) {
        Queue<Exercise> q = new LinkedList<>();
        int count = countMuscleSlots(workoutSlots, Muscle.GLUTES);
        for (int i = 0; i < count; i++) {
            Muscle secondaryMuscle = glutesMuscles[i % glutesMuscles.length];
            List<Exercise> candidates = findExercises(
                    secondaryMuscle,
                    null,
                    null,
                    sessionItems,
                    null,
                    experienceLevel,
                    equipment
            );
            Exercise pick = pickRandomExercise(candidates);
            q.add(pick);
            sessionItems.add(pick);
        }
        return sortByMechanics(q);
    }

    /**
     * Works like triceps: one chunk draws anterior or posterior forearms at random, and more
     * chunks cycle through the list from getForearmMuscles.
     */
    public final Queue<Exercise> buildForearmExercises(List<WorkoutSlot> workoutSlots,
                                                       ExperienceLevel experienceLevel,
                                                       List<Equipment> equipment,
                                                       List<Exercise> sessionItems) {
        Queue<Exercise> q = new LinkedList<>();
        int appearances = countMuscleSessions(workoutSlots, Muscle.FOREARMS);
        int count = countMuscleSlots(workoutSlots, Muscle.FOREARMS);
        Muscle[] secondaries = getForearmMuscles(appearances, count);
        for (int i = 0; i < count; i++) {
            Muscle secondaryMuscle;
            if (count > 1) {
                secondaryMuscle = secondaries[i % secondaries.length];
            } else {
                secondaryMuscle = pickRandomMuscle(secondaries);
            }
            List<Exercise> candidates = findExercises(
                    Muscle.FOREARMS,
                    secondaryMuscle,
                    null,
                    sessionItems,
                    null,
                    experienceLevel,
                    equipment
            );
            Exercise pick = pickRandomExercise(candidates);
            q.add(pick);
            sessionItems.add(pick);
        }
        return sortByMechanics(q);
    }

    /**
     * Walks all slots position by position: part 0 of every slot, then part 1 of every slot, until
     * no slot has a part at the current position. Each part takes the next exercise from its
     * muscle's queue. Early positions across all workouts therefore receive the compound exercises
     * that sortByMechanics put at the front.
     */
    public final void fillWorkouts(List<WorkoutSlot> workoutSlots,
                                   Map<Muscle, Queue<Exercise>> exerciseQueues,
                                   List<Workout> workouts,
                                   MainGoal fitnessGoal,
                                   WorkoutsPerWeek workoutsPerWeek,
                                   WorkoutDuration workoutDuration) {
        boolean work = true;
        int idx = 0;
        while (work) {
            work = false;
            // Slot w writes into workouts.get(w), so the two lists must have the same size and
            // order.
            for (int w = 0; w < workoutSlots.size(); w++) {
                List<MuscleVolume> parts = workoutSlots.get(w).getMuscleVolumes();
                if (idx >= parts.size()) continue;
                work = true;
                MuscleVolume part = parts.get(idx);
                // Every part's muscle is one of the ten in muscleWeights, so a queue exists for
                // it.
                Queue<Exercise> q = exerciseQueues.get(part.getMuscle());
                Exercise exercise = q.poll();
                // poll returns null on an empty queue. That part is then skipped and the workout
                // has one exercise fewer.
                if (exercise != null) {
                    createWorkoutExercise(workouts.get(w),
                            exercise,
                            part.getSets(),
                            fitnessGoal,
                            workoutsPerWeek,
                            workoutDuration);
                }
            }
            idx++;
        }
    }

    /**
     * Male, other and unset genders all use male photos. Photos that show equipment are kept only
     * when the user owns all of it; if none qualify, equipment-free photos are used. The final
     * list must not be empty, or nextInt(0) throws. It reads userPreferences and assessment, so
     * subscribe must have run.
     */
    public final String pickCoverPhotoUrl() {
        List<CoachCoverPhoto> coverPhotos = dataSource.getCoachCoverPhotos();
        List<CoachCoverPhoto> photos;
        Gender g = userPreferences.getGender();
        if (g == Gender.MALE || g == Gender.OTHER || g == null) {
            photos = filterPhotosByGender(coverPhotos, Gender.MALE);
        } else {
            photos = filterPhotosByGender(coverPhotos, Gender.FEMALE);
        }
        List<CoachCoverPhoto> filtered = filterPhotosByEquipment(
                photos,
                assessment.getEquipment()
        );
        if (filtered.isEmpty()) {
            filtered = filterPhotosWithoutEquipment(photos);
        }
        return filtered.get(new Random().nextInt(filtered.size())).getUrl();
    }

    public final long getTimedSetDurationMs() {
        return DEFAULT_SET_DURATION_MS;
    }

    /**
     * Exercises rated TWO or lower always get 6 to 20 reps. Otherwise a strength goal gives
     * compound lifts 4 to 6 and other exercises 8 to 12, and every other goal gives 8 to 12
     * whatever the mechanics type.
     */
    public final int computeMinReps(MainGoal fitnessGoal, Exercise exercise) {
        if (exercise.getRating() != null
                && exercise.getRating().getValue() <= ExerciseRating.TWO.getValue()) {
            return 6;
        }
        if (fitnessGoal == MainGoal.GAIN_STRENGTH) {
            if (exercise.getMechanicsType() == MechanicsType.COMPOUND) {
                return 4;
            }
            return 8;
        }
        if (exercise.getMechanicsType() == MechanicsType.COMPOUND) {
            return 8;
        }
        return 8;
    }

    /**
     * Upper bounds that pair with computeMinReps, so both branches must stay aligned. For example,
     * a compound strength lift rated THREE gets 4 to 6.
     */
    public final int computeMaxReps(MainGoal fitnessGoal, Exercise exercise) {
        if (exercise.getRating() != null
                && exercise.getRating().getValue() <= ExerciseRating.TWO.getValue()) {
            return 20;
        }
        if (fitnessGoal == MainGoal.GAIN_STRENGTH) {
            if (exercise.getMechanicsType() == MechanicsType.COMPOUND) {
                return 6;
            }
            return 12;
        }
        if (exercise.getMechanicsType() == MechanicsType.COMPOUND) {
            return 12;
        }
        return 12;
    }

    /**
     * Rest is 60 seconds times a factor. Example: a compound exercise that needs equipment rests
     * 90 seconds in a thirty-minute plan, 150 at or above the width limit, 120 at or above the
     * middle threshold, and 90 below it. A null mechanics type counts as non-compound.
     */
    public final int computeRestSeconds(Exercise exercise,
                                        WorkoutsPerWeek workoutsPerWeek,
                                        WorkoutDuration workoutDuration) {
        int weeklyWidth = workoutsPerWeek.getValue() * workoutDuration.getValue();

        float factor;
        // The equipment check comes first, so equipment-free exercises rest 30 seconds in every
        // plan.
        if (exercise.getEquipmentRequired().isEmpty()) {
            factor = 0.5f;
        } else if (workoutDuration == WorkoutDuration.THIRTY_MINUTES) {
            if (exercise.getMechanicsType() == MechanicsType.COMPOUND) {
                factor = 1.5f;
            } else {
                factor = 1.0f;
            }
        } else if (weeklyWidth >= DURATION_WIDTH_LIMIT_MINUTES) {
            if (exercise.getMechanicsType() == MechanicsType.COMPOUND) {
                factor = 2.5f;
            } else {
                factor = 1.5f;
            }
        } else if (weeklyWidth >= DURATION_WIDTH_NORMAL_MINUTES) {
            if (exercise.getMechanicsType() == MechanicsType.COMPOUND) {
                factor = 2.0f;
            } else {
                factor = 1.0f;
            }
        } else if (exercise.getMechanicsType() != MechanicsType.COMPOUND) {
            factor = 1.0f;
        } else {
            factor = 1.5f;
        }

        int baseSeconds = 60;
        return (int) (factor * baseSeconds);
    }

    /**
     * Names come from the data source only after fillWorkouts has added the exercises. All names
     * are set in a single transaction.
     */
    public final void nameWorkouts(List<Workout> workouts) {
        realm.executeTransaction(new io.realm.Realm.Transaction() {
            @Override
            public void execute(io.realm.Realm realm) {
                for (Workout workout : workouts) {
                    workout.setName(dataSource.getWorkoutMuscleSummary(workout));
                }
            }
        });
    }

    /**
     * Builds NUM_WEEKS weeks, each with one CoachWorkout per Workout. All weeks reference the same
     * Workout objects, so a change to a workout shows in every week. The start date is the current
     * time in milliseconds.
     */
    public final CoachSchedule createCoachSchedule(final List<Workout> workouts) {
        final String scheduleId = UUID.randomUUID().toString();
        realm.executeTransaction(new io.realm.Realm.Transaction() {
            @Override
            public void execute(io.realm.Realm realm) {
                CoachSchedule coachSchedule = realm.createObject(CoachSchedule.class, scheduleId);
                for (int i = 0; i < NUM_WEEKS; i++) {
                    CoachWeek coachWeek = realm.createObject(
                            CoachWeek.class,
                            UUID.randomUUID().toString()
                    );
                    for (Workout workout : workouts) {
                        CoachWorkout coachWorkout = realm.createObject(
                                CoachWorkout.class,
                                UUID.randomUUID().toString()
                        );
                        coachWorkout.setWorkout(workout);
                        coachWeek.getCoachWorkouts().add(coachWorkout);
                    }
                    coachSchedule.getCoachWeeks().add(coachWeek);
                }
                coachSchedule.setStartDate(System.currentTimeMillis());
                // The photo is chosen inside the transaction. If pickCoverPhotoUrl throws,
                // executeTransaction cancels and none of the schedule rows are kept.
                coachSchedule.setCoverPhoto(pickCoverPhotoUrl());
            }
        });
        // The schedule is created inside the callback, so it is looked up again by its generated
        // id to hand a managed instance back to the caller.
        return realm.where(CoachSchedule.class)
                .equalTo("id", scheduleId)
                .findFirst();
    }

    /**
     * Storing the schedule on the assessment is what makes a later subscribe skip generation.
     */
    public final void linkSchedule(final CoachAssessment assessment, final CoachSchedule coachSchedule) {
        realm.executeTransaction(new io.realm.Realm.Transaction() {
            @Override
            public void execute(io.realm.Realm realm) {
                assessment.setCoachSchedule(coachSchedule);
            }
        });
    }

    /**
     * Looks the preferences up again instead of using the field. Each call appends, so the list
     * gains the assessment once per generation.
     */
    public final void addAssessmentToUser(final CoachAssessment assessment) {
        final UserPreferences prefs = realm.where(UserPreferences.class).findFirst();
        realm.executeTransaction(new io.realm.Realm.Transaction() {
            @Override
            public void execute(io.realm.Realm realm) {
                prefs.getCurrentCoachAssessments().add(assessment);
            }
        });
    }

    /**
     * Keeps the slots whose index modulo spacing equals offset. Example: with 5 slots and spacing
     * 2, offset 0 gives indices 0, 2, 4 and offset 1 gives 1, 3. With 6 slots, spacing 3 and
     * offset 1, it gives 1 and 4.
     */
    public final List<WorkoutSlot> pickEveryNth(List<WorkoutSlot> slots, int spacing, int offset) {
        List<WorkoutSlot> result = new ArrayList<>();
        for (int i = 0; i < slots.size(); i++) {
            if (i % spacing == offset) {
                result.add(slots.get(i));
            }
        }
        return result;
    }

    /**
     * Counts chunks, not slots. A muscle with parts [4, 3] in one slot and [3] in another counts
     * 3, one exercise per chunk.
     */
    public final int countMuscleSlots(List<WorkoutSlot> slots, Muscle muscle) {
        int slotsCount = 0;
        for (WorkoutSlot slot : slots) {
            List<MuscleVolume> muscleVolumes = slot.getMuscleVolumes();
            for (MuscleVolume muscleVolume : muscleVolumes) {
                if (muscleVolume.getMuscle().equals(muscle)) {
                    slotsCount++;
                }
            }
        }
        return slotsCount;
    }

    /**
     * Counts the slots that hold the muscle at all; the break makes each slot count once. The same
     * example gives 2.
     */
    public final int countMuscleSessions(List<WorkoutSlot> slots, Muscle muscle) {
        int sessionCount = 0;
        for (WorkoutSlot slot : slots) {
            List<MuscleVolume> muscleVolumes = slot.getMuscleVolumes();
            for (MuscleVolume muscleVolume : muscleVolumes) {
                if (muscleVolume.getMuscle() == muscle) {
                    sessionCount++;
                    break;
                }
            }
        }
        return sessionCount;
    }

    /**
     * Each call runs its own transaction. Positions are 1-based and follow insertion order, so
     * parts added in fillWorkouts order get 1, 2, 3 within each workout.
     */
    public final void createWorkoutExercise(final Workout workout,
                                            final Exercise exercise,
                                            final int sets,
                                            final MainGoal fitnessGoal,
                                            final WorkoutsPerWeek workoutsPerWeek,
                                            final WorkoutDuration workoutDuration) {
        realm.executeTransaction(new io.realm.Realm.Transaction() {
            @Override
            public void execute(io.realm.Realm realm) {
                WorkoutExercise workoutExercise = realm.createObject(WorkoutExercise.class,
                        UUID.randomUUID().toString());
                workoutExercise.setPosition(workout.getExerciseList().size() + 1);
                workoutExercise.setType(ExerciseType.EXERCISE);
                workoutExercise.setExercise(exercise);
                long setDuration = getTimedSetDurationMs();
                int minReps = computeMinReps(fitnessGoal, exercise);
                int maxReps = computeMaxReps(fitnessGoal, exercise);
                int restTime = computeRestSeconds(exercise, workoutsPerWeek, workoutDuration);
                for (int i = 0; i < sets; i++) {
                    WorkoutExerciseSet workoutExerciseSet = realm.createObject(
                            WorkoutExerciseSet.class,
                            UUID.randomUUID().toString()
                    );
                    workoutExerciseSet.setSet(i + 1);
                    // Time-based and equipment-free exercises get a fixed duration and no rep
                    // range; all others get the rep range and no duration. Every set shares the
                    // same rest time.
                    if (exercise.isTimeBased()
                            || exercise.getEquipmentRequired().isEmpty()) {
                        workoutExerciseSet.setDuration(setDuration);
                    } else {
                        workoutExerciseSet.setMinReps(minReps);
                        workoutExerciseSet.setMaxReps(maxReps);
                    }
                    workoutExerciseSet.setRestTime(restTime);
                    workoutExercise.getWorkoutExerciseSets().add(workoutExerciseSet);
                }

                workout.getExerciseList().add(workoutExercise);
            }
        });
    }

    /**
     * Splits the ten assessment muscles for the upper and lower groups. It differs from
     * getUpperBodyMuscles, which lists regions for the query fallback.
     */
    public final boolean isUpperBodyMuscle(Muscle m) {
        return m == Muscle.CHEST || m == Muscle.BACK
                || m == Muscle.SHOULDERS || m == Muscle.BICEPS
                || m == Muscle.TRICEPS || m == Muscle.FOREARMS;
    }

    /**
     * Draws uniformly with a new Random on each call. The array must not be empty.
     */
    public final Muscle pickRandomMuscle(Muscle[] choices) {
        Random r = new Random();
        return choices[r.nextInt(choices.length)];
    }

    /**
     * Works the same way for exercises; an empty list makes nextInt throw
     * IllegalArgumentException.
     */
    public final Exercise pickRandomExercise(List<Exercise> exercises) {
        Random r = new Random();
        return exercises.get(r.nextInt(exercises.size()));
    }

    /**
     * Returns the index of the first minor muscle, which is the number of leading majors when
     * majors come first. It returns 0 when there is no minor or the list starts with one, so
     * sortBySplitGroup then sorts everything as one range.
     */
    public final int findFirstSecondaryIndex(List<MuscleWeight> weights) {
        for (int i = 0; i < weights.size(); i++) {
            MuscleWeight mw = weights.get(i);
            if (!isMajorMuscle(mw.getMuscle())) {
                return i;
            }
        }
        return 0;
    }

    public final void sortBySplitGroup(List<MuscleWeight> weights) {
        int primaryCount = findFirstSecondaryIndex(weights);
        Comparator<MuscleWeight> byImportance = new Comparator<MuscleWeight>() {
            @Override
            public int compare(MuscleWeight a, MuscleWeight b) {
                return b.getImportanceLevel().getValue() - a.getImportanceLevel().getValue();
            }
        };
        // subList views write through, so sorting them reorders the caller's list in place.
        // Collections.sort is stable, so muscles of equal importance keep their existing order.
        List<MuscleWeight> majors = weights.subList(0, primaryCount);
        List<MuscleWeight> minors = weights.subList(primaryCount, weights.size());
        Collections.sort(majors, byImportance);
        Collections.sort(minors, byImportance);
    }

    /**
     * Push, pull and rest split, used only from splitForSixWorkouts. Each group targets a third of
     * the total set volume, and the groups take slots 0 and 3, 1 and 4, and 2 and 5.
     */
    public final void splitForThreeWorkouts(List<WorkoutSlot> workoutSlots,
                                            List<MuscleWeight> muscleWeights,
                                            WorkoutsPerWeek workoutsPerWeek,
                                            WorkoutDuration workoutDuration) {
        float share = sumTargetWeights(muscleWeights) / 3.0f;
        List<SessionGroup> groups = new ArrayList<>();
        // The movable lists are copied into ArrayLists because moveMuscle removes from them, and
        // Arrays.asList views are fixed-size.
        SessionGroup pushGroup = new SessionGroup(
                filterPushMuscles(muscleWeights),
                new ArrayList<>(Arrays.asList(pushMuscles)),
                share
        );
        groups.add(pushGroup);
        SessionGroup pullGroup = new SessionGroup(
                filterPullMuscles(muscleWeights),
                new ArrayList<>(Arrays.asList(pullMuscles)),
                share
        );
        groups.add(pullGroup);
        SessionGroup abcalfGroup = new SessionGroup(
                filterOtherMuscles(muscleWeights),
                new ArrayList<>(Arrays.asList(abCalfMuscles)),
                share
        );
        groups.add(abcalfGroup);
        // Balancing must finish before assignment, since it moves MuscleWeight entries between the
        // group lists handed on below.
        balanceSessions(groups);
        assignToSessions(
                pickEveryNth(workoutSlots, groups.size(), 0),
                pushGroup.getMuscleWeights(),
                workoutsPerWeek,
                workoutDuration
        );
        assignToSessions(
                pickEveryNth(workoutSlots, groups.size(), 1),
                pullGroup.getMuscleWeights(),
                workoutsPerWeek,
                workoutDuration
        );
        assignToSessions(
                pickEveryNth(workoutSlots, groups.size(), 2),
                abcalfGroup.getMuscleWeights(),
                workoutsPerWeek,
                workoutDuration
        );
    }

    /**
     * Upper/lower split. Each group targets half of the set volume; upper gets the even slots (0,
     * 2, and 4 with six workouts) and lower the odd ones.
     */
    public final void splitForFourWorkouts(List<WorkoutSlot> workoutSlots,
                                           List<MuscleWeight> muscleWeights,
                                           WorkoutsPerWeek workoutsPerWeek,
                                           WorkoutDuration workoutDuration) {
        float share = sumTargetWeights(muscleWeights) / 2.0f;
        List<SessionGroup> groups = new ArrayList<>();
        SessionGroup upperGroup = new SessionGroup(
                filterUpperBody(muscleWeights),
                new ArrayList<>(Arrays.asList(armMuscles)),
                share
        );
        groups.add(upperGroup);
        SessionGroup lowerGroup = new SessionGroup(
                filterNonUpperBody(muscleWeights),
                new ArrayList<>(Arrays.asList(coreAndLowerMuscles)),
                share
        );
        groups.add(lowerGroup);
        balanceSessions(groups);
        assignToSessions(
                pickEveryNth(workoutSlots, groups.size(), 0),
                upperGroup.getMuscleWeights(),
                workoutsPerWeek,
                workoutDuration
        );
        assignToSessions(
                pickEveryNth(workoutSlots, groups.size(), 1),
                lowerGroup.getMuscleWeights(),
                workoutsPerWeek,
                workoutDuration
        );
    }

    /**
     * Splits five workouts three and two. The group with the larger set volume (upper on a tie)
     * targets 60 percent of the total and gets slots 0, 2 and 4; the other targets 40 percent and
     * gets slots 1 and 3. Example: upper 120 and lower 80 of 200 give targets 120 and 80.
     */
    public final void splitForFiveWorkouts(List<WorkoutSlot> workoutSlots,
                                           List<MuscleWeight> muscleWeights,
                                           WorkoutsPerWeek workoutsPerWeek,
                                           WorkoutDuration workoutDuration) {
        List<MuscleWeight> upperWeights = filterUpperBody(muscleWeights);
        List<MuscleWeight> lowerWeights = filterNonUpperBody(muscleWeights);
        float upperSum = sumTargetWeights(upperWeights);
        float lowerSum = sumTargetWeights(lowerWeights);
        float total = sumTargetWeights(muscleWeights);
        boolean upperHeavier = upperSum >= lowerSum;
        float upperShare = upperHeavier ? total * 0.6f : total * 0.4f;
        float lowerShare = upperHeavier ? total * 0.4f : total * 0.6f;
        List<SessionGroup> groups = new ArrayList<>();
        SessionGroup upperGroup = new SessionGroup(
                upperWeights,
                new ArrayList<>(Arrays.asList(armMuscles)),
                upperShare
        );
        groups.add(upperGroup);
        SessionGroup lowerGroup = new SessionGroup(
                lowerWeights,
                new ArrayList<>(Arrays.asList(coreAndLowerMuscles)),
                lowerShare
        );
        groups.add(lowerGroup);
        balanceSessions(groups);
        List<MuscleWeight> first = upperHeavier ? upperGroup.getMuscleWeights() : lowerGroup.getMuscleWeights();
        List<MuscleWeight> second = upperHeavier ? lowerGroup.getMuscleWeights() : upperGroup.getMuscleWeights();
        assignToSessions(
                pickEveryNth(workoutSlots, groups.size(), 0),
                first,
                workoutsPerWeek,
                workoutDuration
        );
        assignToSessions(
                pickEveryNth(workoutSlots, groups.size(), 1),
                second,
                workoutsPerWeek,
                workoutDuration
        );
    }

    /**
     * Chooses between upper/lower and push/pull/rest by whether lower-body volume is closer to
     * half or to a third of the total. Example: total 300 and lower 140 give |150 - 140| = 10
     * against |100 - 140| = 40, so upper/lower is used. A tie picks the three-way split.
     */
    public final void splitForSixWorkouts(List<WorkoutSlot> workoutSlots,
                                          List<MuscleWeight> muscleWeights,
                                          WorkoutsPerWeek workoutsPerWeek,
                                          WorkoutDuration workoutDuration) {
        List<MuscleWeight> lowers = filterNonUpperBody(muscleWeights);
        float lowerSum = sumTargetWeights(lowers);
        float total = sumTargetWeights(muscleWeights);
        float floorThree = Math.abs(total / 3.0f - lowerSum);
        float floorTwo = Math.abs(total / 2.0f - lowerSum);
        if (floorTwo < floorThree) {
            splitForFourWorkouts(workoutSlots, muscleWeights, workoutsPerWeek, workoutDuration);
        } else {
            splitForThreeWorkouts(workoutSlots, muscleWeights, workoutsPerWeek, workoutDuration);
        }
    }

    public final List<MuscleWeight> filterPushMuscles(List<MuscleWeight> muscleWeights) {
        List<MuscleWeight> push = new ArrayList<>();
        for (MuscleWeight muscleWeight : muscleWeights) {
            if (isPushMuscle(muscleWeight.getMuscle())) {
                push.add(muscleWeight);
            }
        }
        return push;
    }

    public final List<MuscleWeight> filterPullMuscles(List<MuscleWeight> muscleWeights) {
        List<MuscleWeight> pull = new ArrayList<>();
        for (MuscleWeight muscleWeight : muscleWeights) {
            if (isPullMuscle(muscleWeight.getMuscle())) {
                pull.add(muscleWeight);
            }
        }
        return pull;
    }

    /**
     * Collects muscles that are neither push nor pull. Among the ten assessment muscles these are
     * legs, abs, calves and glutes.
     */
    public final List<MuscleWeight> filterOtherMuscles(List<MuscleWeight> muscleWeights) {
        List<MuscleWeight> others = new ArrayList<>();
        for (MuscleWeight muscleWeight : muscleWeights) {
            if (!isPushMuscle(muscleWeight.getMuscle()) && !isPullMuscle(muscleWeight.getMuscle())) {
                others.add(muscleWeight);
            }
        }
        return others;
    }

    /**
     * Fallback list for findExercises. It includes the back regions, so queries on back regions
     * fall back within the upper body. Each call returns a new mutable list.
     */
    public final List<Muscle> getUpperBodyMuscles() {
        return new ArrayList<>(Arrays.asList(
                Muscle.CHEST,
                Muscle.MIDDLE_BACK,
                Muscle.LATS,
                Muscle.TRAPS,
                Muscle.SHOULDERS,
                Muscle.BICEPS,
                Muscle.TRICEPS,
                Muscle.FOREARMS
        ));
    }

    /**
     * Fallback for any muscle not in the upper list, for example QUADRICEPS, ABDUCTORS or CALVES.
     */
    public final List<Muscle> getLowerBodyMuscles() {
        return new ArrayList<>(Arrays.asList(
                Muscle.QUADRICEPS,
                Muscle.HAMSTRINGS,
                Muscle.ABDUCTORS,
                Muscle.ADDUCTORS,
                Muscle.CALVES,
                Muscle.ABS,
                Muscle.GLUTES,
                Muscle.LOWER_BACK
        ));
    }

    /**
     * Sums set-based volume (sets times volume per set), not priorities, so the splits balance on
     * what was actually assigned after rounding.
     */
    public final float sumTargetWeights(List<MuscleWeight> muscleWeights) {
        float total = 0;
        for (MuscleWeight muscleWeight : muscleWeights) {
            total += muscleWeight.getVolume();
        }
        return total;
    }

    public final List<MuscleWeight> filterUpperBody(List<MuscleWeight> weights) {
        List<MuscleWeight> out = new ArrayList<>();
        for (MuscleWeight weight : weights) {
            if (isUpperBodyMuscle(weight.getMuscle())) {
                out.add(weight);
            }
        }
        return out;
    }

    public final List<MuscleWeight> filterNonUpperBody(List<MuscleWeight> muscleWeights) {
        List<MuscleWeight> nonUpper = new ArrayList<>();
        for (MuscleWeight muscleWeight : muscleWeights) {
            if (!isUpperBodyMuscle(muscleWeight.getMuscle())) {
                nonUpper.add(muscleWeight);
            }
        }
        return nonUpper;
    }

    /**
     * Repeats single moves until no move lowers the total distance from the targets. Each move
     * removes the muscle from the source's movable list and nothing adds to these lists, so the
     * loop ends after at most as many moves as there are movable muscles. Groups exactly on target
     * join neither list.
     */
    public final void balanceSessions(List<SessionGroup> poolGroups) {
        boolean working = true;
        while (working) {
            working = false;
            List<SessionGroup> over = new ArrayList<>();
            List<SessionGroup> under = new ArrayList<>();
            for (SessionGroup group : poolGroups) {
                float delta = group.getVolume() - group.getTargetVolume();
                if (delta > 0) {
                    over.add(group);
                } else if (delta < 0) {
                    under.add(group);
                }
            }
            // Ordering is by current volume, so the heaviest over-target group is tried first
            // against the lightest under-target group.
            sortByTargetGap(over, false);
            sortByTargetGap(under, true);
            boolean moved = rebalanceOnce(over, under);
            if (moved) {
                working = true;
            }
        }
    }

    /**
     * Applies the first improving move it finds and returns, so the groups are reclassified and
     * re-sorted after every move.
     */
    public final boolean rebalanceOnce(List<SessionGroup> over, List<SessionGroup> under) {
        for (SessionGroup o : over) {
            for (SessionGroup u : under) {
                MuscleWeight chosen = findSwappableMuscle(o, u);
                if (chosen != null) {
                    moveMuscle(chosen, o, u);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Majors go to the front and minors to the end, which keeps majors ahead of minors for
     * findFirstSecondaryIndex when assignToSessions sorts the group.
     */
    public final void moveMuscle(MuscleWeight chosen, SessionGroup source, SessionGroup dest) {
        if (isMajorMuscle(chosen.getMuscle())) {
            dest.getMuscleWeights().add(0, chosen);
        } else {
            dest.getMuscleWeights().add(chosen);
        }
        source.getMuscleWeights().remove(chosen);
        // Once removed from the movable list, the muscle cannot move again, which also bounds the
        // loop in balanceSessions.
        source.getMovableMuscles().remove(chosen.getMuscle());
    }

    /**
     * Returns the first movable muscle, in list order, whose move lowers the summed absolute gap
     * of both groups, not necessarily the best one. Example: over at 100, under at 60, both
     * targeting 80, gap 40. A muscle of volume 15 leaves 85 and 75, gap 10, so it moves. A muscle
     * of 50 would give 50 and 110, gap 60, so it stays.
     */
    public final MuscleWeight findSwappableMuscle(SessionGroup over, SessionGroup under) {
        float overLoad = over.getVolume();
        float underLoad = under.getVolume();
        float overGap = over.getTargetVolume();
        float underGap = under.getTargetVolume();
        float current = Math.abs(overLoad - overGap) + Math.abs(underLoad - underGap);
        List<Muscle> removable = over.getMovableMuscles();
        for (Muscle m : removable) {
            // Every movable muscle is also in the group's list: groups start with all their
            // movable muscles, and a muscle leaves both lists at the same time.
            MuscleWeight mw = findWeightFor(over.getMuscleWeights(), m);
            float newOverLoad = overLoad - mw.getVolume();
            float newUnderLoad = underLoad + mw.getVolume();
            float future = Math.abs(newOverLoad - overGap) + Math.abs(newUnderLoad - underGap);
            if (future < current) {
                return mw;
            }
        }
        return null;
    }

    public final void sortByTargetGap(List<SessionGroup> list, final boolean ascending) {
        Collections.sort(list, new Comparator<SessionGroup>() {
            @Override
            public int compare(SessionGroup a, SessionGroup b) {
                if (ascending) {
                    return Float.compare(a.getVolume(), b.getVolume());
                } else {
                    return Float.compare(b.getVolume(), a.getVolume());
                }
            }
        });
    }

    /**
     * Ascending, so index 0 is the least loaded slot.
     */
    public final void sortSlotsByLoad(List<WorkoutSlot> workoutSlots) {
        Collections.sort(workoutSlots, new Comparator<WorkoutSlot>() {
            @Override
            public int compare(WorkoutSlot a, WorkoutSlot b) {
                return Float.compare(a.getVolume(), b.getVolume());
            }
        });
    }

    public final List<CoachCoverPhoto> filterPhotosByGender(
            List<CoachCoverPhoto> coverPhotos,
            Gender desiredGender) {
        List<CoachCoverPhoto> out = new ArrayList<>();
        for (CoachCoverPhoto pic : coverPhotos) {
            if (pic.getGender() == desiredGender) {
                out.add(pic);
            }
        }
        return out;
    }

    /**
     * Equipment-free photos are skipped here and serve only as the fallback. A photo qualifies
     * when every equipment id it shows is among the user's ids.
     */
    public final List<CoachCoverPhoto> filterPhotosByEquipment(
            List<CoachCoverPhoto> coverPhotos,
            List<Equipment> equipment) {
        List<CoachCoverPhoto> out = new ArrayList<>();
        Set<String> mine = toEquipmentIds(equipment);
        for (CoachCoverPhoto photo : coverPhotos) {
            boolean none = photo.getEquipment().isEmpty();
            if (none) continue;
            Set<String> photoEquipment = new HashSet<>();
            List<EquipmentData> items = photo.getEquipment();
            for (EquipmentData e : items) {
                photoEquipment.add(e.getId());
            }
            if (mine.containsAll(photoEquipment)) {
                out.add(photo);
            }
        }
        return out;
    }

    public final List<CoachCoverPhoto> filterPhotosWithoutEquipment(List<CoachCoverPhoto> coverPhotos) {
        List<CoachCoverPhoto> out = new ArrayList<>();
        for (CoachCoverPhoto photo : coverPhotos) {
            if (photo.getEquipment().isEmpty()) {
                out.add(photo);
            }
        }
        return out;
    }

    /**
     * Creates one Workout per weekly slot in a single transaction, each with a random UUID id. The
     * list order matches the slot order.
     */
    public final List<Workout> createWorkouts(final WorkoutsPerWeek workoutsPerWeek) {
        final List<Workout> workouts = new ArrayList<>();
        realm.executeTransaction(new io.realm.Realm.Transaction() {
            @Override
            public void execute(io.realm.Realm realm) {
                for (int i = 0; i < workoutsPerWeek.getValue(); i++) {
                    Workout workout = realm.createObject(Workout.class, UUID.randomUUID().toString());
                    workouts.add(workout);
                }
            }
        });
        return workouts;
    }

    /**
     * Widens the search in four steps and returns the first non-empty result. It tries the muscle
     * as a primary group, then as a secondary group, then any muscle of the same body half as
     * primary. Last, it takes any exercise, excluding only those already used or needing missing
     * equipment. Region, upper, mechanics and experience filters apply in the first three steps
     * only.
     */
    public final List<Exercise> findExercises(Muscle muscle,
                                              Muscle secondaryMuscle,
                                              Boolean upper,
                                              List<Exercise> sessionItems,
                                              MechanicsType type,
                                              ExperienceLevel experienceLevel,
                                              List<Equipment> equipment) {
        List<Exercise> exercises = queryExercises(
                new Muscle[]{muscle},
                MuscleGroupType.PRIMARY,
                secondaryMuscle,
                upper,
                sessionItems,
                type,
                experienceLevel,
                equipment
        );
        if (!exercises.isEmpty()) return exercises;
        exercises = queryExercises(
                new Muscle[]{muscle},
                MuscleGroupType.SECONDARY,
                secondaryMuscle,
                upper,
                sessionItems,
                type,
                experienceLevel,
                equipment
        );
        if (!exercises.isEmpty()) return exercises;
        Muscle[] fallback;
        if (getUpperBodyMuscles().contains(muscle)) {
            fallback = getUpperBodyMuscles().toArray(new Muscle[0]);
        } else {
            fallback = getLowerBodyMuscles().toArray(new Muscle[0]);
        }
        exercises = queryExercises(
                fallback,
                MuscleGroupType.PRIMARY,
                secondaryMuscle,
                upper,
                sessionItems,
                type,
                experienceLevel,
                equipment
        );
        if (!exercises.isEmpty()) return exercises;
        // The last query drops the muscle, region, mechanics and experience filters.
        exercises = queryExercises(
                new Muscle[0],
                null,
                null,
                null,
                sessionItems,
                null,
                null,
                equipment);
        return exercises;
    }

    /**
     * Runs up to 16 queries that loosen in a fixed order and returns the first non-empty result
     * after equipment filtering. Pass p requires a minimum rating of FOUR, THREE, TWO or ONE by p
     * mod 4. Passes 0-3 apply the mechanics and region filters, 4-7 only the region filter, 8-11
     * only mechanics, and 12-15 neither. Example: pass 5 requires rating at least THREE and the
     * region, with any mechanics.
     */
    public final List<Exercise> queryExercises(Muscle[] muscles,
                                               MuscleGroupType muscleGroupType,
                                               Muscle secondaryMuscle,
                                               Boolean upper,
                                               List<Exercise> sessionItems,
                                               MechanicsType type,
                                               ExperienceLevel experienceLevel,
                                               List<Equipment> equipment) {
        ExerciseRating[] ratingSteps = new ExerciseRating[]{
                ExerciseRating.FOUR,
                ExerciseRating.THREE,
                ExerciseRating.TWO,
                ExerciseRating.ONE
        };
        // 16 passes: every rating with and without the mechanics and emphasized-region filters
        for (int method = 0; method < 16; method++) {
            RealmQuery<Exercise> query = realm.where(Exercise.class);
            // Distance-and-time exercises are excluded in every pass.
            query.notEqualTo("category", ExerciseCategory.DISTANCE_AND_TIME.toString());
            // A null group type, used by the last fallback, adds no muscle condition. Otherwise
            // the muscles are OR-ed inside one group, so any listed muscle matches.
            if (muscleGroupType != null) {
                query.beginGroup();
                if (muscleGroupType == MuscleGroupType.PRIMARY) {
                    for (int i = 0; i < muscles.length; i++) {
                        query.equalTo(
                                "primaryMuscleGroups.name",
                                muscles[i].toString()
                        );
                        if (i != (muscles.length - 1)) {
                            query.or();
                        }
                    }
                } else {
                    for (int i = 0; i < muscles.length; i++) {
                        query.equalTo(
                                "secondaryMuscleGroups.name",
                                muscles[i].toString()
                        );
                        if (i != (muscles.length - 1)) {
                            query.or();
                        }
                    }
                }
                query.endGroup();
            }
            // One notEqualTo per exercise already picked, so no exercise is chosen twice within a
            // plan.
            for (Exercise exercise : sessionItems) {
                query.notEqualTo("id", exercise.getId());
            }
            if (experienceLevel != null) {
                // Keeps only exercises whose experience level is at or below the user's.
                query.lessThanOrEqualTo("experienceLevel", experienceLevel.getValue());
            }
            query.greaterThanOrEqualTo("rating", ratingSteps[method % ratingSteps.length].getValue());
            if (method <= 3
                    || (method >= 8
                    && method <= 11)) {
                if (type != null) {
                    query.equalTo(
                            "mechanicsType",
                            type.toString()
                    );
                }
            }
            // The region group matches the named region, OR, when upper is true, an empty
            // emphasized-region list. The builders here pass upper only as true or null.
            if (method <= 7) {
                query.beginGroup();
                if (secondaryMuscle != null) {
                    query.equalTo(
                            "emphasizedRegions.name",
                            secondaryMuscle.toString()
                    );
                }
                if (secondaryMuscle != null && upper != null) {
                    query.or();
                }
                if (upper != null) {
                    if (upper) {
                        query.isEmpty("emphasizedRegions");
                    } else {
                        query.isNotEmpty("emphasizedRegions");
                    }
                }
                query.endGroup();
            }
            // Equipment is filtered in memory after the query. An exercise survives only if the
            // user owns every item it requires.
            List<Exercise> exercises = filterExercisesByEquipment(query.findAll(), equipment);
            if (!exercises.isEmpty()) {
                return exercises;
            }
        }
        return new ArrayList<>();
    }

    public final List<Exercise> filterExercisesByEquipment(List<Exercise> exercises,
                                                           List<Equipment> equipment) {
        List<Exercise> filtered = new ArrayList<>();
        Set<String> mine = toEquipmentIds(equipment);
        for (Exercise exercise : exercises) {
            Set<String> needed = toEquipmentIds(exercise.getEquipmentRequired());
            // Exercises that require nothing always pass, so a user with no equipment gets only
            // those.
            if (mine.containsAll(needed)) {
                filtered.add(exercise);
            }
        }
        return filtered;
    }

    /**
     * Duplicate ids collapse in the set.
     */
    public final Set<String> toEquipmentIds(List<Equipment> equipment) {
        Set<String> ids = new HashSet<>();
        for (Equipment e : equipment) {
            ids.add(e.getId());
        }
        return ids;
    }

    /**
     * Rebuilds the queue as compound exercises, then isolation ones, each group in its original
     * order; any other mechanics type is dropped. Example: [isolation A, compound B, compound C]
     * becomes [B, C, A].
     */
    public final Queue<Exercise> sortByMechanics(Queue<Exercise> inbound) {
        Queue<Exercise> ordered = new LinkedList<>();
        for (Exercise e : inbound) {
            if (e.getMechanicsType() == null) continue;
            if (e.getMechanicsType().equals(MechanicsType.COMPOUND)) {
                ordered.add(e);
            }
        }
        for (Exercise e : inbound) {
            if (e.getMechanicsType() == null) continue;
            if (e.getMechanicsType().equals(MechanicsType.ISOLATION)) {
                ordered.add(e);
            }
        }
        return ordered;
    }

    @Override
    public void onLoadingAnimationEnd() {
        // Marks onboarding complete only when a result was pending.
        if (resultPending) resultCallback.setOnboardingComplete(true);
    }

    /**
     * Shared pattern of the region helpers: with an even number of sessions and more than two
     * chunks, each region appears twice in a row; otherwise the regions alternate. Example: 2
     * sessions and 4 chunks give middle back, middle back, lats, lats, while 3 sessions and 4
     * chunks give middle back, lats, middle back, lats. Callers index modulo the length, so extra
     * chunks wrap around.
     */
    public static Muscle[] getBackMuscles(int appearances, int count) {
        if (appearances % 2 == 0 && count > 2) {
            return new Muscle[]{
                    Muscle.MIDDLE_BACK,
                    Muscle.MIDDLE_BACK,
                    Muscle.LATS,
                    Muscle.LATS,
                    Muscle.TRAPS
            };
        } else {
            return new Muscle[]{
                    Muscle.MIDDLE_BACK,
                    Muscle.LATS,
                    Muscle.MIDDLE_BACK,
                    Muscle.LATS,
                    Muscle.TRAPS
            };
        }
    }

    /**
     * Example: 2 sessions and 4 chunks give Q, Q, H, H. With the counters in buildLegExercises
     * these become compound, compound, compound and isolation.
     */
    public static Muscle[] getLegMuscles(int appearances, int count) {
        if (appearances % 2 == 0 && count > 2) {
            return new Muscle[]{
                    Muscle.QUADRICEPS,
                    Muscle.QUADRICEPS,
                    Muscle.HAMSTRINGS,
                    Muscle.HAMSTRINGS
            };
        } else {
            return new Muscle[]{
                    Muscle.QUADRICEPS,
                    Muscle.HAMSTRINGS
            };
        }
    }

    /**
     * Both lists give each head an equal share, so the random draw for a single chunk picks either
     * head with the same chance.
     */
    public static Muscle[] getTricepsMuscles(int appearances, int count) {
        if (appearances % 2 == 0 && count > 2) {
            return new Muscle[]{
                    Muscle.TRICEPS_LONG_HEAD,
                    Muscle.TRICEPS_LONG_HEAD,
                    Muscle.TRICEPS_LATERAL_HEAD,
                    Muscle.TRICEPS_LATERAL_HEAD
            };
        } else {
            return new Muscle[]{
                    Muscle.TRICEPS_LONG_HEAD,
                    Muscle.TRICEPS_LATERAL_HEAD
            };
        }
    }

    /**
     * Follows the same pairing rule for gastrocnemius and soleus.
     */
    public static Muscle[] getCalfMuscles(int appearances, int count) {
        if (appearances % 2 == 0 && count > 2) {
            return new Muscle[]{
                    Muscle.GASTROCNEMIUS,
                    Muscle.GASTROCNEMIUS,
                    Muscle.SOLEUS,
                    Muscle.SOLEUS
            };
        } else {
            return new Muscle[]{
                    Muscle.GASTROCNEMIUS,
                    Muscle.SOLEUS
            };
        }
    }

    /**
     * Follows the same pairing rule for anterior and posterior forearms.
     */
    public static Muscle[] getForearmMuscles(int appearances, int count) {
        if (appearances % 2 == 0 && count > 2) {
            return new Muscle[]{
                    Muscle.ANTERIOR_FOREARMS,
                    Muscle.ANTERIOR_FOREARMS,
                    Muscle.POSTERIOR_FOREARMS,
                    Muscle.POSTERIOR_FOREARMS
            };
        } else {
            return new Muscle[]{
                    Muscle.ANTERIOR_FOREARMS,
                    Muscle.POSTERIOR_FOREARMS
            };
        }
    }
}
