/*
 * Backs an exercise-picking screen with queries and writes against a Realm database. The calls
 * must come in this order: create opens the Realm, start loads the entity named by entityId for
 * the current mode and shows the first lists, and destroy closes the Realm. The filter fields
 * (search text, muscle, equipment, flexibility) feed buildExerciseQuery, and filterExercises
 * pushes the recent, similar and remaining lists to the view. What a selection does depends on
 * mode. STATISTICS writes each pick at once, and the replace modes write the pick and close the
 * view. WORKOUT and WORKOUT_SESSION only collect picks in selectedExercises until
 * addSelectedExercises or addSelectedSuperset writes them in one transaction.
 */
package unnamed;

import com.ralnevik.workoutapp.common.data.local.model.Exercise;
import com.ralnevik.workoutapp.common.data.local.model.MuscleGroup;
import com.ralnevik.workoutapp.common.data.local.model.StatisticsExercise;
import com.ralnevik.workoutapp.common.data.local.model.UserPreferences;
import com.ralnevik.workoutapp.common.data.local.model.Workout;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutExercise;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutExerciseSet;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSession;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSessionExercise;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSessionSet;
import com.ralnevik.workoutapp.common.domain.model.ExerciseCategory;
import com.ralnevik.workoutapp.common.domain.model.ExerciseType;
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;
import com.ralnevik.workoutapp.common.domain.model.Modality;
import com.ralnevik.workoutapp.common.domain.model.Muscle;
import com.ralnevik.workoutapp.data.model.EquipmentOption;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

public class ExercisePickerPresenterImpl implements ExercisesContractPresenter {
    /**
     * Id of the Workout, WorkoutSession, WorkoutExercise or WorkoutSessionExercise that start
     * looks up, chosen by mode; the STATISTICS branch does not read it.
     */
    public final String entityId;

    public final ExercisePickerMode mode;
    public final ExercisesContractView view;
    public final SettingsRepository unitSettings;
    public final JsonSink analytics;

    /**
     * Null until create runs; every query and transaction below goes through it, so create must
     * come before start or any filter call.
     */
    public Realm realm;
    /**
     * Keyed by exercise id, so picking the same exercise twice keeps one entry. A LinkedHashMap
     * keeps the first-insertion order, and the add methods turn that order into positions.
     */
    public LinkedHashMap<String, Exercise> selectedExercises = new LinkedHashMap<>();

    /**
     * Each of these four is filled by start only in its own mode and stays null in the others;
     * userPreferences is loaded in every mode.
     */
    public Workout workout;
    public WorkoutSession workoutSession;
    public WorkoutExercise workoutExercise;
    public WorkoutSessionExercise workoutSessionExercise;
    public UserPreferences userPreferences;

    /**
     * Starts empty so filterExercises can call isEmpty on it; filterBySearchText also treats null
     * or blank text as no search.
     */
    public String searchText = "";
    public Muscle muscle;
    public boolean flexibilityOnly;
    public EquipmentOption equipmentOption;
    /**
     * Set through setScrollToExerciseId and only passed on to view.showExercises at the next
     * filterExercises.
     */
    public String pageSource;

    public ExercisePickerPresenterImpl(
            String entityId,
            ExercisePickerMode mode,
            ExercisesContractView view,
            SettingsRepository unitSettings,
            JsonSink analytics) {
        this.entityId = entityId;
        this.mode = mode;
        this.view = view;
        // The view gets the presenter before unitSettings and analytics are assigned, so
        // setPresenter must not call back into code that uses them.
        this.view.setPresenter(this);
        this.unitSettings = unitSettings;
        this.analytics = analytics;
    }

    /*
    LIFECYCLE
     */

    @Override
    public void create() {
        realm = Realm.getDefaultInstance();
    }

