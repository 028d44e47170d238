/*
 * Persists, in Realm, one exercise performed in a workout session, with its logged sets, any
 * exercises nested under it as a superset, and an optional link to the WorkoutExercise template it
 * was planned from. Realm fills the back-link fields from the owning lists, so the parent session
 * or superset is found by walking them upward. The diff methods compare the session's sets and
 * superset nesting against the linked template to detect what changed during the session.
 * createWorkoutExercise goes the other way, building a new template from the session, and like
 * cascadeDelete it must run inside a Realm write transaction.
 */
package com.ralnevik.workoutapp.common.data.local.model;

import com.ralnevik.workoutapp.common.domain.model.ExerciseType;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

public class WorkoutSessionExercise extends RealmObject {

    /**
     * Field names used in Realm queries; EXERCISE_ID is a link path that matches on the linked
     * exercise's id.
     */
    public static final String WORKOUT_EXERCISE = "workoutExercise";

    public static final String ID = "id";

    public static final String TIP = "tip";

    public static final String EXERCISE_ID = "exercise.id";

    @PrimaryKey
    private String id;

    /**
     * Back-link filled by Realm from WorkoutSession.workoutSessionExercises; exercises nested in a
     * superset are not in it, so it can be empty for them.
     */
    @LinkingObjects("workoutSessionExercises")
    private RealmResults<WorkoutSession> workoutSessions;

    /**
     * Back-link from other exercises' supersetExercises lists; a non-empty result means this
     * exercise is nested inside that superset.
     */
    @LinkingObjects("supersetExercises")
    private RealmResults<WorkoutSessionExercise> supersets;

    private Exercise exercise;

    private WorkoutExercise workoutExercise;

    private RealmList<WorkoutSessionSet> workoutSessionSets;

    /**
     * Stored as the enum's string form and turned back with ExerciseType.convert in getType.
     */
    private String type;

    private RealmList<WorkoutSessionExercise> supersetExercises;

    private String tip;

    private int position;

    /**
     * Back-links start null and are populated by Realm only on managed objects, so the getters
     * below treat null as "no parent".
     */
    public WorkoutSessionExercise() {
        workoutSessions = null;
        supersets = null;
    }

    /**
     * Nested exercises' sets are deleted before the nested exercises themselves, because once
     * those objects are gone their set lists can no longer be reached. Only one level of nesting
     * is covered, and this object itself is not deleted.
     */
    public void cascadeDelete() {
        this.getWorkoutSessionSets().deleteAllFromRealm();
        for (WorkoutSessionExercise workoutSessionExercise : this.getSupersetExercises()) {
            workoutSessionExercise.getWorkoutSessionSets().deleteAllFromRealm();
        }
        this.getSupersetExercises().deleteAllFromRealm();
    }

    /**
     * The new template gets a random UUID primary key and replaces any template this exercise was
     * already linked to. Sets are copied in list order, and each session set is linked to its new
     * template set. Tip and superset exercises are not copied here.
     */
    public WorkoutExercise createWorkoutExercise(Realm realm) {
        WorkoutExercise workoutExercise = realm.createObject(WorkoutExercise.class, UUID.randomUUID().toString());
        workoutExercise.setType(this.getType());
        workoutExercise.setExercise(this.exercise);
        this.workoutExercise = workoutExercise;

        for (WorkoutSessionSet workoutSessionSet: this.workoutSessionSets) {
            WorkoutExerciseSet workoutExerciseSet = workoutSessionSet.createWorkoutExerciseSet(realm);
            workoutExercise.getWorkoutExerciseSets().add(workoutExerciseSet);
        }

        return workoutExercise;
    }

    public Exercise getExercise() {
        return exercise;
    }

