/*
 * Stores an exercise as a Realm object and turns its raw stored fields into domain types for
 * callers. Category, modality, mechanics and stretch type are kept as text and rating as an
 * integer; each is converted back to its enum on every read, and the public setters convert the
 * other way. The category drives the reps, time, weight and distance predicates.
 * getMeasurementUnit combines the weight and distance predicates with the backlinked
 * ExercisePreferences to pick a unit. Notes and preferences are not stored on the exercise itself;
 * they are reached through backlinks from ExerciseNotes and ExercisePreferences records whose
 * exercise field points at it.
 */
package com.ralnevik.workoutapp.common.data.local.model;

import com.ralnevik.workoutapp.common.domain.model.BodyPart;
import com.ralnevik.workoutapp.common.domain.model.ExerciseCategory;
import com.ralnevik.workoutapp.common.domain.model.ExerciseRating;
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;
import com.ralnevik.workoutapp.common.domain.model.MechanicsType;
import com.ralnevik.workoutapp.common.domain.model.Modality;
import com.ralnevik.workoutapp.common.domain.model.Muscle;
import com.ralnevik.workoutapp.common.domain.model.StretchType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.ExerciseRealmAccessor;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.LinkingObjects;

public class Exercise extends RealmObject implements ExerciseRealmAccessor {

  /**
   * Field names and dotted link paths used to build queries; a dotted path such as EQUIPMENT_ID
   * reaches the id of each linked Equipment. Each value must match a field declared below, so
   * renaming a field means changing its constant too.
   */
  public static final String ID = "id";
  public static final String NAME = "name";
  public static final String EQUIPMENT_ID = "equipmentRequired.id";
  public static final String EQUIPMENT_REQUIRED_CATEGORY = "equipmentRequired.category";
  public static final String PRIMARY_MUSCLE_GROUP_NAME = "primaryMuscleGroups.name";
  public static final String SECONDARY_MUSCLE_GROUPS_NAME = "secondaryMuscleGroups.name";
  public static final String EMPHASIZED_REGION_NAME = "emphasizedRegions.name";
  public static final String CUSTOM = "custom";
  public static final String DELETED = "deleted";
  public static final String THUMBNAIL_URL = "thumbnailUrl";
  public static final String STANDARD_RESOLUTION_URL = "standardResolutionUrl";
  public static final String CATEGORY = "category";
  public static final String EQUIPMENT_REQUIRED = "equipmentRequired";
  public static final String PRIMARY_MUSCLE_GROUPS = "primaryMuscleGroups";
  public static final String SECONDARY_MUSCLE_GROUPS = "secondaryMuscleGroups";
  public static final String EMPHASIZED_REGIONS = "emphasizedRegions";
  public static final String EXPERIENCE_LEVEL = "experienceLevel";
  public static final String RATING = "rating";
  public static final String MECHANICS_TYPE = "mechanicsType";
  public static final String MODALITY = "modality";
  public static final String STRETCH_TYPE = "stretchType";

  /**
   * Groups each muscle under a coarser body part, and several muscles share one part: HAMSTRINGS,
   * QUADRICEPS, CALVES, GLUTES and ABDUCTORS all map to LEGS. A muscle not put in the static block
   * has no entry, so get returns null for it.
   */
  public static final Map<Muscle, BodyPart> MUSCLE_TO_BODY_PART_MAP;

  /**
   * The id is the primary key and the only field that equals compares.
   */
  @PrimaryKey
  private String id;
  private String name;
  private String equipment;
  /**
   * Category, stretch type, modality and mechanics type are stored as the text of their enum and
   * read back through each enum's convert.
   */
  private String category;
  private RealmList<Equipment> equipmentRequired;
  private RealmList<MuscleGroup> primaryMuscleGroups;
  private RealmList<MuscleGroup> secondaryMuscleGroups;
  private RealmList<MuscleGroup> emphasizedRegions;
  private String instructions;
  private String stretchType;
  private String modality;
  private String mechanicsType;
  /**
   * Rating holds the integer from ExerciseRating.getValue(), not the enum text. Experience level
   * is stored as given, and both may be null.
   */
  private Integer rating;
  private Integer experienceLevel;
  private boolean custom;
  private boolean deleted;
  private String thumbnailUrl;
  private String standardResolutionUrl;

