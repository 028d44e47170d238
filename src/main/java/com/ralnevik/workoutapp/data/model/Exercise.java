/*
 * Realm-stored exercise record. Category, rating and mechanics type are kept as raw strings and
 * turned into enums on each getter call. Equipment and muscle groups are Realm lists, and notes
 * are reached through a backlink from ExerciseNotes. The string constants name fields for Realm
 * queries, and the dotted ones reach into linked objects. The category alone decides whether the
 * exercise is reps-, weight-, time- or distance-based.
 */
package com.ralnevik.workoutapp.data.model;

import com.ralnevik.workoutapp.common.domain.model.BodyPart;
import com.ralnevik.workoutapp.common.domain.model.ExerciseRating;
import com.ralnevik.workoutapp.common.domain.model.MechanicsType;
import com.ralnevik.workoutapp.common.domain.model.Muscle;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Exercise extends RealmObject {
    // Field names
    public static final String ID = "id";
    public static final String NAME = "name";
    public static final String THUMBNAIL_URL = "thumbnailUrl";
    public static final String STANDARD_RESOLUTION_URL = "standardResolutionUrl";
    public static final String RATING = "rating";
    public static final String DELETED = "deleted";
    public static final String CUSTOM = "custom";
    public static final String EXPERIENCE_LEVEL = "experienceLevel";
    public static final String CATEGORY = "category";
    public static final String MECHANICS_TYPE = "mechanicsType";

    public static final String EQUIPMENT_REQUIRED = "equipmentRequired";
    /**
     * Dotted paths such as "equipmentRequired.id" address a field of each linked element, so
     * queries can filter exercises by their equipment or muscle groups.
     */
    public static final String EQUIPMENT_ID = EQUIPMENT_REQUIRED + ".id";
    public static final String EQUIPMENT_REQUIRED_CATEGORY = EQUIPMENT_REQUIRED + ".category";

    public static final String PRIMARY_MUSCLE_GROUPS = "primaryMuscleGroups";
    public static final String PRIMARY_MUSCLE_GROUP_NAME = PRIMARY_MUSCLE_GROUPS + ".name";
    public static final String SECONDARY_MUSCLE_GROUPS = "secondaryMuscleGroups";
    public static final String SECONDARY_MUSCLE_GROUPS_NAME = SECONDARY_MUSCLE_GROUPS + ".name";
    public static final String EMPHASIZED_REGIONS = "emphasizedRegions";
    public static final String EMPHASIZED_REGION_NAME = EMPHASIZED_REGIONS + ".name";

    /**
     * Maps exactly the sixteen muscles returned by Muscle.getMainMusclesWorked to a body part. Any
     * other muscle, such as NECK or UPPER_CHEST, gets null from get.
     */
    public static final Map<Muscle, BodyPart> MUSCLE_TO_BODY_PART_MAP;
    static {
        Map<Muscle, BodyPart> muscleToBodyPartMap = new HashMap<>();

        // Arms
        muscleToBodyPartMap.put(Muscle.BICEPS, BodyPart.ARMS);
        muscleToBodyPartMap.put(Muscle.TRICEPS, BodyPart.ARMS);
        muscleToBodyPartMap.put(Muscle.FOREARMS, BodyPart.ARMS);

        // Back
        muscleToBodyPartMap.put(Muscle.MIDDLE_BACK, BodyPart.BACK);
        muscleToBodyPartMap.put(Muscle.LOWER_BACK, BodyPart.BACK);
        muscleToBodyPartMap.put(Muscle.LATS, BodyPart.BACK);

        // Shoulders and Traps
        muscleToBodyPartMap.put(Muscle.SHOULDERS, BodyPart.SHOULDERS);
        muscleToBodyPartMap.put(Muscle.TRAPS, BodyPart.TRAPS);

        // Chest
        muscleToBodyPartMap.put(Muscle.CHEST, BodyPart.CHEST);

        // Abs
        muscleToBodyPartMap.put(Muscle.ABS, BodyPart.ABS);

        // Legs
        muscleToBodyPartMap.put(Muscle.HAMSTRINGS, BodyPart.LEGS);
        muscleToBodyPartMap.put(Muscle.QUADRICEPS, BodyPart.LEGS);
        muscleToBodyPartMap.put(Muscle.CALVES, BodyPart.LEGS);
        muscleToBodyPartMap.put(Muscle.GLUTES, BodyPart.LEGS);
        muscleToBodyPartMap.put(Muscle.ABDUCTORS, BodyPart.LEGS);

        // Cardio
        muscleToBodyPartMap.put(Muscle.CARDIO, BodyPart.CARDIO);

        // Wrapped read-only once built, so callers that try to put into the shared map get
        // UnsupportedOperationException.
        MUSCLE_TO_BODY_PART_MAP = Collections.unmodifiableMap(muscleToBodyPartMap);
    }

    private String id;
    private String name;
    private String instructions;
    private String thumbnailUrl;
    private String standardResolutionUrl;
    /**
     * Boxed so that a missing rating can be stored. It is turned into an ExerciseRating only in
     * getRating.
     */
    private Integer rating;
    private String equipment;
    private boolean deleted; // deleted if user has deleted predefined exercise
    private boolean custom; // custom if user created the exercise
    private Integer experienceLevel;
    /**
     * Holds the category's string value. setCategory writes it and getCategory converts it back.
     */
    private String category;
    private String mechanicsType;

    // Notes that point back to this exercise
    @LinkingObjects(ExerciseNotes.EXERCISE)
    private final RealmResults<ExerciseNotes> exerciseNotes;

    private RealmList<Equipment> equipmentRequired;
    private RealmList<MuscleGroup> primaryMuscleGroups;
    private RealmList<MuscleGroup> secondaryMuscleGroups;
    private RealmList<MuscleGroup> emphasizedRegions;

    /**
     * A final field must be assigned in the constructor, so the backlink starts as null. Realm
     * supplies the live results for managed objects, while an unmanaged instance keeps null, which
     * getNotes allows for.
     */
    public Exercise() {
        exerciseNotes = null;
    }

    /**
     * Two exercises are equal when their ids match; no other field is compared.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else if (!(o instanceof Exercise)) {
            return false;
        }

        Exercise exercise = (Exercise) o;
        // Throws NullPointerException if this exercise's id is null.
        return getId().equals(exercise.getId());
    }

    /**
     * ExerciseCategory.convert falls back to WEIGHT_AND_REPS for a null, empty or unknown string,
     * so this never returns null.
     */
    public ExerciseCategory getCategory() {
        return ExerciseCategory.convert(category);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getInstructions() {
        return instructions;
    }

    public RealmList<MuscleGroup> getPrimaryMuscleGroups() {
        return primaryMuscleGroups;
    }

    /**
     * Copies the muscles into a new list in the stored order, so editing the result leaves the
     * Realm list untouched.
     */
    public List<Muscle> getPrimaryMuscles() {
        List<Muscle> primaryMuscles = new ArrayList<>();
        for (MuscleGroup part : primaryMuscleGroups) {
            primaryMuscles.add(part.getMuscle());
        }
        return primaryMuscles;
    }

    public RealmList<MuscleGroup> getSecondaryMuscleGroups() {
        return secondaryMuscleGroups;
    }

    public List<Muscle> getSecondaryMuscles() {
        List<Muscle> secondaryMuscles = new ArrayList<>();
        for (MuscleGroup part : secondaryMuscleGroups) {
            secondaryMuscles.add(part.getMuscle());
        }
        return secondaryMuscles;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getStandardResolutionUrl() {
        return standardResolutionUrl;
    }

    public RealmList<Equipment> getEquipmentRequired() {
        return equipmentRequired;
    }

    public ExerciseRating getRating() {
        return ExerciseRating.convert(rating);
    }

    public MechanicsType getMechanicsType() {
        return MechanicsType.convert(mechanicsType);
    }

    /**
     * For example, a category of "reps_and_time" is reps- and time-based but not weight-based. An
     * exercise with no stored category reads as WEIGHT_AND_REPS, so it counts as both reps- and
     * weight-based.
     */
    public boolean isRepsBased() {
        return getCategory() == ExerciseCategory.WEIGHT_AND_REPS
                || getCategory() == ExerciseCategory.WEIGHT_REPS_AND_TIME
                || getCategory() == ExerciseCategory.ASSISTED_BODYWEIGHT_AND_REPS
                || getCategory() == ExerciseCategory.REPS
                || getCategory() == ExerciseCategory.REPS_AND_TIME;
    }

    public boolean isWeightBased() {
        return getCategory() == ExerciseCategory.WEIGHT_AND_REPS
                || getCategory() == ExerciseCategory.WEIGHT_REPS_AND_TIME
                || getCategory() == ExerciseCategory.ASSISTED_BODYWEIGHT_AND_REPS
                || getCategory() == ExerciseCategory.WEIGHT_AND_TIME;
    }

    /**
     * Five categories include time. DISTANCE_AND_TIME is both time- and distance-based.
     */
    public boolean isTimeBased() {
        return getCategory() == ExerciseCategory.WEIGHT_AND_TIME
                || getCategory() == ExerciseCategory.WEIGHT_REPS_AND_TIME
                || getCategory() == ExerciseCategory.REPS_AND_TIME
                || getCategory() == ExerciseCategory.DISTANCE_AND_TIME
                || getCategory() == ExerciseCategory.TIME;
    }

    public boolean isDistanceBased() {
        return getCategory() == ExerciseCategory.DISTANCE_AND_TIME;
    }

    /**
     * Only primary groups are checked, so an exercise with CARDIO among its secondary groups alone
     * is not cardio.
     */
    public boolean isCardio() {
        for (MuscleGroup muscleGroup : getPrimaryMuscleGroups()) {
            if (muscleGroup.getMuscle() == Muscle.CARDIO) {
                return true;
            }
        }
        return false;
    }

    public boolean isCustom() {
        return custom;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setCustom(boolean custom) {
        this.custom = custom;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    /**
     * Stores the string form that getCategory reads back. A null category throws
     * NullPointerException.
     */
    public void setCategory(ExerciseCategory exerciseCategory) {
        this.category = exerciseCategory.toString();
    }

    public void setStandardResolutionUrl(String standardResolutionUrl) {
        this.standardResolutionUrl = standardResolutionUrl;
    }

    /**
     * Returns the first note that links to this exercise. It returns null when there are none or
     * the object is unmanaged.
     */
    public ExerciseNotes getNotes() {
        if (exerciseNotes != null && exerciseNotes.size() > 0) {
            return exerciseNotes.first();
        }
        return null;
    }

    /**
     * True when there is no notes object, its text is null, or its text is empty. Text made only
     * of spaces counts as non-empty.
     */
    public boolean isNotesEmpty() {
        ExerciseNotes notes = getNotes();
        if (notes == null || notes.getNotes() == null) {
            return true;
        } else {
            return notes.getNotes().isEmpty();
        }
    }
}