    public String getId() {
        return id;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Only completed sets with non-null reps count; for example completed sets of 10 and null reps
     * plus an incomplete set of 8 give 10.
     */
    public int getRepsCompleted() {
        int repsCompleted = 0;
        for (WorkoutSessionSet workoutSessionSet: workoutSessionSets) {
            if (workoutSessionSet.isComplete() && workoutSessionSet.getReps() != null) {
                repsCompleted += workoutSessionSet.getReps();
            }
        }
        return repsCompleted;
    }

    /**
     * A session set with no template-set link was added during the session; without a linked
     * template the list is empty.
     */
    public List<WorkoutSessionSet> getSetsAdded() {
        List<WorkoutSessionSet> workoutSessionSetsAdded = new ArrayList<>();
        if (workoutExercise != null) {
            for (WorkoutSessionSet workoutSessionSet : workoutSessionSets) {
                if (workoutSessionSet.getWorkoutExerciseSet() == null) {
                    workoutSessionSetsAdded.add(workoutSessionSet);
                }
            }
        }
        return workoutSessionSetsAdded;
    }

    public int getSetsCompleted() {
        int setsCompleted = 0;
        for (WorkoutSessionSet workoutSessionSet: workoutSessionSets) {
            if (workoutSessionSet.isComplete()) {
                setsCompleted++;
            }
        }
        return setsCompleted;
    }

    /**
     * Collects the ids of template sets still referenced by session sets, then returns the
     * template's sets whose ids are absent. Example: template sets A, B, C with session sets
     * linked to A and C gives [B]. Empty when no template is linked.
     */
    public List<WorkoutExerciseSet> getSetsRemoved() {
        List<WorkoutExerciseSet> workoutExerciseSetsRemoved = new ArrayList<>();
        if (workoutExercise != null) {
            Set<String> workoutExerciseSetIds = new HashSet<>();
            for (WorkoutSessionSet workoutSessionSet : workoutSessionSets) {
                if (workoutSessionSet.getWorkoutExerciseSet() != null &&
                        workoutSessionSet.getWorkoutExerciseSet().getId() != null) {
                    workoutExerciseSetIds.add(workoutSessionSet.getWorkoutExerciseSet().getId());
                }
            }

            for (WorkoutExerciseSet workoutExerciseSet: workoutExercise.getWorkoutExerciseSets()) {
                if (!workoutExerciseSetIds.contains(workoutExerciseSet.getId())) {
                    workoutExerciseSetsRemoved.add(workoutExerciseSet);
                }
            }
        }
        return workoutExerciseSetsRemoved;
    }

    /**
     * Objects.equals treats null on both sides as equal, so a null rest time against 60 counts as
     * modified; sets without a template link are skipped.
     */
    public List<WorkoutSessionSet> getSetsWithRestTimeModified() {
        List<WorkoutSessionSet> workoutSessionSetsWithRestTimeModified = new ArrayList<>();
        for (WorkoutSessionSet workoutSessionSet: workoutSessionSets) {
            if (workoutSessionSet.getWorkoutExerciseSet() != null) {
                if (!Objects.equals(workoutSessionSet.getRestTime(), workoutSessionSet.getWorkoutExerciseSet().getRestTime())) {
                    workoutSessionSetsWithRestTimeModified.add(workoutSessionSet);
                }
            }
        }
        return workoutSessionSetsWithRestTimeModified;
    }

    public WorkoutSessionExercise getSuperset() {
        if (supersets != null && supersets.size() > 0) {
            return supersets.first();
        }
        return null;
    }

    public RealmList<WorkoutSessionExercise> getSupersetExercises() {
        return supersetExercises;
    }

    public String getTip() {
        return tip;
    }

    public ExerciseType getType() {
        return ExerciseType.convert(type);
    }

    public WorkoutExercise getWorkoutExercise() {
        return workoutExercise;
    }

    /**
     * Nested exercises belong to their superset rather than directly to the session, so the lookup
     * climbs through superset back-links until it reaches a directly owned exercise.
     */
    public WorkoutSession getWorkoutSession() {
        WorkoutSessionExercise superset = this.getSuperset();
        if (superset != null) {
            return superset.getWorkoutSession();
        }
        if (workoutSessions != null && workoutSessions.size() > 0) {
            return workoutSessions.first();
        }
        return null;
    }

    public RealmList<WorkoutSessionSet> getWorkoutSessionSets() {
        return workoutSessionSets;
    }

    /**
     * True when the exercise is now nested but its template was not, or when it is nested under a
     * superset whose template id differs from the template's own superset. Example: template
     * superset X, session superset linked to template Y gives true. Without a template it is
     * always false.
     */
    public boolean isAddedToSuperset() {
        if (workoutExercise == null) {
            return false;
        }

        WorkoutSessionExercise supersetExercise = this.getSuperset();
        WorkoutExercise supersetWorkoutExercise = this.workoutExercise.getSuperset();

        boolean hasSuperset = supersetExercise != null;
        boolean hasSupersetWorkoutExercise = supersetWorkoutExercise != null;
        boolean addedFirstTime = hasSuperset && !hasSupersetWorkoutExercise;
        boolean addedToDifferentSuperset = hasSuperset && hasSupersetWorkoutExercise && !supersetExercise.getWorkoutExercise().getId().equals(supersetWorkoutExercise.getId());

        return addedFirstTime || addedToDifferentSuperset;
    }

    /**
     * True only when the template was in a superset but the session exercise is no longer nested
     * under any.
     */
    public boolean isRemovedFromSuperset() {
        if (workoutExercise != null) {
            boolean hasSupersetWorkoutExercise = workoutExercise.getSuperset() != null;
            boolean hasSuperset = getSuperset() != null;
            if (hasSupersetWorkoutExercise && !hasSuperset) {
                return true;
            }
        }
        return false;
    }

    public void setExercise(Exercise exercise) {
        this.exercise = exercise;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSupersetExercises(RealmList<WorkoutSessionExercise> supersetExercises) {
        this.supersetExercises = supersetExercises;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    /**
     * The type must not be null, since toString is called on it directly.
     */
    public void setType(ExerciseType type) {
        this.type = type.toString();
    }

    public void setWorkoutExercise(WorkoutExercise workoutExercise) {
        this.workoutExercise = workoutExercise;
    }

    public void setWorkoutSessionSets(RealmList<WorkoutSessionSet> workoutSessionSets) {
        this.workoutSessionSets = workoutSessionSets;
    }
}
