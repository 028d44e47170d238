/*
 * Stores a training schedule as a Realm object that owns a list of Workout objects and links to a
 * User. It also holds descriptive fields, flags, a nullable day count and timestamps, and goal and
 * level enums kept as text. newInstance creates a managed, custom schedule under a random UUID
 * key; cascadeDelete removes the owned workouts and what they own; and setNewIds gives the whole
 * tree of workouts, exercises, superset exercises and sets fresh random ids. The accessors go
 * through realmGet$ and realmSet$ so overrides take effect, and equals and hashCode both use the
 * id, name and cover photo.
 */
package com.ralnevik.workoutapp.common.data.local.model;

import com.ralnevik.workoutapp.common.domain.model.MainGoal;
import com.ralnevik.workoutapp.common.domain.model.TrainingLevel;

import io.realm.Realm;

import java.util.UUID;

import unnamed.ScheduleRealmProxyInterface;
import org.apache.commons.lang3.builder.EqualsBuilder;
import io.realm.RealmList;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;

public class Schedule extends RealmObject implements ScheduleRealmProxyInterface {

  /**
   * These are the field names as stored, for use in Realm queries and sorts.
   */
  public static final String ID = "id";
  public static final String CUSTOM = "custom";
  public static final String FEATURED = "featured";
  public static final String PREMIUM = "premium";
  public static final String VIDEO_URL = "videoUrl";
  public static final String DAYS_PER_WEEK = "daysPerWeek";
  public static final String CREATED_DATE = "createdDate";
  public static final String MODIFIED_DATE = "modifiedDate";
  public static final String TAGS = "tags";
  public static final String START_DATE = "startDate";
  public static final String COVER_PHOTO = "coverPhoto";
  public static final String USER = "user";
  public static final String MAIN_GOAL = "mainGoal";
  public static final String TRAINING_LEVEL = "trainingLevel";

  @PrimaryKey
  private String id;
  private String name;
  private String description;
  private boolean custom;
  private boolean featured;
  private boolean premium;
  private String videoUrl;
  /**
   * The boxed Integer and Long fields let daysPerWeek and the three date fields hold null, while
   * the boolean flags always have a value.
   */
  private Integer daysPerWeek;
  private Long createdDate;
  private Long modifiedDate;
  private String tags;
  private Long startDate;
  private String coverPhoto;
  /**
   * Both are held as the enums' toString() text. The setters store null for a null enum, and the
   * getters convert the text back through TrainingLevel.convert and MainGoal.convert.
   */
  private String trainingLevel;
  private String mainGoal;
  private User user;
  /**
   * Lists the workouts this schedule owns; cascadeDelete removes them from Realm and setNewIds
   * walks them, so both reach every object in this list.
   */
  private RealmList<Workout> workouts;

  public Schedule() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  /**
   * Sets only the name; id and workouts stay null and the flags stay false until set.
   */
  public Schedule(String name) {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    this.realmSet$name(name);
  }

  /**
   * Realm's createObject only works inside a write transaction on the given realm, and the primary
   * key must be passed at creation, so the random UUID is supplied here rather than through setId.
   * The result is managed, marked custom and given a default cover photo.
   */
  public static Schedule newInstance(Realm realm, String name) {
    Schedule schedule = realm.createObject(Schedule.class, UUID.randomUUID().toString());
    schedule.setName(name);
    schedule.setCustom(true);
    schedule.setCoverPhoto("https://assets.example/schedules/images/default.jpg");
    return schedule;
  }

