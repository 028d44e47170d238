/*
 * Turns a stored coach assessment into a saved workout plan that spans several weeks, stored in
 * Realm. The presenter opens a Realm in subscribe and closes it in unsubscribe, and
 * loadCoachAssessment must run between the two. That call reads the assessment and runs the whole
 * pipeline the private helpers serve. The pipeline scores ten muscle groups, turns the scores into
 * weekly sets and minutes, and spreads those sets over one WorkoutData per workout using a split
 * chosen by workouts per week. It then picks one exercise per slot from the database, writes
 * Workout, WorkoutExercise and set records, and wraps the workouts in a ten-week CoachSchedule
 * linked to the assessment and the user preferences. The MuscleData, MuscleDataGroup, WorkoutData
 * and WorkoutMuscleData holders are passed by reference and changed in place from step to step, so
 * the order of the calls matters.
 */
package com.ralnevik.workoutapp.coachassessmentloading;

import com.ralnevik.workoutapp.data.model.CoachAssessment;
import com.ralnevik.workoutapp.data.model.CoachSchedule;
import com.ralnevik.workoutapp.data.model.CoachWeek;
import com.ralnevik.workoutapp.data.model.CoachWorkout;
import com.ralnevik.workoutapp.data.model.Equipment;
import com.ralnevik.workoutapp.data.model.Exercise;
import com.ralnevik.workoutapp.common.domain.model.ExerciseRating;
import com.ralnevik.workoutapp.common.domain.model.ExerciseType;
import com.ralnevik.workoutapp.common.domain.model.ExperienceLevel;
import com.ralnevik.workoutapp.common.domain.model.MainGoal;
import com.ralnevik.workoutapp.common.domain.model.MechanicsType;
import com.ralnevik.workoutapp.common.domain.model.Muscle;
import com.ralnevik.workoutapp.common.domain.model.MuscleImportanceLevel;
import com.ralnevik.workoutapp.data.model.UserPreferences;
import com.ralnevik.workoutapp.data.model.Workout;
import com.ralnevik.workoutapp.common.domain.model.WorkoutDuration;
import com.ralnevik.workoutapp.data.model.WorkoutExercise;
import com.ralnevik.workoutapp.data.model.WorkoutExerciseSet;
import com.ralnevik.workoutapp.common.domain.model.WorkoutsPerWeek;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the presenter for the loading screen: it registers itself with the view when built,
 * later asks the view to name each generated workout, and asks it to open the detail screen for
 * the loaded assessment.
 */
public class CoachAssessmentLoadingPresenter implements CoachAssessmentLoadingContract.Presenter {

    /**
     * Used for three things: registering the presenter in the constructor, naming workouts in
     * addWorkoutNames, and opening the detail screen.
     */
    private final CoachAssessmentLoadingContract.View coachAssessmentLoadingView;

    /**
     * Primary key of the assessment to load; fixed for the presenter's lifetime.
     */
    private final String coachAssessmentId;
    /**
     * Null until subscribe runs; every query and transaction in this class goes through this
     * instance, and Realm instances are confined to the thread that opened them.
     */
    private Realm realm;
    /**
     * Set only by loadCoachAssessment, so loadCoachAssessmentDetailView must not run before a
     * load.
     */
    private CoachAssessment coachAssessment;

    // used to transfer a muscle group's sets from one workout to another
    private static final Muscle TRANSFERABLE_UPPER_BODY_MUSCLES[] = new Muscle[] { Muscle.SHOULDERS, Muscle.BICEPS, Muscle.TRICEPS, Muscle.FOREARMS};
    /**
     * Each transferable array lists the muscles that may leave the group it is attached to; a
     * moved muscle is removed from the source's list and never added to the target's, so it
     * changes groups at most once.
     */
    private static final Muscle TRANSFERABLE_LOWER_BODY_MUSCLES[] = new Muscle[] { Muscle.ABS, Muscle.CALVES, Muscle.GLUTES};
    /**
     * In a push/pull/legs split only shoulders and triceps may leave the push group, so chest
     * always stays with push.
     */
    private static final Muscle TRANSFERABLE_PUSH_MUSCLES[] = new Muscle[] { Muscle.SHOULDERS, Muscle.TRICEPS};
    /**
     * Only biceps and forearms may leave the pull group; back always stays with pull.
     */
    private static final Muscle TRANSFERABLE_PULL_MUSCLES[] = new Muscle[] { Muscle.BICEPS, Muscle.FOREARMS};
    /**
     * Only abs and calves may leave the leg group; LEGS and GLUTES stay put.
     */
    private static final Muscle TRANSFERABLE_LEG_MUSCLES[] = new Muscle[] { Muscle.ABS, Muscle.CALVES};

    // used to select varied exercises for each region of a muscle group
    private static final Muscle CHEST_REGIONS[] = new Muscle[] { Muscle.MIDDLE_CHEST, Muscle.UPPER_CHEST, Muscle.LOWER_CHEST };
    /**
     * Regions are picked as index mod 5, so across five back exercises middle back and lats each
     * come up twice and traps once; selectBackExercises queries these values as the primary muscle
     * group, not as an emphasized region.
     */
    private static final Muscle BACK_REGIONS[] =  new Muscle[] { Muscle.MIDDLE_BACK, Muscle.LATS, Muscle.MIDDLE_BACK, Muscle.LATS, Muscle.TRAPS };
    /**
     * Queried as emphasized regions under SHOULDERS; only the front deltoid pick asks for a
     * compound exercise.
     */
    private static final Muscle SHOULDER_REGIONS[] = new Muscle[] { Muscle.FRONT_DELTOIDS, Muscle.SIDE_DELTOIDS, Muscle.REAR_DELTOIDS };
    /**
     * Queried as the primary muscle group; selectLegExercises alternates between the two and
     * varies the mechanics type per index.
     */
    private static final Muscle LEG_REGIONS[] = new Muscle[] { Muscle.QUADRICEPS, Muscle.HAMSTRINGS };
    /**
     * Used only when biceps get more than one exercise; a single biceps exercise is chosen with no
     * region at all.
     */
    private static final Muscle BICEP_REGIONS[] = new Muscle[] { Muscle.BICEPS_LONG_HEAD, Muscle.BICEPS_SHORT_HEAD, Muscle.BRACHIALIS };
    /**
     * With one triceps exercise, a region is drawn at random from this array instead of cycling
     * through it.
     */
    private static final Muscle TRICEP_REGIONS[] = new Muscle[] { Muscle.TRICEPS_LONG_HEAD, Muscle.TRICEPS_LATERAL_HEAD };
    /**
     * Cycled for several ab exercises, drawn at random for a single one; UPPER_ABS also admits
     * exercises without emphasized regions.
     */
    private static final Muscle AB_REGIONS[] = new Muscle[] { Muscle.UPPER_ABS, Muscle.LOWER_ABS, Muscle.OBLIQUES };
    /**
     * Cycled as emphasized regions, so calf exercises alternate between the two heads.
     */
    private static final Muscle CALF_REGIONS[] = new Muscle[] { Muscle.GASTROCNEMIUS, Muscle.SOLEUS };
    /**
     * Queried as the primary muscle group; with the index mod 4, three of every four glute
     * exercises target GLUTES and the fourth ABDUCTORS.
     */
    private static final Muscle GLUTE_REGIONS[] = new Muscle[] { Muscle.GLUTES, Muscle.GLUTES, Muscle.GLUTES, Muscle.ABDUCTORS };
    /**
     * Cycled for several forearm exercises, drawn at random for a single one.
     */
    private static final Muscle FOREARM_REGIONS[] = new Muscle[] { Muscle.ANTERIOR_FOREARMS, Muscle.POSTERIOR_FOREARMS };

    /**
     * Opens no Realm; the view gets its presenter reference at once, but subscribe must still run
     * before any load.
     */
    public CoachAssessmentLoadingPresenter(CoachAssessmentLoadingContract.View coachAssessmentLoadingView,
                                  String coachAssessmentId) {
        this.coachAssessmentLoadingView = coachAssessmentLoadingView;
        this.coachAssessmentLoadingView.setPresenter(this);
        this.coachAssessmentId = coachAssessmentId;
    }

    @Override
    public void subscribe() {
        // Each call to getDefaultInstance must be matched by the close in unsubscribe.
        realm = Realm.getDefaultInstance();
    }

    @Override
    public void unsubscribe() {
        // After close, Realm objects read through this instance, including the cached
        // coachAssessment, can no longer be accessed.
        realm.close();
    }

    @Override
    public void loadCoachAssessment() {
        // findFirst gives null when no assessment has this id, and buildPersonalizedSchedule reads
        // from it directly, so the id must exist.
        coachAssessment = realm.where(CoachAssessment.class)
                .equalTo("id", coachAssessmentId)
                .findFirst();
        // Builds and saves the whole plan on the calling thread; each write step runs in its own
        // Realm transaction.
        buildPersonalizedSchedule(coachAssessment);
    }

    @Override
    public void loadCoachAssessmentDetailView() {
        // Relies on coachAssessment having been set by loadCoachAssessment.
        coachAssessmentLoadingView.showCoachAssessmentDetailView(coachAssessment.getId());
    }

