/*
 * Realm-backed workout schedule: descriptive strings, a main goal and training level stored as
 * strings, nullable day count and dates, flags, a linked User and a Y_2 list of Workout objects.
 * newInstance prepares a custom schedule with a random UUID, cascadeDelete walks the workout list
 * before its o() call, and setNewIds replaces every id through schedules, workouts, exercises,
 * supersets and sets. Equality and hash code both use only id, name and cover photo, and getters
 * for goal and level convert the stored strings to enums.
 */
package com.ralnevik.workoutapp.data.model;

import com.ralnevik.workoutapp.common.domain.model.MainGoal;
import com.ralnevik.workoutapp.common.domain.model.TrainingLevel;

import ib.b_2;
import ib.d_2;

import io.realm.N_2;
import io.realm.S0_2;
import io.realm.Y_2;
import io.realm.e0_2;
import io.realm.internal.q_2;

import java.util.UUID;

public class Schedule extends e0_2 implements S0_2 {

    /**
     * Each constant spells the name of a field below.
     */
    public static final String ID = "id";
    public static final String MAIN_GOAL = "mainGoal";
    public static final String TRAINING_LEVEL = "trainingLevel";
    public static final String DAYS_PER_WEEK = "daysPerWeek";
    public static final String COVER_PHOTO = "coverPhoto";
    public static final String CUSTOM = "custom";
    public static final String PREMIUM = "premium";
    public static final String FEATURED = "featured";
    public static final String TAGS = "tags";
    public static final String VIDEO_URL = "videoUrl";
    public static final String USER = "user";
    public static final String START_DATE = "startDate";
    public static final String CREATED_DATE = "createdDate";
    public static final String MODIFIED_DATE = "modifiedDate";

    private String id;

    private String name;
    private String description;
    private String mainGoal;
    private String trainingLevel;
    /**
     * daysPerWeek and the three date fields are boxed, so they may be null and unboxing them
     * without a check can throw.
     */
    private Integer daysPerWeek;
    private String coverPhoto;
    private boolean custom;
    private boolean premium;
    private boolean featured;
    private String tags;
    private String videoUrl;
    private User user;
    private Long startDate;
    private Long createdDate;
    private Long modifiedDate;

    /**
     * Holds the schedule's workouts; getWorkouts returns it as is, so callers see this same Y_2
     * object.
     */
    private Y_2<Workout> workouts;

    /**
     * Passes Schedule.class and a fresh random UUID string to realm.N1, then on the object it
     * returns sets the given name, marks it custom and sets a fixed default cover photo address.
     * Other fields such as goal, level, user and dates are left as N1 returned them.
     */
    public static Schedule newInstance(N_2 realm, String scheduleName) {
        Schedule schedule = realm.N1(Schedule.class, UUID.randomUUID().toString());
        schedule.setName(scheduleName);
        schedule.setCustom(true);
        schedule.setCoverPhoto("https://assets.example/schedules/images/default.jpg");
        return schedule;
    }

    public Schedule() {
        if (this instanceof q_2) {
            ((q_2) this).a();
        }
    }

    /**
     * Stores only the name; the id and every other field stay unset.
     */
    public Schedule(String name) {
        if (this instanceof q_2) {
            ((q_2) this).a();
        }
        realmSet$name(name);
    }

    // Deletes each workout's own data, then clears the workout list
    public void cascadeDelete() {
        // getWorkouts must be non-null here, since it is iterated directly; each workout runs its
        // own cascadeDelete before the list's o() call below.
        for (Workout workout : getWorkouts()) {
            workout.cascadeDelete();
        }
        getWorkouts().o();
    }

    /**
     * Requires the exact same runtime class, so an instance of a subclass never equals a plain
     * Schedule even with matching fields. Only id, name and coverPhoto are compared through the
     * b_2 chain; two schedules with the same three values but different workouts or dates are
     * equal.
     */
    @Override
    public boolean equals(final Object other) {
        if (this == other)
            return true;
        if ((other == null) || (getClass() != other.getClass()))
            return false;
        Schedule otherSchedule = (Schedule) other;
        return new b_2()
                .g(realmGet$id(), otherSchedule.realmGet$id())
                .g(realmGet$name(), otherSchedule.realmGet$name())
                .g(realmGet$coverPhoto(), otherSchedule.realmGet$coverPhoto())
                .v();
    }

    public String getCoverPhoto() {
        return realmGet$coverPhoto();
    }

    public Long getCreatedDate() {
        return realmGet$createdDate();
    }

    public Integer getDaysPerWeek() {
        return realmGet$daysPerWeek();
    }

    public String getDescription() {
        return realmGet$description();
    }

    public String getId() {
        return realmGet$id();
    }

    /**
     * Converts the stored string with MainGoal.convert on every call; setMainGoal, by contrast,
     * stores whatever string it is given unconverted.
     */
    public MainGoal getMainGoal() {
        return MainGoal.convert(realmGet$mainGoal());
    }

    public Long getModifiedDate() {
        return realmGet$modifiedDate();
    }

    public String getName() {
        return realmGet$name();
    }

    public Long getStartDate() {
        return realmGet$startDate();
    }

    /**
     * Same conversion as getMainGoal, through TrainingLevel.convert.
     */
    public TrainingLevel getTrainingLevel() {
        return TrainingLevel.convert(realmGet$trainingLevel());
    }

    public User getUser() {
        return realmGet$user();
    }

    public String getVideoUrl() {
        return realmGet$videoUrl();
    }

    public Y_2<Workout> getWorkouts() {
        return realmGet$workouts();
    }