  /**
   * Backlinks to every ExerciseNotes or ExercisePreferences whose exercise field points at this
   * object. The annotation must name that field, which is why it uses the other class's EXERCISE
   * constant.
   */
  @LinkingObjects(ExerciseNotes.EXERCISE)
  private RealmResults<ExerciseNotes> exerciseNotes;
  @LinkingObjects(ExercisePreferences.EXERCISE)
  private RealmResults<ExercisePreferences> exercisePreferences;

  static {
    Map<Muscle, BodyPart> linkedHashMap = new HashMap<>();
    linkedHashMap.put(Muscle.ABS, BodyPart.ABS);
    linkedHashMap.put(Muscle.SHOULDERS, BodyPart.SHOULDERS);
    linkedHashMap.put(Muscle.CHEST, BodyPart.CHEST);
    linkedHashMap.put(Muscle.TRAPS, BodyPart.TRAPS);
    linkedHashMap.put(Muscle.HAMSTRINGS, BodyPart.LEGS);
    linkedHashMap.put(Muscle.QUADRICEPS, BodyPart.LEGS);
    linkedHashMap.put(Muscle.CALVES, BodyPart.LEGS);
    linkedHashMap.put(Muscle.GLUTES, BodyPart.LEGS);
    linkedHashMap.put(Muscle.ABDUCTORS, BodyPart.LEGS);
    linkedHashMap.put(Muscle.MIDDLE_BACK, BodyPart.BACK);
    linkedHashMap.put(Muscle.LOWER_BACK, BodyPart.BACK);
    linkedHashMap.put(Muscle.LATS, BodyPart.BACK);
    linkedHashMap.put(Muscle.BICEPS, BodyPart.ARMS);
    linkedHashMap.put(Muscle.TRICEPS, BodyPart.ARMS);
    linkedHashMap.put(Muscle.FOREARMS, BodyPart.ARMS);
    linkedHashMap.put(Muscle.CARDIO, BodyPart.CARDIO);
    // Only the read-only view is kept, and the modifiable map never leaves this block, so the
    // mapping cannot change after the class loads.
    MUSCLE_TO_BODY_PART_MAP = Collections.unmodifiableMap(linkedHashMap);
  }

  public Exercise() {
    // A Realm-managed proxy gets its object context before any field is touched.
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    // The backlink fields start out null, so getNotes and getPreferences return null until the
    // fields are populated.
    realmSet$exerciseNotes(null);
    realmSet$exercisePreferences(null);
  }

  @Override
  public boolean equals(Object that) {
    if (that == null) {
      return false;
    }
    if (!(that instanceof Exercise)) {
      return false;
    }

    Exercise thatExercise = (Exercise) that;
    // Equality is by id alone, so two instances with the same id are equal even if other fields
    // differ. A null id on this object throws NullPointerException, while a null id on the other
    // object only yields false.
    return this.getId().equals(thatExercise.getId());
  }

  public ExerciseCategory getCategory() {
    return ExerciseCategory.convert(realmGet$category());
  }

  public RealmList<MuscleGroup> getEmphasizedRegions() {
    return realmGet$emphasizedRegions();
  }

  public RealmList<Equipment> getEquipmentRequired() {
    return realmGet$equipmentRequired();
  }

  public Integer getExperienceLevel() {
    return realmGet$experienceLevel();
  }

  public String getId() {
    return realmGet$id();
  }

  public String getInstructions() {
    return realmGet$instructions();
  }

  /**
   * Returns null for exercises that are neither weight- nor distance-based. Otherwise a unit saved
   * in this exercise's preferences wins, and failing that the matching default passed in is used.
   * For example, a WEIGHT_AND_REPS exercise with no preferences returns weightMeasurementUnit, and
   * a REPS exercise returns null whatever is passed.
   */
  public MeasurementUnit getMeasurementUnit(MeasurementUnit weightMeasurementUnit, MeasurementUnit distanceMeasurementUnit) {
    if (isDistanceBased() || isWeightBased()) {
      ExercisePreferences exercisePreferences = getPreferences();
      if (exercisePreferences != null && exercisePreferences.getMeasurementUnit() != null) {
        return exercisePreferences.getMeasurementUnit();
      } else if (isDistanceBased()) {
        return distanceMeasurementUnit;
      } else {
        return weightMeasurementUnit;
      }
    }
    return null;
  }