    //Build a personalized workout plan based on the user's coach assessment
    private void buildPersonalizedSchedule(CoachAssessment coachAssessment) {
        // 1. Calculate sets for each muscle
        List<MuscleData> muscleDataList = createMuscleDataList(coachAssessment);
        // Scores must be set before calculateTotalScore runs in the next call's arguments, because
        // the total is the sum of these scores.
        calculateMuscleScores(muscleDataList);
        // Each muscle gets a share of the weekly minutes in proportion to its score, turned into
        // whole sets.
        calculateSetsPerMuscle(muscleDataList, calculateTotalScore(muscleDataList),
                coachAssessment.getWorkoutsPerWeek(), coachAssessment.getWorkoutDuration());

        // 2. Build workouts by assigning sets to each workout
        List<WorkoutData> workoutDataList = createWorkoutDataList(coachAssessment.getWorkoutsPerWeek());
        // Fills each WorkoutData with per-exercise set slots; selectExercises counts those slots,
        // so this step must come first.
        constructWorkouts(workoutDataList, muscleDataList,
                coachAssessment.getWorkoutsPerWeek(), coachAssessment.getWorkoutDuration());

        // 3. Select exercises for each muscle based on sets
        Map<Muscle, Queue<Exercise>> exerciseMap = selectExercises(muscleDataList, workoutDataList,
                coachAssessment.getExperienceLevel(), coachAssessment.getEquipment());

        // 4. Construct Workout and distribute exercises evenly for each workout
        List<Workout> workouts = createWorkouts(coachAssessment.getWorkoutsPerWeek());
        // workouts and workoutDataList are matched by index: the slots of WorkoutData i become
        // exercises in Workout i.
        addExercisesToWorkouts(workoutDataList, exerciseMap, workouts, coachAssessment.getFitnessGoal(),
                coachAssessment.getWorkoutsPerWeek(), coachAssessment.getWorkoutDuration());
        // Runs after the exercises are added, because the view builds each name from the muscles
        // used in the workout.
        addWorkoutNames(workouts);

        // 5. Finally, create a schedule for the user to follow
        addScheduleToCoachAssessment(coachAssessment, createCoachSchedule(workouts));
        // The new assessment, with its schedule attached, becomes the current one in the user
        // preferences.
        addCoachAssessmentToUserPreferences(coachAssessment);
    }

    /**
     * Adds the four main muscles first, then the six accessory ones; getAccessoryMuscleStartIndex
     * and sortMusclesByImportance depend on main muscles coming before accessory muscles in every
     * list built from this one.
     */
    private List<MuscleData> createMuscleDataList(CoachAssessment coachAssessment) {
        List<MuscleData> muscleDataList = new ArrayList<MuscleData>();
        muscleDataList.add(new MuscleData(Muscle.CHEST, MuscleImportanceLevel.convert(
                coachAssessment.getChestImportanceLevel())));
        muscleDataList.add(new MuscleData(Muscle.BACK, MuscleImportanceLevel.convert(
                coachAssessment.getBackImportanceLevel())));
        muscleDataList.add(new MuscleData(Muscle.SHOULDERS, MuscleImportanceLevel.convert(
                coachAssessment.getShouldersImportanceLevel())));
        muscleDataList.add(new MuscleData(Muscle.LEGS, MuscleImportanceLevel.convert(
                coachAssessment.getLegsImportanceLevel())));
        muscleDataList.add(new MuscleData(Muscle.BICEPS, MuscleImportanceLevel.convert(
                coachAssessment.getBicepsImportanceLevel())));
        muscleDataList.add(new MuscleData(Muscle.TRICEPS, MuscleImportanceLevel.convert(
                coachAssessment.getTricepsImportanceLevel())));
        muscleDataList.add(new MuscleData(Muscle.ABS, MuscleImportanceLevel.convert(
                coachAssessment.getAbsImportanceLevel())));
        muscleDataList.add(new MuscleData(Muscle.CALVES, MuscleImportanceLevel.convert(
                coachAssessment.getCalvesImportanceLevel())));
        muscleDataList.add(new MuscleData(Muscle.GLUTES, MuscleImportanceLevel.convert(
                coachAssessment.getGlutesImportanceLevel())));
        muscleDataList.add(new MuscleData(Muscle.FOREARMS, MuscleImportanceLevel.convert(
                coachAssessment.getForearmsImportanceLevel())));
        return muscleDataList;
    }

    /**
     * Each muscle gets a base score from the main or accessory scale. Biceps, triceps and glutes
     * are then rescored on the lower related scale when their related main muscle is IMPORTANT or
     * higher. Example: biceps IMPORTANT scores 1.5, but if back is VERY_IMPORTANT it drops to 1;
     * if back is only SOMEWHAT_IMPORTANT it keeps 1.5.
     */
    private void calculateMuscleScores(List<MuscleData> muscleDataList) {
        for (MuscleData muscleData : muscleDataList) {
            float muscleScore;

            if (isMainMuscle(muscleData.getMuscle())) {
                muscleScore = getMainMuscleScore(muscleData.getMuscleImportanceLevel());
            } else {
                muscleScore = getAccessoryMuscleScore(muscleData.getMuscleImportanceLevel());
            }

            Muscle relatedMain = getRelatedMuscle(muscleData.getMuscle());
            if (relatedMain != null) {
                // Never null here, because createMuscleDataList always adds every main muscle
                // returned by getRelatedMuscle.
                MuscleImportanceLevel importanceLevel = getMuscleData(muscleDataList, relatedMain).getMuscleImportanceLevel();
                // If importance level of related muscle is important or higher
                if (importanceLevel.getValue() >= MuscleImportanceLevel.IMPORTANT.getValue()) {
                    muscleScore = getRelatedMuscleScore(muscleData.getMuscleImportanceLevel());
                }
            }

            // Mutates the shared MuscleData in place; calculateTotalScore and
            // calculateSetsPerMuscle read this value later.
            muscleData.setScore(muscleScore);
        }
    }

    /**
     * Linear search that returns the first entry for the muscle, or null when the list has none.
     */
    private MuscleData getMuscleData(List<MuscleData> muscleDataList, Muscle muscle) {
        for (MuscleData muscleData : muscleDataList) {
            if (muscleData.getMuscle().equals(muscle)) {
                return muscleData;
            }
        }
        return null;
    }

    /**
     * Exactly four main muscles; they get the main score scale, longer rest per set and a place at
     * the front of sorted lists.
     */
    private boolean isMainMuscle(Muscle muscle) {
        return muscle == Muscle.CHEST
                || muscle == Muscle.BACK
                || muscle == Muscle.SHOULDERS
                || muscle == Muscle.LEGS;
    }

    /**
     * Maps each of three accessory muscles to the main muscle it works with; every other muscle
     * has no related muscle and keeps its base score.
     */
    private Muscle getRelatedMuscle(Muscle muscle) {
        if (muscle == Muscle.BICEPS) {
            return Muscle.BACK;
        } else if (muscle == Muscle.TRICEPS) {
            return Muscle.CHEST;
        } else if (muscle == Muscle.GLUTES) {
            return Muscle.LEGS;
        }
        return null;
    }

    /**
     * Any importance level not listed, such as a lowest level, scores 0, which later rounds to 0
     * sets for that muscle.
     */
    private float getMainMuscleScore(MuscleImportanceLevel muscleImportanceLevel) {
        switch(muscleImportanceLevel){
            case SOMEWHAT_IMPORTANT:
                return 1f;
            case IMPORTANT:
                return 2f;
            case VERY_IMPORTANT:
                return 3f;
            default:
                return 0f;
        }
    }

    /**
     * A flatter scale than for main muscles: VERY_IMPORTANT gives 2 instead of 3.
     */
    private float getAccessoryMuscleScore(MuscleImportanceLevel muscleImportanceLevel) {
        switch(muscleImportanceLevel){
            case SOMEWHAT_IMPORTANT:
                return 1f;
            case IMPORTANT:
                return 1.5f;
            case VERY_IMPORTANT:
                return 2f;
            default:
                return 0f;
        }
    }

    /**
     * The scale used when the related main muscle already gets heavy work; each level is worth
     * less than on the accessory scale.
     */
    private float getRelatedMuscleScore(MuscleImportanceLevel muscleImportanceLevel) {
        switch(muscleImportanceLevel){
            case SOMEWHAT_IMPORTANT:
                return 0.5f;
            case IMPORTANT:
                return 1f;
            case VERY_IMPORTANT:
                return 1.5f;
            default:
                return 0f;
        }
    }

    /**
     * Sum of all muscle scores; the denominator in calculateSetsPerMuscle.
     */
    private float calculateTotalScore(List<MuscleData> muscleDataList) {
        float totalScore = 0;
        for (MuscleData muscleData : muscleDataList) {
            totalScore += muscleData.getScore();
        }
        return totalScore;
    }

    private void calculateSetsPerMuscle(List<MuscleData> muscleDataList, float totalScore,
                                        WorkoutsPerWeek workoutsPerWeek, WorkoutDuration workoutDuration) {
        // Weekly minutes, taking the two enum values as minutes per workout and workouts per week,
        // as the comments in getRestTime do.
        float totalWorkoutDurationPerWeek = workoutDuration.getValue() * workoutsPerWeek.getValue();

        for (MuscleData muscleData : muscleDataList) {
            float setDuration = calculateTotalSetDuration(muscleData.getMuscle(), workoutsPerWeek, workoutDuration);
            // sets = round(score / totalScore × weekly minutes / minutes per set). Example: 3 × 60
            // = 180 minutes and chest scores 3 of a total 15, so each set takes 1 + 2.5 = 3.5 and
            // the result is round(0.2 × 180 / 3.5) = round(10.29) = 10 sets.
            int maxSetsForMuscle = Math.round(muscleData.getScore() / totalScore * totalWorkoutDurationPerWeek / setDuration);
            muscleData.setSets(maxSetsForMuscle);
            // Stores the duration of the rounded set count, here 10 × 3.5 = 35, so the group
            // durations used by the split logic include the rounding.
            muscleData.setDuration(maxSetsForMuscle * setDuration);
        }
    }