    /**
     * Feeds the same three fields as equals, in the same order, into a d_2 seeded with 17 and 37,
     * keeping it in step with equals, which compares exactly these fields.
     */
    @Override
    public int hashCode() {
        return new d_2(17, 37)
                .g(realmGet$id())
                .g(realmGet$name())
                .g(realmGet$coverPhoto())
                .t();
    }

    public boolean isCustom() {
        return realmGet$custom();
    }

    public boolean isPremium() {
        return realmGet$premium();
    }

    public void setCoverPhoto(String coverPhoto) {
        realmSet$coverPhoto(coverPhoto);
    }

    public void setCreatedDate(Long createdDate) {
        realmSet$createdDate(createdDate);
    }

    public void setCustom(boolean custom) {
        realmSet$custom(custom);
    }

    public void setDaysPerWeek(Integer daysPerWeek) {
        realmSet$daysPerWeek(daysPerWeek);
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public void setFeatured(boolean featured) {
        realmSet$featured(featured);
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    /**
     * Takes a raw string, not a MainGoal, and stores it unchanged; setTrainingLevel does the same
     * for the level.
     */
    public void setMainGoal(String mainGoal) {
        realmSet$mainGoal(mainGoal);
    }

    public void setModifiedDate(Long modifiedDate) {
        realmSet$modifiedDate(modifiedDate);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    /**
     * Gives the schedule and everything under it new random UUIDs: each workout, each exercise in
     * its exercise list, that exercise's sets, each of its superset exercises and their sets.
     * Supersets are walked one level deep only. Example: one workout with two exercises of three
     * sets each, the first with one superset exercise of two sets, gets 1 + 1 + 2 + 6 + 1 + 2 = 13
     * new ids. Links such as user and the dates are kept.
     */
    public void setNewIds() {
        setId(UUID.randomUUID().toString());
        // Each nested list is read through its getter and iterated directly, so none of them may
        // be null.
        for (Workout workout : getWorkouts()) {
            workout.setId(UUID.randomUUID().toString());

            for (WorkoutExercise workoutExercise : workout.getExerciseList()) {
                workoutExercise.setId(UUID.randomUUID().toString());

                for (WorkoutExerciseSet workoutExerciseSet: workoutExercise.getWorkoutExerciseSets()) {
                    workoutExerciseSet.setId(UUID.randomUUID().toString());
                }

                for (WorkoutExercise supersetWorkoutExercise : workoutExercise.getSupersetExercises()) {
                    supersetWorkoutExercise.setId(UUID.randomUUID().toString());

                    for (WorkoutExerciseSet workoutExerciseSet: supersetWorkoutExercise.getWorkoutExerciseSets()) {
                        workoutExerciseSet.setId(UUID.randomUUID().toString());
                    }
                }
            }
        }
    }

    public void setPremium(boolean premium) {
        realmSet$premium(premium);
    }

    public void setStartDate(Long startDate) {
        realmSet$startDate(startDate);
    }

    public void setTags(String tags) {
        realmSet$tags(tags);
    }

    public void setTrainingLevel(String trainingLevel) {
        realmSet$trainingLevel(trainingLevel);
    }

    public void setUser(User user) {
        realmSet$user(user);
    }

    public void setVideoUrl(String videoUrl) {
        realmSet$videoUrl(videoUrl);
    }

    /**
     * Replaces the list reference itself; the workouts held in the old list are not touched.
     */
    public void setWorkouts(Y_2<Workout> workouts) {
        realmSet$workouts(workouts);
    }

    @Override
    public String realmGet$coverPhoto() {
        return coverPhoto;
    }

    @Override
    public Long realmGet$createdDate() {
        return createdDate;
    }

    @Override
    public boolean realmGet$custom() {
        return custom;
    }

    @Override
    public Integer realmGet$daysPerWeek() {
        return daysPerWeek;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public boolean realmGet$featured() {
        return featured;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$mainGoal() {
        return mainGoal;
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
    public boolean realmGet$premium() {
        return premium;
    }

    @Override
    public Long realmGet$startDate() {
        return startDate;
    }

    @Override
    public String realmGet$tags() {
        return tags;
    }

    @Override
    public String realmGet$trainingLevel() {
        return trainingLevel;
    }

    @Override
    public User realmGet$user() {
        return user;
    }

    @Override
    public String realmGet$videoUrl() {
        return videoUrl;
    }

    /**
     * Declared with the raw Y_2 type, so getWorkouts relies on an unchecked conversion from it to
     * Y_2<Workout>.
     */
    @Override
    public Y_2 realmGet$workouts() {
        return workouts;
    }

    @Override
    public void realmSet$coverPhoto(String coverPhoto) {
        this.coverPhoto = coverPhoto;
    }

    @Override
    public void realmSet$createdDate(Long createdDate) {
        this.createdDate = createdDate;
    }

    @Override
    public void realmSet$custom(boolean custom) {
        this.custom = custom;
    }

    @Override
    public void realmSet$daysPerWeek(Integer daysPerWeek) {
        this.daysPerWeek = daysPerWeek;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$featured(boolean featured) {
        this.featured = featured;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$mainGoal(String mainGoal) {
        this.mainGoal = mainGoal;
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
    public void realmSet$premium(boolean premium) {
        this.premium = premium;
    }

    @Override
    public void realmSet$startDate(Long startDate) {
        this.startDate = startDate;
    }

    @Override
    public void realmSet$tags(String tags) {
        this.tags = tags;
    }

    @Override
    public void realmSet$trainingLevel(String trainingLevel) {
        this.trainingLevel = trainingLevel;
    }

    @Override
    public void realmSet$user(User user) {
        this.user = user;
    }

    @Override
    public void realmSet$videoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public void realmSet$workouts(Y_2 workouts) {
        this.workouts = workouts;
    }
}