  public MechanicsType getMechanicsType() {
    return MechanicsType.convert(realmGet$mechanicsType());
  }

  public Modality getModality() {
    return Modality.convert(realmGet$modality());
  }

  public String getName() {
    return realmGet$name();
  }

  public ExerciseNotes getNotes() {
    // Takes the first backlinked notes record and ignores any others. Returns null when the
    // backlink is unset or empty.
    if (realmGet$exerciseNotes() != null && realmGet$exerciseNotes().size() > 0) {
      return (ExerciseNotes) realmGet$exerciseNotes().first();
    }
    return null;
  }

  public ExercisePreferences getPreferences() {
    // Same rule as getNotes: the first backlinked preferences record, or null.
    if (realmGet$exercisePreferences() != null && realmGet$exercisePreferences().size() > 0) {
      return (ExercisePreferences) realmGet$exercisePreferences().first();
    }
    return null;
  }

  public RealmList<MuscleGroup> getPrimaryMuscleGroups() {
    return realmGet$primaryMuscleGroups();
  }

  public List<Muscle> getPrimaryMuscles() {
    // Maps each primary group to its muscle in list order and keeps duplicates. A null list throws
    // NullPointerException.
    List<Muscle> primaryMuscleList = new ArrayList<>();
    for (MuscleGroup muscleGroup : (RealmList<MuscleGroup>) realmGet$primaryMuscleGroups()) {
      primaryMuscleList.add(muscleGroup.getMuscle());
    }

    return primaryMuscleList;
  }

  public ExerciseRating getRating() {
    return ExerciseRating.convert(realmGet$rating());
  }

  public RealmList<MuscleGroup> getSecondaryMuscleGroups() {
    return realmGet$secondaryMuscleGroups();
  }

  public List<Muscle> getSecondaryMuscles() {
    // Same mapping as getPrimaryMuscles, applied to the secondary groups.
    List<Muscle> secondaryMuscleList = new ArrayList<>();
    for (MuscleGroup muscleGroup : (RealmList<MuscleGroup>) realmGet$secondaryMuscleGroups()) {
      secondaryMuscleList.add(muscleGroup.getMuscle());
    }

    return secondaryMuscleList;
  }

  public String getStandardResolutionUrl() {
    return realmGet$standardResolutionUrl();
  }

  public StretchType getStretchType() {
    return StretchType.convert(realmGet$stretchType());
  }

  public String getThumbnailUrl() {
    return realmGet$thumbnailUrl();
  }

  public boolean isCardio() {
    // Only primary groups are checked, so a CARDIO muscle among the secondary groups does not make
    // the exercise cardio.
    for (MuscleGroup muscleGroup : (RealmList<MuscleGroup>) realmGet$primaryMuscleGroups()) {
      if (muscleGroup.getMuscle() == Muscle.CARDIO) {
        return true;
      }
    }
    return false;
  }

  public boolean isCustom() {
    return realmGet$custom();
  }

  public boolean isDeleted() {
    return realmGet$deleted();
  }

  public boolean isDistanceBased() {
    // DISTANCE_AND_TIME is the only distance category, and it also counts as time-based.
    return this.getCategory() == ExerciseCategory.DISTANCE_AND_TIME;
  }

  public boolean isNotesEmpty() {
    ExerciseNotes exerciseNotes = getNotes();
    // A missing notes record, a record without text and empty text all count as empty;
    // whitespace-only text does not.
    if (exerciseNotes == null || exerciseNotes.getNotes() == null) {
      return true;
    }
    return exerciseNotes.getNotes().isEmpty();
  }

  public boolean isRepsBased() {
    // The category predicates overlap: WEIGHT_REPS_AND_TIME is reps-, time- and weight-based, and
    // ASSISTED_BODYWEIGHT_AND_REPS is both reps- and weight-based. Each comparison converts the
    // stored category again.
    return this.getCategory() == ExerciseCategory.WEIGHT_AND_REPS ||
        this.getCategory() == ExerciseCategory.WEIGHT_REPS_AND_TIME ||
        this.getCategory() == ExerciseCategory.ASSISTED_BODYWEIGHT_AND_REPS ||
        this.getCategory() == ExerciseCategory.REPS ||
        this.getCategory() == ExerciseCategory.REPS_AND_TIME;
  }