    @Override
    public void start() {
        // userPreferences is read first because the STATISTICS branch iterates it, and
        // queryRecentExercises and the add methods read it later.
        userPreferences = realm.where(UserPreferences.class).findFirst();
        if (mode == ExercisePickerMode.WORKOUT) {
            workout = realm.where(Workout.class).equalTo("id", entityId).findFirst();
        } else if (mode == ExercisePickerMode.WORKOUT_SESSION) {
            workoutSession = realm.where(WorkoutSession.class).equalTo("id", entityId).findFirst();
        } else if (mode == ExercisePickerMode.STATISTICS) {
            for (StatisticsExercise statisticsExercise : userPreferences.getStatisticsExercises()) {
                // Marks the exercises already in statistics as selected, so the view shows them
                // ticked; duplicate exercise ids collapse into one map entry.
                selectedExercises.put(statisticsExercise.getExercise().getId(), statisticsExercise.getExercise());
            }
        } else if (mode == ExercisePickerMode.REPLACE_WORKOUT_EXERCISE) {
            workoutExercise = realm.where(WorkoutExercise.class).equalTo("id", entityId).findFirst();
        } else if (mode == ExercisePickerMode.REPLACE_WORKOUT_SESSION_EXERCISE) {
            workoutSessionExercise = realm.where(WorkoutSessionExercise.class).equalTo("id", entityId).findFirst();
        }
        filterExercises();
        view.showSelectedCount(selectedExercises.size());
    }

    @Override
    public void destroy() {
        // Managed objects held in the fields, such as workout or userPreferences, come from this
        // Realm and cannot be used after it is closed.
        realm.close();
    }

    /*
    INTERACTOR
     */

    @Override
    public void setSearchText(String searchText) {
        // Only stores the text; the list is not refreshed until filterExercises is called.
        this.searchText = searchText;
    }

    @Override
    public String getSearchText() {
        return this.searchText;
    }

    @Override
    public void setMuscle(Muscle muscle) {
        // Updates the view's filter display but does not run a new query; the caller must call
        // filterExercises.
        this.muscle = muscle;
        view.showMuscle(muscle);
    }

    @Override
    public Muscle getMuscleFilter() {
        return muscle;
    }

    @Override
    public void setEquipmentOption(EquipmentOption equipmentOption) {
        this.equipmentOption = equipmentOption;
        view.showEquipmentOption(equipmentOption);
    }

    @Override
    public EquipmentOption getEquipmentFilter() {
        return equipmentOption;
    }

    @Override
    public void setFlexibilityOnly(boolean flexibilityOnly) {
        this.flexibilityOnly = flexibilityOnly;
        view.showFlexibilityOnly(flexibilityOnly);
    }

    @Override
    public void clearFilters() {
        // Goes through the setters so the view's muscle, equipment and flexibility controls reset.
        // setSearchText does not notify the view, so the text is pushed separately below, and the
        // lists still need a filterExercises call.
        setSearchText("");
        setMuscle(null);
        setEquipmentOption(null);
        setFlexibilityOnly(false);
        view.showSearchText(searchText);
    }

    @Override
    public void filterExercises() {
        // Recent exercises appear only when no filter at all is active. For example, typing any
        // search text or ticking flexibility makes this list empty.
        List<Exercise> recentExercises = searchText.isEmpty() && muscle == null && equipmentOption == null && !flexibilityOnly
                ? queryRecentExercises()
                : Collections.emptyList();
        List<Exercise> similarExercises = getSimilarExercises();
        // The main list leaves out every exercise already shown as similar, plus the one being
        // replaced, so no exercise appears twice on screen.
        List<Exercise> exercises = filterByIds(similarExercises);
        view.showExercises(recentExercises, similarExercises, exercises, selectedExercises, searchText, pageSource);
    }

    @Override
    public void selectExercise(Exercise exercise) {
        // Stored before the mode check so every mode tracks the pick, even the replace modes that
        // close straight away.
        selectedExercises.put(exercise.getId(), exercise);
        if (mode == ExercisePickerMode.STATISTICS) {
            addToStatistics(userPreferences, exercise);
            view.showAddedToStatistics();
            analytics.logEvent("EXERCISES_ADDED_TO_STATISTICS");
        } else if (mode == ExercisePickerMode.REPLACE_WORKOUT_EXERCISE) {
            // In the replace modes the choice is final: the entity is rewritten, the exercise goes
            // into the recent list, and the view closes.
            replaceWorkoutExercise(workoutExercise, exercise);
            updateRecentExercises(Collections.singletonList(exercise));
            view.close();
            analytics.logEvent("EXERCISES_REPLACE_WORKOUT_EXERCISE");
        } else if (mode == ExercisePickerMode.REPLACE_WORKOUT_SESSION_EXERCISE) {
            replaceWorkoutSessionExercise(workoutSessionExercise, exercise);
            updateRecentExercises(Collections.singletonList(exercise));
            view.close();
            analytics.logEvent("EXERCISES_REPLACE_WORKOUT_SESSION_EXERCISE");
        } else {
            // WORKOUT and WORKOUT_SESSION write nothing here; the picks wait in selectedExercises
            // for addSelectedExercises or addSelectedSuperset.
            view.showSelectedCount(selectedExercises.size());
        }
    }