    private float calculateTotalSetDuration(Muscle muscle, WorkoutsPerWeek workoutsPerWeek, WorkoutDuration workoutDuration) {
        // One minute of work plus the muscle's rest time per set.
        return 1f + getRestTime(muscle, workoutsPerWeek, workoutDuration);
    }

    /**
     * Main muscles rest longer in every tier, and longer weekly budgets get more rest. Example: 2
     * × 60 = 120 falls in the lowest tier, so a main-muscle set costs 1 + 1.5 = 2.5 and an
     * accessory set 1 + 1 = 2.
     */
    private float getRestTime(Muscle muscle, WorkoutsPerWeek workoutsPerWeek, WorkoutDuration workoutDuration) {
        int workoutDurationTotal = workoutsPerWeek.getValue() * workoutDuration.getValue();
        if (workoutDurationTotal >= 180) {
            //user has 180 minutes or more per week (i.e. 3 times for 60 minutes or 4 times for 45 minutes)
            return (isMainMuscle(muscle)) ? 2.5f : 1.5f;
        } else if (workoutDurationTotal >= 135) {
            //user has between 135 and 179 minutes per week (i.e. 3 times 45 minutes)
            return (isMainMuscle(muscle)) ? 2f : 1f;
        } else {
            //user has less than 135 minutes per week
            return (isMainMuscle(muscle)) ? 1.5f : 1f;
        }
    }

    /**
     * One empty WorkoutData per workout; its position in the list later picks the Workout at the
     * same index.
     */
    private List<WorkoutData> createWorkoutDataList(WorkoutsPerWeek workoutsPerWeek) {
        List<WorkoutData> workoutDataList = new ArrayList<WorkoutData>();
        for (int i = 1; i <= workoutsPerWeek.getValue(); i++) {
            workoutDataList.add(new WorkoutData());
        }
        return workoutDataList;
    }

    private void constructWorkouts(List<WorkoutData> workoutDataList, List<MuscleData> muscleDataList,
                                   WorkoutsPerWeek workoutsPerWeek, WorkoutDuration workoutDuration) {
        // Chooses the split from workouts per week; a constant not listed here leaves every
        // WorkoutData empty.
        switch(workoutsPerWeek) {
            case TWO:
            case THREE:
                // Full-body plan: every muscle's sets are spread over all of the two or three
                // workouts.
                assignSetsToWorkouts(workoutDataList, muscleDataList, workoutsPerWeek, workoutDuration);
                break;
            case FOUR:
                assignSetsToUpperLowerWorkouts(workoutDataList, muscleDataList, workoutsPerWeek, workoutDuration);
                break;
            case FIVE:
                assignSetsToFiveDayWorkouts(workoutDataList, muscleDataList, workoutsPerWeek, workoutDuration);
                break;
            case SIX:
                assignSetsToSixDayWorkouts(workoutDataList, muscleDataList, workoutsPerWeek, workoutDuration);
                break;
        }
    }

    /**
     * Upper/lower split: each half aims at half of all muscle minutes, and muscles are moved
     * between halves to get closer to that. The upper half then goes to even-indexed workouts and
     * the lower half to odd ones, so with four workouts these are 0, 2 and 1, 3, and with six 0,
     * 2, 4 and 1, 3, 5.
     */
    private void assignSetsToUpperLowerWorkouts(List<WorkoutData> workoutDataList, List<MuscleData> muscleDataList,
                                                WorkoutsPerWeek workoutsPerWeek, WorkoutDuration workoutDuration) {
        float totalDurationForMuscles = calculateTotalDurationForMuscles(muscleDataList);
        List<MuscleDataGroup> muscleDataGroupList = new ArrayList<MuscleDataGroup>();

        //create upper body muscle group
        MuscleDataGroup upperBodyGroup = new MuscleDataGroup(getUpperBodyMuscleDataList(muscleDataList),
                new ArrayList<Muscle>(Arrays.asList(TRANSFERABLE_UPPER_BODY_MUSCLES)),
                totalDurationForMuscles / 2f);
        muscleDataGroupList.add(upperBodyGroup);

        //create lower body muscle group
        MuscleDataGroup lowerBodyGroup = new MuscleDataGroup(getLowerBodyMuscleDataList(muscleDataList),
                new ArrayList<Muscle>(Arrays.asList(TRANSFERABLE_LOWER_BODY_MUSCLES)),
                totalDurationForMuscles / 2f);
        muscleDataGroupList.add(lowerBodyGroup);

        // Must finish before sets are assigned, because it changes which muscles each group's list
        // holds.
        transferMusclesToFitDuration(muscleDataGroupList);
        assignSetsToWorkouts(filterWorkoutsByIndex(workoutDataList, muscleDataGroupList.size(), 0), upperBodyGroup.getMuscleDataList(), workoutsPerWeek, workoutDuration);
        assignSetsToWorkouts(filterWorkoutsByIndex(workoutDataList, muscleDataGroupList.size(), 1), lowerBodyGroup.getMuscleDataList(), workoutsPerWeek, workoutDuration);
    }

    private void assignSetsToFiveDayWorkouts(List<WorkoutData> workoutDataList, List<MuscleData> muscleDataList,
                                             WorkoutsPerWeek workoutsPerWeek, WorkoutDuration workoutDuration) {
        List<MuscleData> upperBodyMuscleDataList = getUpperBodyMuscleDataList(muscleDataList);
        List<MuscleData> lowerBodyMuscleDataList = getLowerBodyMuscleDataList(muscleDataList);
        float totalDurationForUpperBody = calculateTotalDurationForMuscles(upperBodyMuscleDataList);
        float totalDurationForLowerBody = calculateTotalDurationForMuscles(lowerBodyMuscleDataList);
        float totalDurationForMuscles = calculateTotalDurationForMuscles(muscleDataList);

        //We want to have either 3 workouts targeting the upper body and 2 workouts targeting the lower body,
        //or 2 workouts targeting the upper body, and 3 workouts targeting the lower body,
        //based on what the user needs more
        boolean hasMoreUpperBodyExercises = totalDurationForUpperBody >= totalDurationForLowerBody;
        // The group needing more minutes gets three of the five workouts. Example: 300 muscle
        // minutes, with upper at least as long as lower, gives expected durations of 300 × 3/5 =
        // 180 for upper and 300 × 2/5 = 120 for lower.
        float upperBodyWorkoutCount = (hasMoreUpperBodyExercises) ? 3f : 2f;
        float lowerBodyWorkoutCount = (hasMoreUpperBodyExercises) ? 2f : 3f;

        List<MuscleDataGroup> muscleDataGroupList = new ArrayList<MuscleDataGroup>();
        //create upper body muscle group
        MuscleDataGroup upperBodyGroup = new MuscleDataGroup(upperBodyMuscleDataList,
                new ArrayList<Muscle>(Arrays.asList(TRANSFERABLE_UPPER_BODY_MUSCLES)),
                totalDurationForMuscles * (upperBodyWorkoutCount / 5f));
        muscleDataGroupList.add(upperBodyGroup);

        //create lower body muscle group
        MuscleDataGroup lowerBodyGroup = new MuscleDataGroup(lowerBodyMuscleDataList,
                new ArrayList<Muscle>(Arrays.asList(TRANSFERABLE_LOWER_BODY_MUSCLES)),
                totalDurationForMuscles * (lowerBodyWorkoutCount / 5f));
        muscleDataGroupList.add(lowerBodyGroup);

        transferMusclesToFitDuration(muscleDataGroupList);
        // Filtering five workouts with interval 2 gives indices 0, 2, 4 at start 0 and 1, 3 at
        // start 1, so the larger group goes first to get the three workouts.
        List<MuscleData> firstWorkoutsMuscleDataList = (hasMoreUpperBodyExercises) ? upperBodyGroup.getMuscleDataList() : lowerBodyGroup.getMuscleDataList();
        List<MuscleData> secondWorkoutsMuscleDataList = (hasMoreUpperBodyExercises) ? lowerBodyGroup.getMuscleDataList() : upperBodyGroup.getMuscleDataList();

        assignSetsToWorkouts(filterWorkoutsByIndex(workoutDataList, muscleDataGroupList.size(), 0), firstWorkoutsMuscleDataList, workoutsPerWeek, workoutDuration);
        assignSetsToWorkouts(filterWorkoutsByIndex(workoutDataList, muscleDataGroupList.size(), 1), secondWorkoutsMuscleDataList, workoutsPerWeek, workoutDuration);
    }

    private void assignSetsToSixDayWorkouts(List<WorkoutData> workoutDataList, List<MuscleData> muscleDataList,
                                            WorkoutsPerWeek workoutsPerWeek, WorkoutDuration workoutDuration) {
        // Compares the lower-body minutes with the total of all muscles to choose a six-day split.
        float totalDurationForLowerBody = calculateTotalDurationForMuscles(getLowerBodyMuscleDataList(muscleDataList));
        float totalDurationForMuscles = calculateTotalDurationForMuscles(muscleDataList);

        //if the total duration for lower body is closer to either (1/2 * total duration for the week) or
        //(1/3 * total duration for the week), we will split the muscle groups into an upper/lower split
        //or a push/pull/leg split respectively
        boolean useUpperLowerSplit = Math.abs(totalDurationForMuscles / 2f - totalDurationForLowerBody)
                < Math.abs(totalDurationForMuscles / 3f - totalDurationForLowerBody);

        // Example: 300 total and 120 lower: |150 − 120| = 30 is not below |100 − 120| = 20, so
        // push/pull/legs is used; with 140 lower, 10 < 40 and upper/lower is used.
        if (useUpperLowerSplit) {
            assignSetsToUpperLowerWorkouts(workoutDataList, muscleDataList, workoutsPerWeek, workoutDuration);
        } else {
            assignSetsToPushPullLegWorkouts(workoutDataList, muscleDataList, workoutsPerWeek, workoutDuration);
        }
    }