  /**
   * Deletes each workout's dependents first, then deleteAllFromRealm() on the list; the workouts
   * must be processed before the list call.
   */
  public void cascadeDelete() {
    for (Workout workout: getWorkouts()){
      workout.cascadeDelete();
    }
    // Deletes the workout objects themselves from Realm and empties the list; the Schedule object
    // itself is not deleted here, so the caller must remove it separately if needed.
    getWorkouts().deleteAllFromRealm();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Using getClass() rather than instanceof means a Schedule and an instance of any Schedule
    // subclass never compare equal, even with the same id, name and cover photo.
    if (o == null || getClass() != o.getClass()) return false;

    Schedule schedule = (Schedule) o;

    // Only the id, name and cover photo take part, so two schedules that differ in workouts, dates
    // or flags still compare equal.
    return new EqualsBuilder()
        .append(realmGet$id(), schedule.realmGet$id())
        .append(realmGet$name(), schedule.realmGet$name())
        .append(realmGet$coverPhoto(), schedule.realmGet$coverPhoto())
        .isEquals();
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

  public String getTags() {
    return realmGet$tags();
  }

  public TrainingLevel getTrainingLevel() {
    return TrainingLevel.convert(realmGet$trainingLevel());
  }

  public User getUser() {
    return realmGet$user();
  }

  public String getVideoUrl() {
    return realmGet$videoUrl();
  }

  public RealmList<Workout> getWorkouts() {
    return realmGet$workouts();
  }

  @Override
  public int hashCode() {
    // Uses the same three fields as equals so that equal schedules share a hash. With all three
    // null the result is 17 × 37 × 37 × 37 = 861101, since each null adds 0 after multiplying by
    // 37.
    return new HashCodeBuilder(17, 37)
        .append(realmGet$id())
        .append(realmGet$name())
        .append(realmGet$coverPhoto())
        .toHashCode();
  }

  public boolean isCustom() {
    return realmGet$custom();
  }

  public boolean isFeatured() {
    return realmGet$featured();
  }

  public boolean isPremium() {
    return realmGet$premium();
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
   * On a Schedule built with new and never given a list, this returns null, and getWorkouts,
   * cascadeDelete and setNewIds then pass that null on or throw on it.
   */
  @Override
  public RealmList realmGet$workouts() {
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
  public void realmSet$workouts(RealmList workouts) {
    this.workouts = workouts;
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

  public void setMainGoal(MainGoal mainGoal) {
    // A null goal is stored as null instead of throwing, unlike the unit and type setters of the
    // other models.
    realmSet$mainGoal((mainGoal != null) ? mainGoal.toString() : null);
  }

  public void setModifiedDate(Long modifiedDate) {
    realmSet$modifiedDate(modifiedDate);
  }

  public void setName(String name) {
    realmSet$name(name);
  }

  /**
   * Replaces the schedule's id and then, depth first, the id of each workout, each of its
   * exercises, each exercise's sets, each superset exercise under it and that superset exercise's
   * sets, each with its own random UUID.
   */
  public void setNewIds() {
    String randomScheduleId = UUID.randomUUID().toString();
    setId(randomScheduleId);

    for (Workout workout : getWorkouts()) {
      String workoutId = UUID.randomUUID().toString();
      workout.setId(workoutId);

      for (WorkoutExercise workoutExercise : workout.getExerciseList()) {
        String workoutExerciseId = UUID.randomUUID().toString();
        workoutExercise.setId(workoutExerciseId);

        for (WorkoutExerciseSet workoutExerciseSet : workoutExercise.getWorkoutExerciseSets()) {
          String workoutExerciseSetId = UUID.randomUUID().toString();
          workoutExerciseSet.setId(workoutExerciseSetId);
        }

        // Superset exercises are reached only through their parent exercise, so their ids and
        // their sets' ids are replaced here rather than by the outer exercise loop.
        for (WorkoutExercise supersetWorkoutExercise : workoutExercise.getSupersetExercises()) {
          String supersetWorkoutExerciseId = UUID.randomUUID().toString();
          supersetWorkoutExercise.setId(supersetWorkoutExerciseId);

          for (WorkoutExerciseSet workoutExerciseSet : supersetWorkoutExercise.getWorkoutExerciseSets()) {
            String workoutExerciseSetId = UUID.randomUUID().toString();
            workoutExerciseSet.setId(workoutExerciseSetId);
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

  public void setTrainingLevel(TrainingLevel trainingLevel) {
    // Handles null the same way as setMainGoal: a null level is stored as null.
    realmSet$trainingLevel((trainingLevel != null) ? trainingLevel.toString() : null);
  }

  public void setUser(User user) {
    realmSet$user(user);
  }

  public void setVideoUrl(String videoUrl) {
    realmSet$videoUrl(videoUrl);
  }

  public void setWorkouts(RealmList<Workout> workouts) {
    realmSet$workouts(workouts);
  }
}
