/*
 * Converts exercise, muscle group and equipment records between the local Realm model classes and
 * the domain data classes, in both directions. Model-to-domain conversion requires non-null ids
 * and a non-null exercise category, turns null names into empty names, and flattens the optional
 * notes and preferences objects into plain fields. Domain-to-model conversion builds new model
 * objects field by field and rebuilds each related list as a RealmList. toExercise sets no notes
 * or preferences. Nested muscle groups and equipment are converted one item at a time by the
 * single-item mappers.
 */
package unnamed;

import com.ralnevik.workoutapp.common.data.local.model.Equipment;
import com.ralnevik.workoutapp.common.data.local.model.Exercise;
import com.ralnevik.workoutapp.common.data.local.model.ExerciseNotes;
import com.ralnevik.workoutapp.common.data.local.model.ExercisePreferences;
import com.ralnevik.workoutapp.common.data.local.model.MuscleGroup;
import com.ralnevik.workoutapp.common.domain.model.EquipmentData;
import com.ralnevik.workoutapp.common.domain.model.ExerciseCategory;
import com.ralnevik.workoutapp.common.domain.model.ExerciseData;
import com.ralnevik.workoutapp.common.domain.model.ExerciseRating;
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;
import com.ralnevik.workoutapp.common.domain.model.MechanicsType;
import com.ralnevik.workoutapp.common.domain.model.MuscleGroupData;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

public final class ExerciseMappersKt {
   /**
    * A null id throws NullPointerException. Name, category and thumbnail URL are passed through as
    * they are, nulls included.
    */
   public static final EquipmentData toEquipmentData(Equipment equipment) {
      return new EquipmentData(Objects.requireNonNull(equipment.getId()), equipment.getName(),
            equipment.getCategory(), equipment.getThumbnailUrl());
   }

   /**
    * Builds the domain view of one exercise. It reads each scalar field, converts the four related
    * lists item by item, and pulls the notes text and the preferred unit out of their optional
    * wrapper objects.
    */
   public static final ExerciseData toExerciseData(Exercise exercise) {
      String id = exercise.getId();
      // A null id or a null category throws NullPointerException, so such rows cannot be mapped.
      Objects.requireNonNull(id);
      String name = exercise.getName();
      // A missing name becomes an empty name rather than null. Instructions and the other optional
      // fields keep their nulls.
      if (name == null) {
         name = "";
      }
      String instructions = exercise.getInstructions();
      ExerciseCategory category = exercise.getCategory();
      Objects.requireNonNull(category);
      String thumbnailUrl = exercise.getThumbnailUrl();
      String standardResolutionUrl = exercise.getStandardResolutionUrl();
      boolean isCustom = exercise.isCustom();
      boolean isDeleted = exercise.isDeleted();
      MechanicsType mechanicsType = exercise.getMechanicsType();
      Integer experienceLevel = exercise.getExperienceLevel();
      ExerciseRating rating = exercise.getRating();

      Iterable primaryMuscleGroupsSource = exercise.getPrimaryMuscleGroups();
      // collectionSizeOrDefault presizes the list to the source's size when the source is a
      // Collection, and to 10 otherwise. For example, 3 groups give a capacity of 3.
      List<MuscleGroupData> primaryMuscleGroups = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(primaryMuscleGroupsSource, 10));
      // Each group goes through toMuscleGroupData, so one group with a null id stops the whole
      // mapping.
      for (MuscleGroup group : (Iterable<MuscleGroup>) primaryMuscleGroupsSource) {
         primaryMuscleGroups.add(toMuscleGroupData(group));
      }