    /**
     * Each of push, pull and legs aims at a third of all muscle minutes. With interval 3, six
     * workouts split into 0, 3 for push, 1, 4 for pull and 2, 5 for legs.
     */
    private void assignSetsToPushPullLegWorkouts(List<WorkoutData> workoutDataList, List<MuscleData> muscleDataList,
                                                WorkoutsPerWeek workoutsPerWeek, WorkoutDuration workoutDuration) {
        float totalDurationForMuscles = calculateTotalDurationForMuscles(muscleDataList);
        List<MuscleDataGroup> muscleDataGroupList = new ArrayList<MuscleDataGroup>();

        //create push muscle group
        MuscleDataGroup pushBodyGroup = new MuscleDataGroup(getPushMuscleDataList(muscleDataList),
                new ArrayList<Muscle>(Arrays.asList(TRANSFERABLE_PUSH_MUSCLES)),
                totalDurationForMuscles / 3f);
        muscleDataGroupList.add(pushBodyGroup);

        //create pull muscle group
        MuscleDataGroup pullBodyGroup = new MuscleDataGroup(getPullMuscleDataList(muscleDataList),
                new ArrayList<Muscle>(Arrays.asList(TRANSFERABLE_PULL_MUSCLES)),
                totalDurationForMuscles / 3f);
        muscleDataGroupList.add(pullBodyGroup);

        //create leg muscle group
        MuscleDataGroup legBodyGroup = new MuscleDataGroup(getLegMuscleDataList(muscleDataList),
                new ArrayList<Muscle>(Arrays.asList(TRANSFERABLE_LEG_MUSCLES)),
                totalDurationForMuscles / 3f);
        muscleDataGroupList.add(legBodyGroup);

        transferMusclesToFitDuration(muscleDataGroupList);
        assignSetsToWorkouts(filterWorkoutsByIndex(workoutDataList, muscleDataGroupList.size(), 0), pushBodyGroup.getMuscleDataList(), workoutsPerWeek, workoutDuration);
        assignSetsToWorkouts(filterWorkoutsByIndex(workoutDataList, muscleDataGroupList.size(), 1), pullBodyGroup.getMuscleDataList(), workoutsPerWeek, workoutDuration);
        assignSetsToWorkouts(filterWorkoutsByIndex(workoutDataList, muscleDataGroupList.size(), 2), legBodyGroup.getMuscleDataList(), workoutsPerWeek, workoutDuration);
    }

    /**
     * Goes through muscles in importance order. For each one it splits the weekly sets over the
     * workouts, splits each workout's share into exercise slots, and adds the minutes spent to
     * that workout. It then re-sorts the workouts so the next muscle's largest share lands on the
     * least loaded workout.
     */
    private void assignSetsToWorkouts(List<WorkoutData> workoutDataList, List<MuscleData> muscleDataList,
                                      WorkoutsPerWeek workoutsPerWeek, WorkoutDuration workoutDuration) {
        // Works on a copy so the re-sorting never reorders the caller's list, whose order links
        // each WorkoutData to its Workout by index.
        List<WorkoutData> sortedWorkoutDataList = new ArrayList(workoutDataList);
        // Sorts the caller's muscle list in place, so the group's list order changes too.
        sortMusclesByImportance(muscleDataList);
        for (MuscleData muscleData : muscleDataList) {
            // Shares come largest first and may cover fewer workouts than are available; a muscle
            // with 0 sets gets an empty array and adds nothing.
            int[] workoutSets = splitSetsBetweenWorkouts(muscleData.getSets(), sortedWorkoutDataList.size());

            //distribute sets evenly for muscle for each workout
            for (int i = 0; i < workoutSets.length; i++) {
                WorkoutData workoutData = sortedWorkoutDataList.get(i);

                //split sets per workout to each exercise
                int[] exerciseSets = splitSetsBetweenExercises(workoutSets[i]);

                //distribute sets per exercise for each workout
                for (int j = 0; j < exerciseSets.length; j++) {
                    // One WorkoutMuscleData is one exercise slot; selectExercises later counts
                    // these slots to decide how many exercises to fetch.
                    workoutData.getWorkoutMuscleDataList().add(new WorkoutMuscleData(muscleData.getMuscle(), exerciseSets[j]));
                }

                // Minutes for this workout's share, costed like calculateSetsPerMuscle: per-set
                // minutes times the sets placed here.
                float maxSetsDuration = calculateTotalSetDuration(muscleData.getMuscle(), workoutsPerWeek, workoutDuration) * workoutSets[i];
                workoutData.addDuration(maxSetsDuration);
            }
            // Sorts ascending by accumulated minutes. Example: after chest adds 14 to workouts A
            // and B and 7 to C, C comes first, so back's largest share goes to C.
            sortWorkoutsByDuration(sortedWorkoutDataList);
        }
    }

    //sort muscles that are main muscles in desc order, and then accessory muscles in desc order
    private void sortMusclesByImportance(List<MuscleData> muscleDataList) {
        // The split point must be taken before sorting, since sorting happens separately on each
        // side of it.
        int accessoryMuscleStartIndex = getAccessoryMuscleStartIndex(muscleDataList);
        Comparator compareMusclesByScoreDesc = new Comparator<MuscleData>() {
            @Override
            public int compare(MuscleData muscleData1, MuscleData muscleData2) {
                return muscleData2.getMuscleImportanceLevel().getValue() - muscleData1.getMuscleImportanceLevel().getValue();
            }
        };

        Collections.sort(muscleDataList.subList(0, accessoryMuscleStartIndex), compareMusclesByScoreDesc);
        Collections.sort(muscleDataList.subList(accessoryMuscleStartIndex, muscleDataList.size()), compareMusclesByScoreDesc);
    }

    //Get index when main muscles are exhausted (accessory muscles start)
    private int getAccessoryMuscleStartIndex(List<MuscleData> muscleDataList) {
        for (int index = 0; index < muscleDataList.size(); index++) {
            MuscleData muscleData = muscleDataList.get(index);
            if (!isMainMuscle(muscleData.getMuscle()))
                return index;
        }
        return 0;
    }

    /**
     * Each pass re-sorts the groups into over-target and under-target lists and makes at most one
     * move. It ends when no move lowers the deviation. Every move removes a muscle from its
     * source's transferable list for good, so the number of passes is limited by the transferable
     * muscles.
     */
    private void transferMusclesToFitDuration(List<MuscleDataGroup> muscleDataGroupList) {
        boolean isTransferring = true;
        while (isTransferring) {
            List<MuscleDataGroup> workoutsThatAreTooFull = new ArrayList<MuscleDataGroup>();
            List<MuscleDataGroup> workoutsThatAreTooEmpty = new ArrayList<MuscleDataGroup>();

            for (MuscleDataGroup muscleDataGroup : muscleDataGroupList) {
                // A group exactly on target is in neither list, so it neither gives nor receives
                // muscles.
                float deviation = muscleDataGroup.getDuration() - muscleDataGroup.getExpectedDuration();
                if (deviation > 0) {
                    workoutsThatAreTooFull.add(muscleDataGroup);
                } else if (deviation < 0) {
                    workoutsThatAreTooEmpty.add(muscleDataGroup);
                }
            }

            // sort workouts by desc order for workoutsThatAreTooFull and asc order for workoutsThatAreTooEmpty
            sortMuscleDataGroupsByDuration(workoutsThatAreTooFull, false);
            // Fullest over-target groups are tried first, each against the emptiest under-target
            // groups first.
            sortMuscleDataGroupsByDuration(workoutsThatAreTooEmpty, true);

            // Returns after the first move so the next pass sees the updated durations.
            isTransferring = transferMuscleBetweenGroups(workoutsThatAreTooFull, workoutsThatAreTooEmpty);
        }
    }

