package com.ralnevik.workoutapp.common.data.local.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.LinkingObjects;

/**
 * Realm model for a workout; exercise positions are 1-based and kept contiguous by the methods
 * below.
 */
public class Workout extends RealmObject {
    public static final String ID = "id";
    public static final String SINGLE = "single";
    public static final String THUMBNAIL_URL = "thumbnailUrl";
    public static final String CREATED_DATE = "createdDate";
    public static final String MODIFIED_DATE = "modifiedDate";
    public static final String PREMIUM = "premium";

    @PrimaryKey
    private String id;
    private String name;
    private String thumbnailUrl;
    private Long createdDate;
    private Long modifiedDate;
    private boolean premium;
    private RealmList<WorkoutExercise> exerciseList;
    /**
     * Filled by Realm from the schedules that link to this workout; it is not written here, only
     * read.
     */
    @LinkingObjects("workouts")
    private RealmResults<Schedule> schedules; // Inverse relationship
    private boolean single; // single-workout
    private int position; // position of this workout in each schedule

    /*
    Default constructor
     */
    public Workout() {
        // The inverse relationship is managed by Realm, so it starts null on unmanaged objects.
        schedules = null;
    }

    public Workout(int position) {
        schedules = null;
        this.position = position;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isSingle() {
        return single;
    }

    public void setSingle(boolean single) {
        this.single = single;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public Long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Long createdDate) {
        this.createdDate = createdDate;
    }

    public Long getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(Long modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public boolean isPremium() {
        return premium;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public RealmList<WorkoutExercise> getExerciseList() {
        return this.exerciseList;
    }

    public void setExerciseList(RealmList<WorkoutExercise> exerciseList) {
        this.exerciseList = exerciseList;
    }

    /**
     * Gets the first schedule using this workout
     *
     * @return the first schedule using this workout or 'null' if not found
     */
    public Schedule getSchedule() {
        // Null for unmanaged objects and empty when no schedule links here; both yield null.
        if (schedules == null || schedules.size() <= 0) {
            return null;
        } else {
            return schedules.first();
        }
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Only top-level exercises close the position gap; superset members keep their own numbering.
     * With cleanSupersetIfNecessary, a superset left empty is removed too, and the recursive call
     * passes false so it stops after one level.
     */
    public void deleteExercise(WorkoutExercise exercise, boolean cleanSupersetIfNecessary) {
        // get superset exercise if possible
        WorkoutExercise supersetExercise = exercise.getSuperset();

        // if can be found, then the exercise belongs to a superset
        // if not then the exercise belongs to the workout
        if (supersetExercise == null) {
            // update all exercises' position after position of this exercise
            for (WorkoutExercise e : this.getExerciseList()) {
                // Example: deleting position 2 of 1..4 turns 3 and 4 into 2 and 3.
                if (e.getPosition() > exercise.getPosition()) {
                    e.setPosition(e.getPosition() - 1);
                }
            }
        }

        // Children must go before the exercise itself, since once it is deleted its lists can no
        // longer be reached.
        exercise.cascadeDelete();
        exercise.deleteFromRealm();

        // check if superset exercise is now empty
        if (supersetExercise != null && cleanSupersetIfNecessary && supersetExercise.getSupersetExercises()
                .isEmpty()) {
            deleteExercise(supersetExercise, false);
        }
    }

    public void updateExerciseListPositions() {
        // update exercise list position
        if (this.getExerciseList() != null) {
            for (int i = 0; i < this.getExerciseList()
                    .size(); i++) {
                WorkoutExercise exercise = this.getExerciseList()
                        .get(i);
                if (exercise != null) {
                    // Renumbers from list order, 1-based, skipping null entries while still
                    // consuming their index.
                    exercise.setPosition(i + 1);
                }
            }
        }
    }

    /**
     * Cascade delete all child objects of this workout
     */
    public void cascadeDelete() {
        //delete exercises and exercise sets of this workout
        for (WorkoutExercise exercise : this.getExerciseList()) {
            // Each exercise's sets and superset members are removed before the exercises
            // themselves.
            exercise.cascadeDelete();
        }

        //delete workout exercise list
        this.getExerciseList()
                .deleteAllFromRealm();
    }
}