    @Override
    public void deselectExercise(Exercise exercise) {
        selectedExercises.remove(exercise.getId());
        if (mode == ExercisePickerMode.STATISTICS) {
            // Mirrors selectExercise: in STATISTICS mode the stored entry is deleted at once, and
            // the other modes only update the count.
            removeFromStatistics(userPreferences, exercise);
            view.showRemovedFromStatistics();
            analytics.logEvent("EXERCISES_REMOVED_FROM_STATISTICS");
        } else {
            view.showSelectedCount(selectedExercises.size());
        }
    }

    @Override
    public void addSelectedExercises() {
        // Nothing is written to a workout in the other modes, yet the selection is still recorded
        // as recent below. The selection is not cleared afterwards.
        if (mode == ExercisePickerMode.WORKOUT) {
            addWorkoutExercises();
            analytics.logEvent("EXERCISES_ADD_EXERCISES_CLICKED");
        } else if (mode == ExercisePickerMode.WORKOUT_SESSION) {
            addWorkoutSessionExercises();
            analytics.logEvent("EXERCISES_WORKOUT_SESSION_ADD_EXERCISES_CLICKED");
        }
        updateRecentExercises(selectedExercises.values());
    }

    @Override
    public void addSelectedSuperset() {
        if (mode == ExercisePickerMode.WORKOUT) {
            addSuperset();
            analytics.logEvent("EXERCISES_ADD_SUPERSET_CLICKED");
        } else if (mode == ExercisePickerMode.WORKOUT_SESSION) {
            addWorkoutSessionSuperset();
            analytics.logEvent("EXERCISES_WORKOUT_SESSION_ADD_SUPERSET_CLICKED");
        }
        updateRecentExercises(selectedExercises.values());
    }

    @Override
    public void setScrollToExerciseId(String pageSource) {
        // Stores the value in pageSource, which filterExercises hands to the view.
        this.pageSource = pageSource;
    }

    @Override
    public void selectExerciseById(String exerciseId) {
        // The id must exist, because findFirst yields null when nothing matches and selectExercise
        // calls getId on its argument.
        Exercise exercise = realm.where(Exercise.class).equalTo("id", exerciseId).findFirst();
        selectExercise(exercise);
    }