      Iterable secondaryMuscleGroupsSource = exercise.getSecondaryMuscleGroups();
      List<MuscleGroupData> secondaryMuscleGroups = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(secondaryMuscleGroupsSource, 10));
      for (MuscleGroup group : (Iterable<MuscleGroup>) secondaryMuscleGroupsSource) {
         secondaryMuscleGroups.add(toMuscleGroupData(group));
      }

      // Emphasized regions are held as MuscleGroup entries and are mapped the same way as muscle
      // groups.
      Iterable emphasizedRegionsSource = exercise.getEmphasizedRegions();
      List<MuscleGroupData> emphasizedRegions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(emphasizedRegionsSource, 10));
      for (MuscleGroup group : (Iterable<MuscleGroup>) emphasizedRegionsSource) {
         emphasizedRegions.add(toMuscleGroupData(group));
      }

      Iterable equipmentRequiredSource = exercise.getEquipmentRequired();
      List<EquipmentData> equipmentRequired = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(equipmentRequiredSource, 10));
      // Equipment entries go through toEquipmentData, so they also need non-null ids.
      for (Equipment equipment : (Iterable<Equipment>) equipmentRequiredSource) {
         equipmentRequired.add(toEquipmentData(equipment));
      }

      ExerciseNotes exerciseNotes = exercise.getNotes();
      // Notes are optional: when there is no notes object, the text is null.
      String notes = exerciseNotes != null ? exerciseNotes.getNotes() : null;
      ExercisePreferences preferences = exercise.getPreferences();
      // Without a preferences object, the preferred measurement unit is null.
      MeasurementUnit preferredMeasurementUnit = preferences != null ? preferences.getMeasurementUnit() : null;
      return new ExerciseData(id, name, instructions, category, thumbnailUrl, standardResolutionUrl, isCustom, isDeleted, mechanicsType, experienceLevel, rating, primaryMuscleGroups, secondaryMuscleGroups, emphasizedRegions, equipmentRequired, notes, preferredMeasurementUnit);
   }

   /**
    * Maps one muscle group. A null id throws NullPointerException, and a null name is replaced by
    * an empty name, so the result always has a non-null name.
    */
   public static final MuscleGroupData toMuscleGroupData(MuscleGroup group) {
      String id = Objects.requireNonNull(group.getId());
      String name = group.getName();
      if (name == null) {
         name = "";
      }

      return new MuscleGroupData(id, name);
   }

   /**
    * Builds a fresh Exercise from domain data. Scalar fields are copied directly with no null
    * checks. Each related list is rebuilt from new MuscleGroup or Equipment objects made by the
    * single-item mappers.
    */
   public static final Exercise toExercise(ExerciseData data) {
      Exercise exercise = new Exercise();
      exercise.setId(data.getId());
      exercise.setName(data.getName());
      exercise.setInstructions(data.getInstructions());
      exercise.setCategory(data.getCategory());
      exercise.setThumbnailUrl(data.getThumbnailUrl());
      exercise.setStandardResolutionUrl(data.getStandardResolutionUrl());
      exercise.setCustom(data.getCustom());
      exercise.setDeleted(data.getDeleted());
      exercise.setMechanicsType(data.getMechanicsType());
      exercise.setExperienceLevel(data.getExperienceLevel());
      exercise.setRating(data.getRating());

      // Each entry becomes a new MuscleGroup that carries only id and name, through toMuscleGroup.
      Iterable<MuscleGroupData> primaryMuscleGroupsData = (Iterable) data.getPrimaryMuscleGroups();
      List<MuscleGroup> primaryMuscleGroups = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(primaryMuscleGroupsData, 10));
      for (MuscleGroupData groupData : primaryMuscleGroupsData) {
         primaryMuscleGroups.add(toMuscleGroup(groupData));
      }

      // Each list is copied into a new RealmList before it is set.
      exercise.setPrimaryMuscleGroups(new RealmList<>(primaryMuscleGroups.toArray(new MuscleGroup[0])));

      Iterable<MuscleGroupData> secondaryMuscleGroupsData = (Iterable) data.getSecondaryMuscleGroups();
      List<MuscleGroup> secondaryMuscleGroups = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(secondaryMuscleGroupsData, 10));
      for (MuscleGroupData groupData : secondaryMuscleGroupsData) {
         secondaryMuscleGroups.add(toMuscleGroup(groupData));
      }

      exercise.setSecondaryMuscleGroups(new RealmList<>(secondaryMuscleGroups.toArray(new MuscleGroup[0])));

      Iterable<MuscleGroupData> emphasizedRegionsData = (Iterable) data.getEmphasizedRegions();
      List<MuscleGroup> emphasizedRegions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(emphasizedRegionsData, 10));
      for (MuscleGroupData groupData : emphasizedRegionsData) {
         emphasizedRegions.add(toMuscleGroup(groupData));
      }

      exercise.setEmphasizedRegions(new RealmList<>(emphasizedRegions.toArray(new MuscleGroup[0])));

      Iterable<EquipmentData> equipmentRequiredData = (Iterable) data.getEquipmentRequired();
      List<Equipment> equipmentRequired = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(equipmentRequiredData, 10));
      for (EquipmentData equipmentData : equipmentRequiredData) {
         // Equipment is converted by EquipmentMappers.toEquipment rather than by a method in this
         // class.
         equipmentRequired.add(EquipmentMappers.toEquipment(equipmentData));
      }

      exercise.setEquipmentRequired(new RealmList<>(equipmentRequired.toArray(new Equipment[0])));
      return exercise;
   }

   /**
    * Creates a new MuscleGroup holding only the id and name from the data. Nothing is checked
    * here, so nulls are copied as they are.
    */
   public static final MuscleGroup toMuscleGroup(MuscleGroupData data) {
      MuscleGroup group = new MuscleGroup();
      group.setId(data.getId());
      group.setName(data.getName());
      return group;
   }
}