  public boolean isStretch() {
    // Depends only on modality, not on stretch type.
    return this.getModality() == Modality.FLEXIBILITY;
  }

  public boolean isTimeBased() {
    // True for every category that includes time, DISTANCE_AND_TIME among them.
    return this.getCategory() == ExerciseCategory.WEIGHT_AND_TIME ||
        this.getCategory() == ExerciseCategory.WEIGHT_REPS_AND_TIME ||
        this.getCategory() == ExerciseCategory.REPS_AND_TIME ||
        this.getCategory() == ExerciseCategory.DISTANCE_AND_TIME ||
        this.getCategory() == ExerciseCategory.TIME;
  }

  public boolean isWeightBased() {
    // WEIGHT_AND_TIME is weight-based here but is not reps-based.
    return this.getCategory() == ExerciseCategory.WEIGHT_AND_REPS ||
        this.getCategory() == ExerciseCategory.WEIGHT_REPS_AND_TIME ||
        this.getCategory() == ExerciseCategory.ASSISTED_BODYWEIGHT_AND_REPS ||
        this.getCategory() == ExerciseCategory.WEIGHT_AND_TIME;
  }

  public void setCategory(ExerciseCategory category) {
    // Unlike the other enum setters there is no null check, so a null category throws
    // NullPointerException and the category cannot be cleared through this method.
    this.realmSet$category(category.toString());
  }

  public void setCustom(boolean custom) {
    this.realmSet$custom(custom);
  }

  public void setDeleted(boolean deleted) {
    this.realmSet$deleted(deleted);
  }

  public void setEmphasizedRegions(RealmList<MuscleGroup> emphasizedRegions) {
    this.realmSet$emphasizedRegions(emphasizedRegions);
  }

  public void setEquipmentRequired(RealmList<Equipment> equipmentRequired) {
    this.realmSet$equipmentRequired(equipmentRequired);
  }

  public void setExperienceLevel(Integer experienceLevel) {
    this.realmSet$experienceLevel(experienceLevel);
  }

  public void setId(String id) {
    this.realmSet$id(id);
  }

  public void setInstructions(String instructions) {
    this.realmSet$instructions(instructions);
  }

  public void setMechanicsType(MechanicsType mechanicsType) {
    // A null enum clears the stored text; modality, stretch type and rating follow the same rule.
    this.realmSet$mechanicsType(mechanicsType != null ? mechanicsType.toString() : null);
  }

  public void setModality(Modality modality) {
    this.realmSet$modality(modality != null ? modality.toString() : null);
  }

  public void setName(String name) {
    this.realmSet$name(name);
  }

  /**
   * The main muscle worked is the one primary muscle group of a custom exercise: it replaces the
   * primary groups with the group of that muscle (the stored group when one has its id).
   */
  public void setMainMuscleWorked(Muscle muscle) {
    MuscleGroup muscleGroup = new MuscleGroup();
    // The id is the muscle's text lowercased with the root locale, so device language has no
    // effect, with spaces turned into hyphens. For example, a muscle whose text is "Middle Back"
    // gets "muscle-middle-back".
    muscleGroup.setId("muscle-" + muscle.toString().toLowerCase(Locale.ROOT).replace(' ', '-'));
    muscleGroup.setName(muscle.toString());
    RealmList<MuscleGroup> primaryMuscleGroups = realmGet$primaryMuscleGroups();
    // The existing list is emptied and refilled in place rather than replaced, so it must already
    // be set. Afterwards it holds exactly this one new group.
    primaryMuscleGroups.clear();
    primaryMuscleGroups.add(muscleGroup);
  }

  public void setPrimaryMuscleGroups(RealmList<MuscleGroup> primaryMuscleGroups) {
    this.realmSet$primaryMuscleGroups(primaryMuscleGroups);
  }

  public void setRating(ExerciseRating exerciseRating) {
    // The enum's integer value is what gets stored, and getRating converts it back.
    this.realmSet$rating(exerciseRating != null ? Integer.valueOf(exerciseRating.getValue()) : null);
  }

  public void setSecondaryMuscleGroups(RealmList<MuscleGroup> secondaryMuscleGroups) {
    this.realmSet$secondaryMuscleGroups(secondaryMuscleGroups);
  }