    /**
     * All selected exercises are written in one transaction, in selection order. Each position is
     * the list size plus one, and each add grows the list. For example, a workout holding 3 items
     * that gets two exercises gives them positions 4 and 5.
     */
    public final void addWorkoutExercises() {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (Exercise exercise : selectedExercises.values()) {
                    WorkoutExercise workoutExercise = realm.createObject(WorkoutExercise.class, UUID.randomUUID().toString());
                    workoutExercise.setPosition(workout.getExerciseList().size() + 1);
                    workoutExercise.setType(ExerciseType.EXERCISE);
                    workoutExercise.setExercise(exercise);
                    // Cardio and stretch exercises get a single set; any other exercise gets the
                    // user's default set count, numbered from 1, each set with the default rest
                    // time.
                    int sets = exercise.isCardio() || exercise.isStretch() ? 1 : unitSettings.getDefaultSets();
                    for (int i = 0; i < sets; i++) {
                        WorkoutExerciseSet workoutExerciseSet = realm.createObject(WorkoutExerciseSet.class, UUID.randomUUID().toString());
                        workoutExerciseSet.setSet(i + 1);
                        workoutExerciseSet.setRestTime(userPreferences.getDefaultRestTime());
                        workoutExercise.getWorkoutExerciseSets().add(workoutExerciseSet);
                    }
                    workout.getExerciseList().add(workoutExercise);
                }
            }
        });
    }

    /**
     * Unlike the workout version, every exercise gets exactly one set, whatever its type, with the
     * measurement unit taken from the user's weight and distance units. The session's modified
     * date is stamped on each pass, so the last stamp stands.
     */
    public final void addWorkoutSessionExercises() {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (Exercise exercise : selectedExercises.values()) {
                    WorkoutSessionExercise workoutSessionExercise = realm.createObject(WorkoutSessionExercise.class, UUID.randomUUID().toString());
                    workoutSessionExercise.setPosition(workoutSession.getWorkoutSessionExercises().size() + 1);
                    workoutSessionExercise.setType(ExerciseType.EXERCISE);
                    workoutSessionExercise.setExercise(exercise);
                    workoutSession.getWorkoutSessionExercises().add(workoutSessionExercise);
                    WorkoutSessionSet workoutSessionSet = realm.createObject(WorkoutSessionSet.class, UUID.randomUUID().toString());
                    workoutSessionSet.setSet(1);
                    workoutSessionSet.setRestTime(userPreferences.getDefaultRestTime());
                    workoutSessionSet.setMeasurementUnit(measurementUnitFor(exercise));
                    workoutSessionExercise.getWorkoutSessionSets().add(workoutSessionSet);
                    workoutSession.setModifiedDate(System.currentTimeMillis());
                }
            }
        });
    }

    /**
     * Writes one SUPERSET entry placed after the workout's last item, holding one child per
     * selected exercise. The children are numbered 1..n inside the superset, and each child gets
     * the default set count with no cardio or stretch exception.
     */
    public final void addSuperset() {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                WorkoutExercise superset = realm.createObject(WorkoutExercise.class, UUID.randomUUID().toString());
                superset.setType(ExerciseType.SUPERSET);
                superset.setPosition(workout.getExerciseList().size() + 1);
                List<Exercise> exercises = new ArrayList<>(selectedExercises.values());
                for (int j = 0; j < exercises.size(); j++) {
                    Exercise exercise = exercises.get(j);
                    WorkoutExercise workoutExercise = realm.createObject(WorkoutExercise.class, UUID.randomUUID().toString());
                    workoutExercise.setPosition(superset.getSupersetExercises().size() + 1);
                    workoutExercise.setExercise(exercise);
                    workoutExercise.setType(ExerciseType.EXERCISE);
                    for (int i = 0; i < unitSettings.getDefaultSets(); i++) {
                        WorkoutExerciseSet workoutExerciseSet = realm.createObject(WorkoutExerciseSet.class, UUID.randomUUID().toString());
                        workoutExerciseSet.setSet(i + 1);
                        // Only the last exercise of the superset gets the rest time.
                        if (j == exercises.size() - 1) {
                            workoutExerciseSet.setRestTime(userPreferences.getDefaultRestTime());
                        }
                        workoutExercise.getWorkoutExerciseSets().add(workoutExerciseSet);
                    }
                    superset.getSupersetExercises().add(workoutExercise);
                }
                workout.getExerciseList().add(superset);
            }
        });
    }

    /**
     * Session form of addSuperset. Each child gets one set with its measurement unit, only the
     * last child's set carries the rest time, and no position is set on the children. The superset
     * is attached and the modified date stamped once, after the loop.
     */
    public final void addWorkoutSessionSuperset() {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                WorkoutSessionExercise superset = realm.createObject(WorkoutSessionExercise.class, UUID.randomUUID().toString());
                superset.setType(ExerciseType.SUPERSET);
                superset.setPosition(workoutSession.getWorkoutSessionExercises().size() + 1);
                List<Exercise> exercises = new ArrayList<>(selectedExercises.values());
                for (int j = 0; j < exercises.size(); j++) {
                    Exercise exercise = exercises.get(j);
                    WorkoutSessionExercise workoutSessionExercise = realm.createObject(WorkoutSessionExercise.class, UUID.randomUUID().toString());
                    workoutSessionExercise.setExercise(exercise);
                    workoutSessionExercise.setType(ExerciseType.EXERCISE);
                    superset.getSupersetExercises().add(workoutSessionExercise);
                    WorkoutSessionSet workoutSessionSet = realm.createObject(WorkoutSessionSet.class, UUID.randomUUID().toString());
                    workoutSessionSet.setSet(1);
                    workoutSessionSet.setMeasurementUnit(measurementUnitFor(exercise));
                    if (j == exercises.size() - 1) {
                        workoutSessionSet.setRestTime(userPreferences.getDefaultRestTime());
                    }
                    workoutSessionExercise.getWorkoutSessionSets().add(workoutSessionSet);
                }
                workoutSession.getWorkoutSessionExercises().add(superset);
                workoutSession.setModifiedDate(System.currentTimeMillis());
            }
        });
    }

    // Moves each exercise to the end of the recent list, dropping the oldest once 25 are stored.
    public final void updateRecentExercises(Collection<Exercise> exercises) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (Exercise exercise : exercises) {
                    // When the list is full, index 0 is dropped first. For example, a new exercise
                    // added to a list of 25 removes the oldest and appends itself, so the list
                    // stays at 25.
                    if (userPreferences.getRecentExercises().size() >= 25) {
                        userPreferences.getRecentExercises().remove(0);
                    }
                    // Removing any earlier copy before appending leaves the exercise once, at the
                    // end, as the most recent.
                    userPreferences.getRecentExercises().remove(exercise);
                    userPreferences.getRecentExercises().add(exercise);
                }
            }
        });
    }

    public final void addToStatistics(UserPreferences userPreferences, Exercise exercise) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Positions are 1-based and appended, so the first entry gets 1 and a list of 3
                // entries gives the new one 4. The method does not check for an entry that already
                // exists.
                StatisticsExercise statisticsExercise = realm.createObject(StatisticsExercise.class, UUID.randomUUID().toString());
                statisticsExercise.setExercise(exercise);
                statisticsExercise.setPosition(userPreferences.getStatisticsExercises().size() + 1);
                userPreferences.getStatisticsExercises().add(statisticsExercise);
            }
        });
    }

    /**
     * Finds the first entry whose exercise equals the given one; when there is none, nothing
     * changes.
     */
    public final void removeFromStatistics(UserPreferences userPreferences, Exercise exercise) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                StatisticsExercise statisticsExercise = null;
                for (StatisticsExercise candidate : userPreferences.getStatisticsExercises()) {
                    if (candidate.getExercise().equals(exercise)) {
                        statisticsExercise = candidate;
                        break;
                    }
                }
                if (statisticsExercise != null) {
                    // Close the gap left in the positions of the remaining entries.
                    for (StatisticsExercise other : userPreferences.getStatisticsExercises()) {
                        // For example, with positions 1..4, removing position 2 turns 3 and 4 into
                        // 2 and 3. Entries at or before the removed position are left as they are.
                        if (statisticsExercise.getPosition() < other.getPosition()) {
                            other.setPosition(other.getPosition() - 1);
                        }
                    }
                    statisticsExercise.deleteFromRealm();
                }
            }
        });
    }

    public final List<Exercise> queryRecentExercises() {
        // Returns an empty list while userPreferences is null, for example when no UserPreferences
        // object exists. Otherwise it returns the non-deleted recent exercises and never includes
        // flexibility ones, because the flexibility filter here does not follow the
        // flexibilityOnly flag.
        if (userPreferences != null) {
            RealmQuery<Exercise> recentExercisesQuery = userPreferences.getRecentExercises().where()
                    .equalTo("deleted", false);
            applyFlexibilityFilter(recentExercisesQuery);
            return recentExercisesQuery.findAll();
        }
        return Collections.emptyList();
    }

    /**
     * Non-empty only in the replace modes, when the replaced exercise has at least one primary
     * muscle group. The result is ANDed with every active filter from buildExerciseQuery and with
     * the search text.
     */
    public final List<Exercise> getSimilarExercises() {
        List<Exercise> exercises = Collections.emptyList();
        Exercise replacedExercise = getReplacedExercise();
        if (replacedExercise != null && !replacedExercise.getPrimaryMuscleGroups().isEmpty()) {
            RealmQuery<Exercise> exerciseQuery = buildExerciseQuery();
            exerciseQuery.beginGroup();
            // One condition per primary muscle group of the replaced exercise. or() is called
            // between consecutive conditions but not after the last one.
            for (int i = 0; i < replacedExercise.getPrimaryMuscleGroups().size(); i++) {
                MuscleGroup muscleGroup = replacedExercise.getPrimaryMuscleGroups().get(i);
                // For example, groups A and B give (A or B), so exercises sharing any one primary
                // muscle with the replaced exercise match.
                exerciseQuery.equalTo("primaryMuscleGroups.name", muscleGroup.getMuscle().toString());
                if (i < replacedExercise.getPrimaryMuscleGroups().size() - 1) {
                    exerciseQuery.or();
                }
            }
            exerciseQuery.endGroup();
            // The replaced exercise shares its own muscles, so it is excluded explicitly.
            exerciseQuery = exerciseQuery.notEqualTo("id", replacedExercise.getId());
            exercises = filterBySearchText(exerciseQuery);
        }
        return exercises;
    }

    /**
     * Returns null outside the two replace modes, and also when start found no entity for
     * entityId.
     */
    public final Exercise getReplacedExercise() {
        if (mode == ExercisePickerMode.REPLACE_WORKOUT_EXERCISE && workoutExercise != null) {
            return workoutExercise.getExercise();
        } else if (mode == ExercisePickerMode.REPLACE_WORKOUT_SESSION_EXERCISE && workoutSessionExercise != null) {
            return workoutSessionExercise.getExercise();
        } else {
            return null;
        }
    }

    public final MeasurementUnit measurementUnitFor(Exercise exercise) {
        // Lets the exercise choose its unit from the user's current weight and distance settings;
        // used for every new or reset session set.
        return exercise.getMeasurementUnit(unitSettings.getWeightUnit(), unitSettings.getDistanceUnit());
    }

    public final List<Exercise> filterByIds(List<Exercise> exercises) {
        RealmQuery<Exercise> exerciseRealmQuery = buildExerciseQuery();
        for (Exercise exercise : exercises) {
            // Each notEqualTo is ANDed on, so every exercise in the list is left out. With an
            // empty list, only the replaced exercise, if any, is excluded.
            exerciseRealmQuery = exerciseRealmQuery.notEqualTo("id", exercise.getId());
        }
        Exercise replacedExercise = getReplacedExercise();
        if (replacedExercise != null) {
            exerciseRealmQuery = exerciseRealmQuery.notEqualTo("id", replacedExercise.getId());
        }
        return filterBySearchText(exerciseRealmQuery);
    }

    public final RealmQuery<Exercise> buildExerciseQuery() {
        // Base query shared by the similar and main lists: sorted by name, non-deleted only. The
        // Realm builder calls change this query object, so the unassigned calls below still apply
        // to it.
        final RealmQuery<Exercise> exerciseRealmQuery = realm.where(Exercise.class)
                .sort("name")
                .equalTo("deleted", false);
        if (muscle != null) {
            exerciseRealmQuery.equalTo("primaryMuscleGroups.name", muscle.toString());
        }
        // Flexibility works as a switch. When on, only FLEXIBILITY exercises remain; when off,
        // they are removed through applyFlexibilityFilter.
        if (flexibilityOnly) {
            exerciseRealmQuery.equalTo("modality", Modality.FLEXIBILITY.toString());
        } else {
            applyFlexibilityFilter(exerciseRealmQuery);
        }
        if (equipmentOption == EquipmentOption.BODYWEIGHT) {
            // Bodyweight means no required equipment, a category other than DISTANCE_AND_TIME, and
            // a null experienceLevel or a null modality.
            exerciseRealmQuery.isEmpty("equipmentRequired")
                    .notEqualTo("category", ExerciseCategory.DISTANCE_AND_TIME.toString())
                    .beginGroup()
                    .isNull("experienceLevel")
                    .or()
                    .isNull("modality")
                    .endGroup();
        } else if (equipmentOption != null) {
            exerciseRealmQuery.beginGroup();
            for (int i = 0; i < equipmentOption.getEquipmentIds().length; i++) {
                exerciseRealmQuery.equalTo("equipmentRequired.id", equipmentOption.getEquipmentIds()[i].getId());
                // or() follows each id unless it is the last id and no categories come next. For
                // example, two ids and one category give (id1 or id2 or category1).
                if (i != equipmentOption.getEquipmentIds().length - 1 || equipmentOption.getCategories().length > 0) {
                    exerciseRealmQuery.or();
                }
            }
            for (int i = 0; i < equipmentOption.getCategories().length; i++) {
                exerciseRealmQuery.equalTo("equipmentRequired.category", equipmentOption.getCategories()[i].toString());
                if (i != equipmentOption.getCategories().length - 1) {
                    exerciseRealmQuery.or();
                }
            }
            exerciseRealmQuery.endGroup();
        }
        return exerciseRealmQuery;
    }

    public final void applyFlexibilityFilter(final RealmQuery<Exercise> exerciseRealmQuery) {
        // Keeps exercises whose modality is null as well as those with any modality other than
        // FLEXIBILITY.
        exerciseRealmQuery.beginGroup()
                .isNull("modality")
                .or()
                .notEqualTo("modality", Modality.FLEXIBILITY.toString())
                .endGroup();
    }

    public final List<Exercise> filterBySearchText(RealmQuery<Exercise> exerciseRealmQuery) {
        // The query runs first, and the search is then applied in memory. Null or blank text
        // returns the query results unchanged.
        RealmResults<Exercise> exercises = exerciseRealmQuery.findAll();
        if (searchText != null && !searchText.trim().isEmpty()) {
            String strippedSearchText = WorkoutTextFormatter.stripAccents(searchText);
            // Both the search text and each name are passed through stripAccents, and the text is
            // split on runs of whitespace. For example, "bench  press" becomes the terms bench and
            // press, and a name matches only if it contains both.
            String[] searchTerms = strippedSearchText.trim().split("\\s+");
            List<Exercise> matchingExercises = new ArrayList<>();
            for (Exercise exercise : exercises) {
                if (containsAllTerms(WorkoutTextFormatter.stripAccents(exercise.getName()), searchTerms)) {
                    matchingExercises.add(exercise);
                }
            }
            return matchingExercises;
        }
        return exercises;
    }

    /**
     * Plain String.contains, so matching is by substring, in any order, with no case change made
     * here; an empty terms array returns true.
     */
    public final boolean containsAllTerms(String str, String[] terms) {
        for (String term : terms) {
            if (!str.contains(term)) {
                return false;
            }
        }
        return true;
    }

    public final void replaceWorkoutExercise(final WorkoutExercise workoutExercise, final Exercise exercise) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Runs inside a transaction because replaceExercise changes a managed object; how
                // the sets are adjusted is left to WorkoutExercise.
                workoutExercise.replaceExercise(exercise);
            }
        });
    }

    public final void replaceWorkoutSessionExercise(final WorkoutSessionExercise workoutSessionExercise, final Exercise exercise) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                workoutSessionExercise.setExercise(exercise);
                workoutSessionExercise.setTip(null);
                // Each set is reset to an unlogged state for the new exercise: reps, weight,
                // distance, duration, one-rep max and completion are cleared and the unit is
                // recomputed. Min and max reps survive only when the new exercise is reps-based.
                for (WorkoutSessionSet workoutSessionSet : workoutSessionExercise.getWorkoutSessionSets()) {
                    if (!exercise.isRepsBased()) {
                        workoutSessionSet.setMinReps(null);
                        workoutSessionSet.setMaxReps(null);
                    }
                    workoutSessionSet.setReps(null);
                    workoutSessionSet.setWeight(null);
                    workoutSessionSet.setBodyweightMeasurementLog(null);
                    workoutSessionSet.setDistance(null);
                    workoutSessionSet.setDuration(null);
                    workoutSessionSet.setOneRepMax(null);
                    workoutSessionSet.setMeasurementUnit(measurementUnitFor(exercise));
                    workoutSessionSet.setIsComplete(false);
                    workoutSessionSet.setCompletedDate(null);
                }
                // Stamps the owning session as modified so the change to its exercise is reflected
                // there.
                workoutSessionExercise.getWorkoutSession().setModifiedDate(System.currentTimeMillis());
            }
        });
    }
}