    /**
     * Tries over-target and under-target pairs in sorted order and applies the first improving
     * move, not the best one over all pairs.
     */
    private boolean transferMuscleBetweenGroups(List<MuscleDataGroup> workoutsThatAreTooFull, List<MuscleDataGroup> workoutsThatAreTooEmpty) {
        for (MuscleDataGroup workoutThatIsTooFull : workoutsThatAreTooFull) {
            for (MuscleDataGroup workoutThatIsTooEmpty : workoutsThatAreTooEmpty) {
                MuscleData muscleDataToTransfer = findMuscleToTransfer(workoutThatIsTooFull, workoutThatIsTooEmpty);

                if (muscleDataToTransfer != null) {
                    transferMuscle(muscleDataToTransfer, workoutThatIsTooFull, workoutThatIsTooEmpty);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Accepts the first transferable muscle of group 1 whose move lowers the sum of both groups'
     * distances from target. Example: group 1 at 200 of 150 and group 2 at 100 of 150 give 100;
     * moving a 30-minute muscle gives 20 + 20 = 40 and is taken, while a 120-minute muscle gives
     * 70 + 70 = 140 and is not.
     */
    private MuscleData findMuscleToTransfer(MuscleDataGroup muscleDataGroup1, MuscleDataGroup muscleDataGroup2) {
        float duration1 = muscleDataGroup1.getDuration();
        float duration2 = muscleDataGroup2.getDuration();
        float oldDeviationTotal = Math.abs(duration1 - muscleDataGroup1.getExpectedDuration())
                + Math.abs(duration2 - muscleDataGroup2.getExpectedDuration());

        for(Muscle transferrableMuscle: muscleDataGroup1.getTransferableMuscles()) {
            // Not null, because a muscle is dropped from the transferable list together with its
            // MuscleData, so each transferable muscle is still in the group's own list.
            MuscleData muscleData = getMuscleData(muscleDataGroup1.getMuscleDataList(), transferrableMuscle);
            float newDuration1 = duration1 - muscleData.getDuration();
            float newDuration2 = duration2 + muscleData.getDuration();

            float newDeviationTotal = Math.abs(newDuration1 - muscleDataGroup1.getExpectedDuration())
                    + Math.abs(newDuration2 - muscleDataGroup2.getExpectedDuration());

            if (newDeviationTotal < oldDeviationTotal) {
                return muscleData;
            }
        }
        return null;
    }

    /**
     * Main muscles go to the front and accessory muscles to the end of the target list, which
     * keeps the main-first order that sortMusclesByImportance needs. The muscle is not added to
     * the target's transferable list, so it cannot move back.
     */
    private void transferMuscle(MuscleData muscleDataToTransfer, MuscleDataGroup transferFromGroup, MuscleDataGroup transferToGroup) {
        if (isMainMuscle(muscleDataToTransfer.getMuscle())) {
            transferToGroup.getMuscleDataList().add(0, muscleDataToTransfer);
        } else {
            transferToGroup.getMuscleDataList().add(muscleDataToTransfer);
        }
        transferFromGroup.getMuscleDataList().remove(muscleDataToTransfer);
        transferFromGroup.getTransferableMuscles().remove(muscleDataToTransfer.getMuscle());
    }

    /**
     * Uses the most workouts, up to workoutsRemaining, that still get at least 2 sets each on
     * average, and never fewer than one; shares are taken by ceiling, so they come largest first.
     * Examples with 3 workouts: 7 sets give [3, 2, 2], 5 sets drop to two workouts as [3, 2], and
     * 1 set gives [1].
     */
    private int[] splitSetsBetweenWorkouts(int setsToSplitBetweenWorkouts, int workoutsRemaining) {
        if (setsToSplitBetweenWorkouts == 0) {
            return new int[0];
        }

        int workoutCount = workoutsRemaining;
        while (workoutCount >= 1) {
            // The count-of-one case ensures a result for any positive number of sets, however
            // small.
            if ((workoutCount == 1) || (setsToSplitBetweenWorkouts / (double)workoutCount >= 2)) {
                int[] workoutSets = new int[workoutCount];
                int workoutsLeft = workoutCount;
                for (int i = 0; i < workoutCount; i++) {
                    workoutSets[i] = (int)Math.ceil(setsToSplitBetweenWorkouts / (double)workoutsLeft--);
                    setsToSplitBetweenWorkouts -= workoutSets[i];
                }
                return workoutSets;
            }
            workoutCount--;
        }
        return new int[0];
    }

    /**
     * Uses the fewest exercises that keep each at 4 sets or fewer on average, with shares taken by
     * ceiling. Example: 9 sets fail with 1 and 2 exercises (9 and 4.5) and give [3, 3, 3] with 3;
     * 10 sets give [4, 3, 3].
     */
    private int[] splitSetsBetweenExercises(int setsToSplitBetweenExercises) {
        int exerciseCount = 1;
        while (true) {
            //maximum of 4 sets per exercise
            if (setsToSplitBetweenExercises / (double)exerciseCount <= 4) {
                // Always reached for any non-negative input; 0 sets would give a single slot of 0.
                int[] exerciseSets = new int[exerciseCount];
                int exercisesLeft = exerciseCount;
                for (int i = 0; i < exerciseCount; i++) {
                    int maxSetsPerExercise = (int)Math.ceil(setsToSplitBetweenExercises / (double)exercisesLeft--);
                    exerciseSets[i] = maxSetsPerExercise;
                    setsToSplitBetweenExercises -= maxSetsPerExercise;
                }
                return exerciseSets;
            } else {
                exerciseCount++;
            }
        }
    }

    /**
     * Ascending by accumulated minutes; stable, so ties keep their current order.
     */
    private void sortWorkoutsByDuration(List<WorkoutData> workoutDataList) {
        Collections.sort(workoutDataList, new Comparator<WorkoutData>() {
            @Override
            public int compare(WorkoutData workoutData1, WorkoutData workoutData2) {
                return Float.compare(workoutData1.getDuration(), workoutData2.getDuration());
            }
        });
    }

    /**
     * Descending order puts the most overloaded group first; ascending puts the most underloaded
     * group first.
     */
    private void sortMuscleDataGroupsByDuration(List<MuscleDataGroup> muscleDataGroups, final boolean isAscendingOrder) {
        Collections.sort(muscleDataGroups, new Comparator<MuscleDataGroup>() {
            @Override
            public int compare(MuscleDataGroup muscleDataGroup1, MuscleDataGroup muscleDataGroup2) {
                if (isAscendingOrder) {
                    return Float.compare(muscleDataGroup1.getDuration(), muscleDataGroup2.getDuration());
                } else {
                    return Float.compare(muscleDataGroup2.getDuration(), muscleDataGroup1.getDuration());
                }
            }
        });
    }

    /**
     * Sums the stored minutes from calculateSetsPerMuscle, which already include set rounding.
     */
    private float calculateTotalDurationForMuscles(List<MuscleData> muscleDataList) {
        float totalDuration = 0;
        for (MuscleData muscleData : muscleDataList) {
            totalDuration += muscleData.getDuration();
        }
        return totalDuration;
    }

    /**
     * Keeps list order, so main muscles stay ahead of accessory ones.
     */
    private List<MuscleData> getUpperBodyMuscleDataList(List<MuscleData> muscleDataList) {
        List<MuscleData> upperBodyMuscleDataList = new ArrayList<MuscleData>();
        for (MuscleData muscleData : muscleDataList) {
            Muscle muscle = muscleData.getMuscle();
            if (isUpperBodyMuscle(muscle)) {
                upperBodyMuscleDataList.add(muscleData);
            }
        }
        return upperBodyMuscleDataList;
    }

    /**
     * Everything not upper body: LEGS, ABS, CALVES and GLUTES.
     */
    private List<MuscleData> getLowerBodyMuscleDataList(List<MuscleData> muscleDataList) {
        List<MuscleData> lowerBodyMuscleDataList = new ArrayList<MuscleData>();
        for (MuscleData muscleData : muscleDataList) {
            Muscle muscle = muscleData.getMuscle();
            if (!isUpperBodyMuscle(muscle)) {
                lowerBodyMuscleDataList.add(muscleData);
            }
        }
        return lowerBodyMuscleDataList;
    }

    private boolean isUpperBodyMuscle(Muscle muscle) {
        return muscle == Muscle.CHEST
                || muscle == Muscle.BACK
                || muscle == Muscle.SHOULDERS
                || muscle == Muscle.BICEPS
                || muscle == Muscle.TRICEPS
                || muscle == Muscle.FOREARMS;
    }

    /**
     * Chest, shoulders and triceps, in list order.
     */
    private List<MuscleData> getPushMuscleDataList(List<MuscleData> muscleDataList) {
        List<MuscleData> pushMuscleDataList = new ArrayList<MuscleData>();
        for (MuscleData muscleData : muscleDataList) {
            Muscle muscle = muscleData.getMuscle();
            if (isPushMuscle(muscle)) {
                pushMuscleDataList.add(muscleData);
            }
        }
        return pushMuscleDataList;
    }

    /**
     * Back, biceps and forearms, in list order.
     */
    private List<MuscleData> getPullMuscleDataList(List<MuscleData> muscleDataList) {
        List<MuscleData> pullMuscleDataList = new ArrayList<MuscleData>();
        for (MuscleData muscleData : muscleDataList) {
            Muscle muscle = muscleData.getMuscle();
            if (isPullMuscle(muscle)) {
                pullMuscleDataList.add(muscleData);
            }
        }
        return pullMuscleDataList;
    }

    /**
     * Whatever is neither push nor pull, that is LEGS, ABS, CALVES and GLUTES, so this matches the
     * lower-body list.
     */
    private List<MuscleData> getLegMuscleDataList(List<MuscleData> muscleDataList) {
        List<MuscleData> legMuscleDataList = new ArrayList<MuscleData>();
        for (MuscleData muscleData : muscleDataList) {
            Muscle muscle = muscleData.getMuscle();
            if (!isPushMuscle(muscle) && !isPullMuscle(muscle)) {
                legMuscleDataList.add(muscleData);
            }
        }
        return legMuscleDataList;
    }

    private boolean isPushMuscle(Muscle muscle) {
        return muscle == Muscle.CHEST
                || muscle == Muscle.SHOULDERS
                || muscle == Muscle.TRICEPS;
    }

    private boolean isPullMuscle(Muscle muscle) {
        return muscle == Muscle.BACK
                || muscle == Muscle.BICEPS
                || muscle == Muscle.FOREARMS;
    }

    /**
     * Keeps the workouts whose index ≡ start (mod interval). Example: six workouts with interval 3
     * and start 1 give indices 1 and 4.
     */
    private List<WorkoutData> filterWorkoutsByIndex(List<WorkoutData> workoutDataList, int interval, int start) {
        List<WorkoutData> workoutDataListResult = new ArrayList<WorkoutData>();
        for (int i = 0; i < workoutDataList.size(); i++) {
            if (i % interval == start) {
                workoutDataListResult.add(workoutDataList.get(i));
            }
        }
        return workoutDataListResult;
    }

    /**
     * Creates one empty Workout per week slot, keyed by a random UUID, in a single transaction;
     * the returned managed objects are filled in by later transactions in the same order as
     * workoutDataList.
     */
    private List<Workout> createWorkouts(final WorkoutsPerWeek workoutsPerWeek) {
        final List<Workout> workouts = new ArrayList<>();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (int i = 0; i < workoutsPerWeek.getValue(); i++) {
                    String workoutUUID = UUID.randomUUID().toString();
                    Workout workout = realm.createObject(Workout.class, workoutUUID);
                    workouts.add(workout);
                }
            }
        });
        return workouts;
    }

    /**
     * Builds one queue per muscle in the list. Each queue is as long as the number of slots that
     * muscle has across all workouts, which matches the number of polls addExercisesToWorkouts
     * makes for it.
     */
    private Map<Muscle, Queue<Exercise>> selectExercises(List<MuscleData> muscleDataList, List<WorkoutData> workoutDataList, ExperienceLevel experienceLevel, List<Equipment> equipment) {
        Map<Muscle, Queue<Exercise>> exerciseMap = new HashMap<Muscle, Queue<Exercise>>();

        for (MuscleData muscleData : muscleDataList) {
            Muscle muscle = muscleData.getMuscle();
            if (muscle.equals(Muscle.CHEST)) {
                exerciseMap.put(Muscle.CHEST, selectChestExercises(workoutDataList, experienceLevel, equipment));
            } else if (muscle.equals(Muscle.BACK)) {
                exerciseMap.put(Muscle.BACK, selectBackExercises(workoutDataList, experienceLevel, equipment));
            } else if (muscle.equals(Muscle.SHOULDERS)) {
                exerciseMap.put(Muscle.SHOULDERS, selectShoulderExercises(workoutDataList, experienceLevel, equipment));
            } else if (muscle.equals(Muscle.LEGS)) {
                exerciseMap.put(Muscle.LEGS, selectLegExercises(workoutDataList, experienceLevel, equipment));
            } else if (muscle.equals(Muscle.BICEPS)) {
                exerciseMap.put(Muscle.BICEPS, selectBicepExercises(workoutDataList, experienceLevel, equipment));
            } else if (muscle.equals(Muscle.TRICEPS)) {
                exerciseMap.put(Muscle.TRICEPS, selectTricepExercises(workoutDataList, experienceLevel, equipment));
            } else if (muscle.equals(Muscle.ABS)) {
                exerciseMap.put(Muscle.ABS, selectAbExercises(workoutDataList, experienceLevel, equipment));
            } else if (muscle.equals(Muscle.CALVES)) {
                exerciseMap.put(Muscle.CALVES, selectCalfExercises(workoutDataList, experienceLevel, equipment));
            } else if (muscle.equals(Muscle.GLUTES)) {
                exerciseMap.put(Muscle.GLUTES, selectGluteExercises(workoutDataList, experienceLevel, equipment));
            } else if (muscle.equals(Muscle.FOREARMS)) {
                exerciseMap.put(Muscle.FOREARMS, selectForearmExercises(workoutDataList, experienceLevel, equipment));
            }
        }
        return exerciseMap;
    }

    private Queue<Exercise> selectChestExercises(List<WorkoutData> workoutDataList, ExperienceLevel experienceLevel, List<Equipment> equipment) {
        Queue<Exercise> exerciseQueue = new LinkedList<>();
        int numberOfExercisesForMuscle = getNumberOfExercisesForMuscle(workoutDataList, Muscle.CHEST);
        for (int i = 0; i < numberOfExercisesForMuscle; i++) {
            Muscle region = CHEST_REGIONS[i % CHEST_REGIONS.length];
            // The first pass over the three chest regions asks for compound exercises; later picks
            // accept any mechanics type.
            MechanicsType mechanicsType = (i < CHEST_REGIONS.length) ? MechanicsType.COMPOUND : null;
            exerciseQueue.add(randomlySelectExercise(findAllExercises(Muscle.CHEST, equipment, region, null, exerciseQueue, mechanicsType, experienceLevel)));
        }
        return sortExercisesByMechanicsType(exerciseQueue);
    }

    private Queue<Exercise> selectBackExercises(List<WorkoutData> workoutDataList, ExperienceLevel experienceLevel, List<Equipment> equipment) {
        Queue<Exercise> exerciseQueue = new LinkedList<>();
        int numberOfExercisesForMuscle = getNumberOfExercisesForMuscle(workoutDataList, Muscle.BACK);
        for (int i = 0; i < numberOfExercisesForMuscle; i++) {
            Muscle region = BACK_REGIONS[i % BACK_REGIONS.length];
            // The region itself is the primary muscle group here, with no emphasis filter.
            exerciseQueue.add(randomlySelectExercise(findAllExercises(region, equipment, null, null, exerciseQueue, null, experienceLevel)));
        }
        return sortExercisesByMechanicsType(exerciseQueue);
    }

    private Queue<Exercise> selectShoulderExercises(List<WorkoutData> workoutDataList, ExperienceLevel experienceLevel, List<Equipment> equipment) {
        Queue<Exercise> exerciseQueue = new LinkedList<>();
        int numberOfExercisesForMuscle = getNumberOfExercisesForMuscle(workoutDataList, Muscle.SHOULDERS);
        for (int i = 0; i < numberOfExercisesForMuscle; i++) {
            Muscle region = SHOULDER_REGIONS[i % SHOULDER_REGIONS.length];
            // Only front deltoid picks are limited to compound exercises.
            MechanicsType mechanicsType = (region.equals(Muscle.FRONT_DELTOIDS)) ? MechanicsType.COMPOUND : null;
            exerciseQueue.add(randomlySelectExercise(findAllExercises(Muscle.SHOULDERS, equipment, region, null, exerciseQueue, mechanicsType, experienceLevel)));
        }
        return sortExercisesByMechanicsType(exerciseQueue);
    }

    private Queue<Exercise> selectLegExercises(List<WorkoutData> workoutDataList, ExperienceLevel experienceLevel, List<Equipment> equipment) {
        Queue<Exercise> exerciseQueue = new LinkedList<>();
        int numberOfExercisesForMuscle = getNumberOfExercisesForMuscle(workoutDataList, Muscle.LEGS);
        for (int i = 0; i < numberOfExercisesForMuscle; i++) {
            Muscle region = LEG_REGIONS[i % LEG_REGIONS.length];
            //quadriceps get compound exercises first; hamstrings alternate between compound and isolation
            MechanicsType mechanicsType = (region.equals(Muscle.QUADRICEPS)) ?
                    ((i < LEG_REGIONS.length * 2) ? MechanicsType.COMPOUND : null) :
                    ((i % (LEG_REGIONS.length * 2) == 1) ? MechanicsType.COMPOUND : MechanicsType.ISOLATION);
            exerciseQueue.add(randomlySelectExercise(findAllExercises(region, equipment, null, null, exerciseQueue, mechanicsType, experienceLevel)));
        }

        return sortExercisesByMechanicsType(exerciseQueue);
    }

    private Queue<Exercise> selectBicepExercises(List<WorkoutData> workoutDataList, ExperienceLevel experienceLevel, List<Equipment> equipment) {
        Queue<Exercise> exerciseQueue = new LinkedList<>();
        int numberOfExercisesForMuscle = getNumberOfExercisesForMuscle(workoutDataList, Muscle.BICEPS);
        for (int i = 0; i < numberOfExercisesForMuscle; i++) {
            // With a single biceps exercise no region is set.
            Muscle region = (numberOfExercisesForMuscle > 1) ? BICEP_REGIONS[i % BICEP_REGIONS.length] : null;
            // TRUE with a single exercise limits the query to exercises with no emphasized
            // regions; for the short head it also admits those exercises beside short-head ones.
            Boolean emphasizedRegionsEmpty = ((numberOfExercisesForMuscle == 1) || (region == Muscle.BICEPS_SHORT_HEAD)) ? Boolean.TRUE : null;
            exerciseQueue.add(randomlySelectExercise(findAllExercises(Muscle.BICEPS, equipment, region, emphasizedRegionsEmpty, exerciseQueue, null, experienceLevel)));
        }
        return sortExercisesByMechanicsType(exerciseQueue);
    }

    private Queue<Exercise> selectTricepExercises(List<WorkoutData> workoutDataList, ExperienceLevel experienceLevel, List<Equipment> equipment) {
        Queue<Exercise> exerciseQueue = new LinkedList<>();
        int numberOfExercisesForMuscle = getNumberOfExercisesForMuscle(workoutDataList, Muscle.TRICEPS);
        for (int i = 0; i < numberOfExercisesForMuscle; i++) {
            // Several exercises cycle through both heads; a single one draws a head at random.
            Muscle region = (numberOfExercisesForMuscle > 1) ? TRICEP_REGIONS[i % TRICEP_REGIONS.length] : randomlySelectMuscleRegion(TRICEP_REGIONS);
            // Lateral head also accepts exercises without emphasized regions
            Boolean emphasizedRegionsEmpty = (region == Muscle.TRICEPS_LATERAL_HEAD) ? Boolean.TRUE : null;
            exerciseQueue.add(randomlySelectExercise(findAllExercises(Muscle.TRICEPS, equipment, region, emphasizedRegionsEmpty, exerciseQueue, null, experienceLevel)));
        }
        return sortExercisesByMechanicsType(exerciseQueue);
    }

    private Queue<Exercise> selectAbExercises(List<WorkoutData> workoutDataList, ExperienceLevel experienceLevel, List<Equipment> equipment) {
        Queue<Exercise> exerciseQueue = new LinkedList<>();
        int numberOfExercisesForMuscle = getNumberOfExercisesForMuscle(workoutDataList, Muscle.ABS);
        for (int i = 0; i < numberOfExercisesForMuscle; i++) {
            // A single ab exercise draws one region at random rather than always taking UPPER_ABS.
            Muscle region = (numberOfExercisesForMuscle > 1) ? AB_REGIONS[i % AB_REGIONS.length] : randomlySelectMuscleRegion(AB_REGIONS);
            // Upper abs also accept exercises without emphasized regions
            Boolean emphasizedRegionsEmpty = (region == Muscle.UPPER_ABS) ? Boolean.TRUE : null;
            exerciseQueue.add(randomlySelectExercise(findAllExercises(Muscle.ABS, equipment, region, emphasizedRegionsEmpty, exerciseQueue, null, experienceLevel)));
        }
        return sortExercisesByMechanicsType(exerciseQueue);
    }

    private Queue<Exercise> selectCalfExercises(List<WorkoutData> workoutDataList, ExperienceLevel experienceLevel, List<Equipment> equipment) {
        Queue<Exercise> exerciseQueue = new LinkedList<>();
        int numberOfExercisesForMuscle = getNumberOfExercisesForMuscle(workoutDataList, Muscle.CALVES);
        for (int i = 0; i < numberOfExercisesForMuscle; i++) {
            Muscle region = CALF_REGIONS[i % CALF_REGIONS.length];
            // Both calf heads are queried as emphasized regions under CALVES, one per exercise in
            // turn.
            exerciseQueue.add(randomlySelectExercise(findAllExercises(Muscle.CALVES, equipment, region, null, exerciseQueue, null, experienceLevel)));
        }
        return sortExercisesByMechanicsType(exerciseQueue);
    }

    private Queue<Exercise> selectGluteExercises(List<WorkoutData> workoutDataList, ExperienceLevel experienceLevel, List<Equipment> equipment) {
        Queue<Exercise> exerciseQueue = new LinkedList<>();
        int numberOfExercisesForMuscle = getNumberOfExercisesForMuscle(workoutDataList, Muscle.GLUTES);
        for (int i = 0; i < numberOfExercisesForMuscle; i++) {
            Muscle region = GLUTE_REGIONS[i % GLUTE_REGIONS.length];
            // Queried as the primary group with no emphasis or mechanics filter, so only rating,
            // experience level and equipment narrow the choice.
            exerciseQueue.add(randomlySelectExercise(findAllExercises(region, equipment, null, null, exerciseQueue, null, experienceLevel)));
        }
        return sortExercisesByMechanicsType(exerciseQueue);
    }

    private Queue<Exercise> selectForearmExercises(List<WorkoutData> workoutDataList, ExperienceLevel experienceLevel, List<Equipment> equipment) {
        Queue<Exercise> exerciseQueue = new LinkedList<>();
        int numberOfExercisesForMuscle = getNumberOfExercisesForMuscle(workoutDataList, Muscle.FOREARMS);
        for (int i = 0; i < numberOfExercisesForMuscle; i++) {
            // Forearm picks follow the same single-exercise random rule as triceps and abs, with
            // no mechanics filter.
            Muscle region = (numberOfExercisesForMuscle > 1) ? FOREARM_REGIONS[i % FOREARM_REGIONS.length] : randomlySelectMuscleRegion(FOREARM_REGIONS);
            exerciseQueue.add(randomlySelectExercise(findAllExercises(Muscle.FOREARMS, equipment, region, null, exerciseQueue, null, experienceLevel)));
        }
        return sortExercisesByMechanicsType(exerciseQueue);
    }

    /**
     * Counts every slot for the muscle across all workouts; a muscle with 0 sets has no slots and
     * gets an empty queue.
     */
    private int getNumberOfExercisesForMuscle(List<WorkoutData> workoutDataList, Muscle muscle) {
        int numberOfExercisesForMuscle = 0;
        for (WorkoutData workoutData : workoutDataList) {
            for (WorkoutMuscleData workoutMuscleData : workoutData.getWorkoutMuscleDataList()) {
                if (workoutMuscleData.getMuscle().equals(muscle)) {
                    numberOfExercisesForMuscle++;
                }
            }
        }
        return numberOfExercisesForMuscle;
    }

    /**
     * Searches up to 12 times, relaxing the filters step by step, and returns the first non-empty
     * result. Emphasis and mechanics filters drop out in stages while the minimum rating cycles
     * through 4, 3 and 2. The primary-group match, the exclusion of exercises already queued and
     * the experience cap hold on every level.
     */
    private List<Exercise> findAllExercises(Muscle primaryMuscleGroup, List<Equipment> equipment, Muscle emphasizedRegion, Boolean emphasizedRegionsEmpty, Queue<Exercise> exerciseQueue, MechanicsType mechanicsType, ExperienceLevel experienceLevel) {
        // Level mod 3 indexes this array, so each stage of filters is tried at 4, then 3, then 2
        // stars.
        ExerciseRating[] exerciseRatings = new ExerciseRating[]{ExerciseRating.FOUR, ExerciseRating.THREE, ExerciseRating.TWO};
        List<String> ownedEquipmentIds = new ArrayList<>();
        // Collected once, because the equipment check below runs for every candidate on every
        // level.
        for (Equipment owned : equipment) {
            ownedEquipmentIds.add(owned.getId());
        }
        // 3 ratings × 4 filter stages = 12 levels, 0 to 11.
        for (int level = 0; level < exerciseRatings.length * 4; level++) {
            RealmQuery<Exercise> query = realm.where(Exercise.class)
                    .equalTo("primaryMuscleGroups.name", primaryMuscleGroup.toString());
            for (Exercise exercise : exerciseQueue) {
                // One condition per queued exercise keeps a muscle's picks distinct while enough
                // candidates exist.
                query.notEqualTo("id", exercise.getId());
            }
            if (experienceLevel != null) {
                // Keeps exercises whose level value is at or below the user's; a null level skips
                // the cap.
                query.lessThanOrEqualTo("experienceLevel", experienceLevel.getValue());
            }
            //The minimum rating cycles through 4, 3 and 2 stars on each level
            //Levels 0 - 2 = emphasis and mechanics type
            //Levels 3 - 5 = emphasis only
            //Levels 6 - 8 = mechanics type only
            //Levels 9 - 11 = neither emphasis nor mechanics type
            query.greaterThanOrEqualTo("rating", exerciseRatings[level % exerciseRatings.length].getValue());

            // Levels 0–2 and 6–8, and only when a mechanics type was asked for.
            if ((level < 3 || (level > 5 && level < 9)) && mechanicsType != null) {
                query.equalTo("mechanicsType", mechanicsType.toString());
            }
            // Levels 0–5 only; the group keeps the region test and the empty-regions test as one
            // unit.
            if (level < 6) {
                query.beginGroup();

                if (emphasizedRegion != null) {
                    query.equalTo("emphasizedRegions.name", emphasizedRegion.toString());
                }

                // The or joins the two tests only when both are present, so a region alone or an
                // empty-regions test alone is never or-ed with nothing.
                if (emphasizedRegion != null && emphasizedRegionsEmpty != null) {
                    query.or();
                }

                if (emphasizedRegionsEmpty != null) {
                    // Select exercises with empty emphasized regions
                    // or exercises with at least one emphasized region
                    if (emphasizedRegionsEmpty) {
                        query.isEmpty("emphasizedRegions");
                    } else {
                        query.isNotEmpty("emphasizedRegions");
                    }
                }

                query.endGroup();
            }
            // Keeps only exercises whose required equipment the user owns.
            List<Exercise> exercises = new ArrayList<>();
            // Equipment is checked in Java after the query because it compares a set of required
            // ids, not a single field.
            for (Exercise exercise : query.findAll()) {
                List<String> requiredIds = new ArrayList<>();
                for (Equipment required : exercise.getEquipmentRequired()) {
                    requiredIds.add(required.getId());
                }
                // An exercise with no required equipment always passes.
                if (ownedEquipmentIds.containsAll(requiredIds)) {
                    exercises.add(exercise);
                }
            }
            if (!exercises.isEmpty()) {
                return exercises;
            }
        }
        // Reached only when all 12 levels come up empty; this last query drops the exclusions,
        // rating, experience and equipment filters.
        RealmQuery<Exercise> query = realm.where(Exercise.class)
                .equalTo("primaryMuscleGroups.name", primaryMuscleGroup.toString());
        return query.findAll();
    }

    /**
     * nextInt throws IllegalArgumentException on an empty list, so the list must hold at least one
     * exercise.
     */
    private Exercise randomlySelectExercise(List<Exercise> exercises) {
        return exercises.get(new Random().nextInt(exercises.size()));
    }

    /**
     * Uniform pick from the array; a value listed twice is twice as likely.
     */
    private Muscle randomlySelectMuscleRegion(Muscle[] muscleRegions) {
        return muscleRegions[new Random().nextInt(muscleRegions.length)];
    }

    /**
     * Puts compound exercises first and isolation ones after, each in queue order; only exercises
     * whose type is COMPOUND or ISOLATION end up in the result.
     */
    private Queue<Exercise> sortExercisesByMechanicsType(Queue<Exercise> exercises) {
        Queue<Exercise> compoundExercises = new LinkedList<Exercise>();
        for (Exercise exercise : exercises) {
            if (exercise.getMechanicsType() != null && exercise.getMechanicsType().equals(MechanicsType.COMPOUND)) {
                compoundExercises.add(exercise);
            }
        }

        for (Exercise exercise : exercises) {
            if (exercise.getMechanicsType() != null && exercise.getMechanicsType().equals(MechanicsType.ISOLATION)) {
                compoundExercises.add(exercise);
            }
        }

        return compoundExercises;
    }

    /**
     * Fills workouts round-robin by slot index: pass k adds the k-th slot of every workout that
     * has one, so each workout's exercises follow its slot order while the queues are shared
     * across workouts. Compound exercises, first in each queue, go to the earliest slots polled.
     */
    private void addExercisesToWorkouts(List<WorkoutData> workoutDataList, Map<Muscle, Queue<Exercise>> exerciseMap,
                                        List<Workout> workouts, MainGoal fitnessGoal,
                                        WorkoutsPerWeek workoutsPerWeek, WorkoutDuration workoutDuration) {
        boolean remainingExercises = true;
        int exerciseCount = 0;

        //Assign exercises evenly across muscles for each workout
        while (remainingExercises) {
            remainingExercises = false;
            for (int workoutIndex = 0; workoutIndex < workoutDataList.size(); workoutIndex++) {
                List<WorkoutMuscleData> workoutMuscleDataList = workoutDataList.get(workoutIndex).getWorkoutMuscleDataList();
                // A workout with fewer slots is skipped in later passes, while longer ones keep
                // filling.
                if (exerciseCount < workoutMuscleDataList.size()) {
                    WorkoutMuscleData workoutMuscleData = workoutMuscleDataList.get(exerciseCount);
                    Queue<Exercise> exercises = exerciseMap.get(workoutMuscleData.getMuscle());
                    // poll gives null once the muscle's queue is used up; that slot gets no
                    // exercise, but the pass still counts as active.
                    Exercise exercise = exercises.poll();

                    if (exercise != null) {
                        addExerciseToWorkout(workouts.get(workoutIndex),
                                exercise,
                                workoutMuscleData.getSets(),
                                fitnessGoal,
                                workoutsPerWeek,
                                workoutDuration);
                    }

                    // Set whenever any workout still had a slot this pass; the loop ends after the
                    // first pass where none did.
                    remainingExercises = true;
                }
            }
            // Moves to the next slot index for all workouts together.
            exerciseCount++;
        }
    }

    /**
     * Writes one WorkoutExercise with its sets in its own transaction and appends it to the
     * workout.
     */
    private void addExerciseToWorkout(final Workout workout, final Exercise exercise, final int sets,
                                      final MainGoal fitnessGoal,
                                      final WorkoutsPerWeek workoutsPerWeek, final WorkoutDuration workoutDuration) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                String workoutExerciseUUID = UUID.randomUUID().toString();
                WorkoutExercise workoutExercise = realm.createObject(WorkoutExercise.class, workoutExerciseUUID);
                // Positions are 1-based and follow the order in which exercises are appended.
                workoutExercise.setPosition(workout.getExerciseList().size() + 1);
                workoutExercise.setType(ExerciseType.EXERCISE);
                workoutExercise.setExercise(exercise);

                // Rep range, rest and duration are the same for every set of this exercise.
                long setDuration = getWorkoutExerciseSetDuration();
                int minReps = getWorkoutExerciseSetMinReps(fitnessGoal, exercise);
                int maxReps = getWorkoutExerciseSetMaxReps(fitnessGoal, exercise);
                int restTime = getWorkoutExerciseSetRestTime(exercise, workoutsPerWeek, workoutDuration);
                for (int i = 0; i < sets; i++) {
                    String workoutExerciseSetUUID = UUID.randomUUID().toString();
                    WorkoutExerciseSet workoutExerciseSet = realm.createObject(WorkoutExerciseSet.class, workoutExerciseSetUUID);
                    workoutExerciseSet.setSet(i + 1);

                    // Time-based exercises get a fixed duration instead of a rep range.
                    if (exercise.isTimeBased()) {
                        workoutExerciseSet.setDuration(setDuration);
                    } else {
                        workoutExerciseSet.setMinReps(minReps);
                        workoutExerciseSet.setMaxReps(maxReps);
                    }

                    // Every set, timed or not, gets the same rest in seconds.
                    workoutExerciseSet.setRestTime(restTime);
                    workoutExercise.getWorkoutExerciseSets().add(workoutExerciseSet);
                }
                workout.getExerciseList().add(workoutExercise);
            }
        });
    }

    private long getWorkoutExerciseSetDuration() {
        // 30 seconds as milliseconds, i.e. 30000.
        return TimeUnit.SECONDS.toMillis(30);
    }

    private int getWorkoutExerciseSetMinReps(MainGoal fitnessGoal, Exercise exercise) {
        // Exercises rated 2 or lower get the wide 6–20 range whatever the goal; a null rating
        // skips this check.
        if (exercise.getRating() != null && exercise.getRating().getValue() <= ExerciseRating.TWO.getValue()) {
            return 6;
        } else if (fitnessGoal == MainGoal.GAIN_STRENGTH) {
            // For strength, compound exercises get 4–6 reps and others 8–12; with any other goal
            // both get 8–12.
            return (exercise.getMechanicsType() == MechanicsType.COMPOUND) ? 4 : 8;
        } else {
            return (exercise.getMechanicsType() == MechanicsType.COMPOUND) ? 8 : 8;
        }
    }

    private int getWorkoutExerciseSetMaxReps(MainGoal fitnessGoal, Exercise exercise) {
        // Upper bound that pairs with the minimum above: 20, 6 or 12.
        if (exercise.getRating() != null && exercise.getRating().getValue() <= ExerciseRating.TWO.getValue()) {
            return 20;
        } else if (fitnessGoal == MainGoal.GAIN_STRENGTH) {
            return (exercise.getMechanicsType() == MechanicsType.COMPOUND) ? 6 : 12;
        } else {
            return (exercise.getMechanicsType() == MechanicsType.COMPOUND) ? 12 : 12;
        }
    }

    //Get rest time for each exercise in seconds
    private int getWorkoutExerciseSetRestTime(Exercise exercise, WorkoutsPerWeek workoutsPerWeek, WorkoutDuration workoutDuration) {
        // Same weekly-minute tiers as getRestTime, but keyed on the exercise's mechanics type and
        // given in seconds: compound 150, 120 or 90; others 90, 60 or 60.
        int restTime;
        int workoutDurationTotal = workoutsPerWeek.getValue() * workoutDuration.getValue();
        if (workoutDurationTotal >= 180) {
            //user has 180 minutes or more per week (i.e. 3 times for 60 minutes or 4 times for 45 minutes)
            if (exercise.getMechanicsType() == MechanicsType.COMPOUND) {
                restTime = 150;
            } else {
                restTime = 90;
            }
        } else if (workoutDurationTotal >= 135) {
            //user has between 135 and 179 minutes per week (i.e. 3 times 45 minutes)
            if (exercise.getMechanicsType() == MechanicsType.COMPOUND) {
                restTime = 120;
            } else {
                restTime = 60;
            }
        } else {
            //user has less than 135 minutes per week
            if (exercise.getMechanicsType() == MechanicsType.COMPOUND) {
                restTime = 90;
            } else {
                restTime = 60;
            }
        }

        return restTime;
    }

    /**
     * One transaction renames every workout with a name the view builds from the workout's
     * exercises.
     */
    private void addWorkoutNames(final List<Workout> workouts) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (Workout workout : workouts) {
                    String name = coachAssessmentLoadingView.getPrimaryMusclesUsedInWorkout(workout);
                    workout.setName(name);
                }
            }
        });
    }

    /**
     * Creates a schedule of ten weeks, each holding one CoachWorkout per workout in list order.
     */
    private CoachSchedule createCoachSchedule(final List<Workout> workouts) {
        final String coachScheduleUUID = UUID.randomUUID().toString();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                CoachSchedule coachSchedule = realm.createObject(CoachSchedule.class, coachScheduleUUID);
                // All ten weeks point at the same Workout objects, so changing a Workout changes
                // it in every week.
                for (int i = 0; i < 10; i++) {
                    String coachWeekUUID = UUID.randomUUID().toString();
                    CoachWeek coachWeek = realm.createObject(CoachWeek.class, coachWeekUUID);
                    for (Workout workout : workouts) {
                        String coachWorkoutUUID = UUID.randomUUID().toString();
                        CoachWorkout coachWorkout = realm.createObject(CoachWorkout.class, coachWorkoutUUID);
                        coachWorkout.setWorkout(workout);

                        coachWeek.getCoachWorkouts().add(coachWorkout);
                    }
                    coachSchedule.getCoachWeeks().add(coachWeek);
                }
                // Start date is the current time in epoch milliseconds.
                coachSchedule.setStartDate(System.currentTimeMillis());
            }
        });

        // Queried again by id after the transaction so the caller gets a managed schedule from
        // this Realm.
        CoachSchedule coachSchedule = realm.where(CoachSchedule.class)
                .equalTo("id", coachScheduleUUID)
                .findFirst();

        return coachSchedule;
    }

    /**
     * Links the schedule to the assessment in its own transaction; the assessment must be a
     * managed object of this Realm.
     */
    private void addScheduleToCoachAssessment(final CoachAssessment coachAssessment, final CoachSchedule coachSchedule) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                coachAssessment.setCoachSchedule(coachSchedule);
            }
        });
    }

    private void addCoachAssessmentToUserPreferences(final CoachAssessment coachAssessment) {
        // Takes the first UserPreferences record; the transaction below expects at least one to
        // exist.
        final UserPreferences userPreferences = realm.where(UserPreferences.class)
                .findFirst();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                userPreferences.setCurrentCoachAssessment(coachAssessment);
            }
        });
    }
}