  public void setStandardResolutionUrl(String standardResolutionUrl) {
    this.realmSet$standardResolutionUrl(standardResolutionUrl);
  }

  public void setStretchType(StretchType stretchType) {
    this.realmSet$stretchType(stretchType != null ? stretchType.toString() : null);
  }

  public void setThumbnailUrl(String thumbnailUrl) {
    this.realmSet$thumbnailUrl(thumbnailUrl);
  }

  /**
   * The realmGet$ and realmSet$ methods below are the raw field accessors required by the accessor
   * interface. In this class they read and write the fields directly, and the public getters and
   * setters above do their conversions on top of them.
   */
  @Override
  public boolean realmGet$custom() {
    return custom;
  }

  @Override
  public boolean realmGet$deleted() {
    return deleted;
  }

  public RealmResults realmGet$exerciseNotes() {
    return exerciseNotes;
  }

  public RealmResults realmGet$exercisePreferences() {
    return exercisePreferences;
  }

  @Override
  public String realmGet$thumbnailUrl() {
    return thumbnailUrl;
  }

  @Override
  public String realmGet$standardResolutionUrl() {
    return standardResolutionUrl;
  }

  @Override
  public void realmSet$custom(boolean value) {
    custom = value;
  }

  @Override
  public void realmSet$deleted(boolean value) {
    deleted = value;
  }

  public void realmSet$exerciseNotes(RealmResults realmResults) {
    exerciseNotes = realmResults;
  }

  public void realmSet$exercisePreferences(RealmResults realmResults) {
    exercisePreferences = realmResults;
  }

  @Override
  public void realmSet$thumbnailUrl(String string) {
    thumbnailUrl = string;
  }

  @Override
  public void realmSet$standardResolutionUrl(String string) {
    standardResolutionUrl = string;
  }

  @Override
  public String realmGet$category() {
    return category;
  }

  @Override
  public RealmList realmGet$equipmentRequired() {
    return equipmentRequired;
  }

  @Override
  public RealmList realmGet$primaryMuscleGroups() {
    return primaryMuscleGroups;
  }

  @Override
  public RealmList realmGet$secondaryMuscleGroups() {
    return secondaryMuscleGroups;
  }

  @Override
  public RealmList realmGet$emphasizedRegions() {
    return emphasizedRegions;
  }

  @Override
  public Integer realmGet$experienceLevel() {
    return experienceLevel;
  }

  @Override
  public String realmGet$id() {
    return id;
  }

  @Override
  public String realmGet$instructions() {
    return instructions;
  }

  @Override
  public String realmGet$mechanicsType() {
    return mechanicsType;
  }

  @Override
  public String realmGet$modality() {
    return modality;
  }

  @Override
  public String realmGet$name() {
    return name;
  }

  @Override
  public Integer realmGet$rating() {
    return rating;
  }

  @Override
  public String realmGet$stretchType() {
    return stretchType;
  }

  @Override
  public void realmSet$category(String string) {
    category = string;
  }

  @Override
  public void realmSet$equipmentRequired(RealmList realmList) {
    equipmentRequired = realmList;
  }

  @Override
  public void realmSet$primaryMuscleGroups(RealmList realmList) {
    primaryMuscleGroups = realmList;
  }

  @Override
  public void realmSet$secondaryMuscleGroups(RealmList realmList) {
    secondaryMuscleGroups = realmList;
  }

  @Override
  public void realmSet$emphasizedRegions(RealmList realmList) {
    emphasizedRegions = realmList;
  }

  @Override
  public void realmSet$experienceLevel(Integer value) {
    experienceLevel = value;
  }

  @Override
  public void realmSet$id(String string) {
    id = string;
  }

  @Override
  public void realmSet$instructions(String string) {
    instructions = string;
  }

  @Override
  public void realmSet$mechanicsType(String string) {
    mechanicsType = string;
  }

  @Override
  public void realmSet$modality(String string) {
    modality = string;
  }

  @Override
  public void realmSet$name(String string) {
    name = string;
  }

  @Override
  public void realmSet$rating(Integer value) {
    rating = value;
  }

  @Override
  public void realmSet$stretchType(String string) {
    stretchType = string;
  }

  @Override
  public String realmGet$equipment() {
    return equipment;
  }

  @Override
  public void realmSet$equipment(String string) {
    equipment = string;
  }
}
