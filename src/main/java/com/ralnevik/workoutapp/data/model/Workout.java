/*
 * Models a workout with a name, thumbnail, premium and single flags, creation and modification
 * timestamps, a sort position, its list of WorkoutExercise entries and a schedules collection
 * whose first element serves as the workout's schedule. Deletion runs top-down: cascadeDelete
 * hands each exercise to WorkoutExercise.cascadeDelete before acting on the list, and
 * deleteExercise closes the position gap among ungrouped exercises and removes a superset left
 * empty. updateExerciseListPositions rewrites positions from list order. Fields are read and
 * written only through the realmGet$/realmSet$ accessors.
 */
package com.ralnevik.workoutapp.data.model;

import io.realm.ObjectList;
import io.realm.ModelBase;
import io.realm.WorkoutProxy;
import io.realm.OrderedObjectList;
import io.realm.internal.ManagedMarker;

public class Workout extends ModelBase implements WorkoutProxy {

    public static final String CREATED_DATE = "createdDate";
    public static final String ID = "id";
    public static final String MODIFIED_DATE = "modifiedDate";
    public static final String PREMIUM = "premium";
    public static final String SINGLE = "single";
    public static final String THUMBNAIL_URL = "thumbnailUrl";

    private String id;
    private String name;
    /**
     * Only the first element is used, by getSchedule; both constructors start it as null.
     */
    private OrderedObjectList<Schedule> schedules;
    private String thumbnailUrl;
    private boolean premium;
    private boolean single;
    private ObjectList<WorkoutExercise> exerciseList;
    /**
     * Sort position of this workout; the int constructor sets it, while the default one leaves it
     * at 0.
     */
    private int position;
    private Long modifiedDate;
    private Long createdDate;

    public Workout() {
        super();
        // Managed proxies need their object context injected on creation
        if (this instanceof ManagedMarker) {
            ((ManagedMarker) this).a();
        }
        realmSet$schedules(null);
    }

    public Workout(int position) {
        super();
        if (this instanceof ManagedMarker) {
            ((ManagedMarker) this).a();
        }
        realmSet$schedules(null);
        realmSet$position(position);
    }

    public void cascadeDelete() {
        // Each exercise's own cascadeDelete runs first, while the list still holds it, and only
        // then is o() called on this list.
        for (WorkoutExercise workoutExercise : getExerciseList()) {
            workoutExercise.cascadeDelete();
        }
        getExerciseList().o();
    }

    public void deleteExercise(WorkoutExercise workoutExercise, boolean deleteSuperset) {
        // The superset link is read before the exercise is deleted, because the empty-superset
        // check needs it afterwards.
        WorkoutExercise superset = workoutExercise.getSuperset();
        // Only an exercise outside any superset shifts the others: every entry with a higher
        // position moves down one, so deleting position 2 from 1,2,3,4 renumbers the old 3 and 4
        // to 2 and 3. Removing a superset member leaves positions unchanged.
        if (superset == null) {
            for (WorkoutExercise exercise : getExerciseList()) {
                if (exercise.getPosition() > workoutExercise.getPosition()) {
                    exercise.setPosition(exercise.getPosition() - 1);
                }
            }
        }
        // The exercise's dependents are handled before the object itself is removed with
        // deleteFromRealm.
        workoutExercise.cascadeDelete();
        workoutExercise.deleteFromRealm();

        // If this removal left the superset with no members, the superset is deleted too; passing
        // false stops the recursion after that one step.
        if (superset != null && deleteSuperset && superset.getSupersetExercises().isEmpty()) {
            deleteExercise(superset, false);
        }
    }

    public ObjectList<WorkoutExercise> getExerciseList() {
        return realmGet$exerciseList();
    }

    public String getId() {
        return realmGet$id();
    }

    public Long getModifiedDate() {
        return realmGet$modifiedDate();
    }

    public String getName() {
        return realmGet$name();
    }

    public int getPosition() {
        return realmGet$position();
    }

    public Schedule getSchedule() {
        // Returns null when schedules is null or empty, otherwise its first element.
        if (realmGet$schedules() != null && realmGet$schedules().size() > 0) {
            return realmGet$schedules().first();
        }
        return null;
    }

    public String getThumbnailUrl() {
        return realmGet$thumbnailUrl();
    }

    public boolean isPremium() {
        return realmGet$premium();
    }

    public boolean isSingle() {
        return realmGet$single();
    }

    public void setCreatedDate(Long createdDate) {
        realmSet$createdDate(createdDate);
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public void setModifiedDate(Long modifiedDate) {
        realmSet$modifiedDate(modifiedDate);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setPosition(int position) {
        realmSet$position(position);
    }

    public void updateExerciseListPositions() {
        if (realmGet$exerciseList() != null) {
            // Positions are 1-based list indexes: [A, B, C] gets 1, 2, 3. A null entry still uses
            // up its index, so in [A, null, C] C gets 3, not 2.
            for (int i = 0; i < realmGet$exerciseList().size(); i++) {
                WorkoutExercise exercise = realmGet$exerciseList().get(i);
                if (exercise != null) {
                    exercise.setPosition(i + 1);
                }
            }
        }
    }

    @Override
    public Long realmGet$createdDate() {
        return createdDate;
    }

    @Override
    public ObjectList<WorkoutExercise> realmGet$exerciseList() {
        return exerciseList;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public Long realmGet$modifiedDate() {
        return modifiedDate;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public int realmGet$position() {
        return position;
    }

    @Override
    public boolean realmGet$premium() {
        return premium;
    }

    public OrderedObjectList<Schedule> realmGet$schedules() {
        return schedules;
    }

    @Override
    public boolean realmGet$single() {
        return single;
    }

    @Override
    public String realmGet$thumbnailUrl() {
        return thumbnailUrl;
    }

    @Override
    public void realmSet$createdDate(Long createdDate) {
        this.createdDate = createdDate;
    }

    @Override
    public void realmSet$exerciseList(ObjectList<WorkoutExercise> exerciseList) {
        this.exerciseList = exerciseList;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$modifiedDate(Long modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$position(int position) {
        this.position = position;
    }

    @Override
    public void realmSet$premium(boolean premium) {
        this.premium = premium;
    }

    public void realmSet$schedules(OrderedObjectList<Schedule> schedules) {
        this.schedules = schedules;
    }

    @Override
    public void realmSet$single(boolean single) {
        this.single = single;
    }

    @Override
    public void realmSet$thumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }
}
