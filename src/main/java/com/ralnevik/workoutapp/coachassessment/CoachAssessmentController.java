/*
 * Builds the coach assessment as six Epoxy models added in a fixed order on every build: fitness
 * goal, experience level, workouts per week, workout duration, equipment and muscle importance.
 * That order is the page order. Each model's callbacks are wrapped in anonymous listeners that
 * forward to the single Listener given at construction. Selected equipment and muscle importance
 * are the only state held here. Their setters replace that state and request a rebuild, and
 * buildModels passes the latest copies into the equipment and muscle models.
 */
package com.ralnevik.workoutapp.coachassessment;

import android.view.View;

import com.airbnb.epoxy.AutoModel;
import com.airbnb.epoxy.EpoxyController;
import com.ralnevik.workoutapp.coachassessment.viewmodel.EquipmentController;
import com.ralnevik.workoutapp.coachassessment.viewmodel.EquipmentModel2;
import com.ralnevik.workoutapp.data.model.EquipmentOption;
import com.ralnevik.workoutapp.coachassessment.viewmodel.ExperienceLevelController;
import com.ralnevik.workoutapp.coachassessment.viewmodel.ExperienceLevelModel2;
import com.ralnevik.workoutapp.coachassessment.viewmodel.FitnessGoalController;
import com.ralnevik.workoutapp.coachassessment.viewmodel.FitnessGoalModel2;
import com.ralnevik.workoutapp.coachassessment.viewmodel.MuscleImportanceController;
import com.ralnevik.workoutapp.coachassessment.viewmodel.MuscleImportanceModel2;
import com.ralnevik.workoutapp.coachassessment.viewmodel.WorkoutDurationController;
import com.ralnevik.workoutapp.coachassessment.viewmodel.WorkoutDurationModel2;
import com.ralnevik.workoutapp.coachassessment.viewmodel.WorkoutsPerWeekController;
import com.ralnevik.workoutapp.coachassessment.viewmodel.WorkoutsPerWeekModel2;
import com.ralnevik.workoutapp.common.domain.model.ExperienceLevel;
import com.ralnevik.workoutapp.common.domain.model.MainGoal;
import com.ralnevik.workoutapp.common.domain.model.Muscle;
import com.ralnevik.workoutapp.common.domain.model.MuscleImportanceLevel;
import com.ralnevik.workoutapp.common.domain.model.WorkoutDuration;
import com.ralnevik.workoutapp.common.domain.model.WorkoutsPerWeek;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CoachAssessmentController extends EpoxyController {

  /**
   * Starts empty rather than null, so the first build can pass a list to the equipment model
   * before any setter is called.
   */
  private List<EquipmentOption> selectedEquipmentOptions = Collections.emptyList();
  /**
   * Starts empty for the same reason, so the muscle model gets a map on the first build.
   */
  private Map<Muscle, MuscleImportanceLevel> muscleImportanceMap = Collections.emptyMap();
  /**
   * Set once in the constructor; every forwarding callback below calls it without a null check.
   */
  private Listener listener;

  /**
   * Epoxy assigns AutoModel fields before each buildModels call and keeps their ids stable across
   * builds, which is why these fields are package-visible rather than private.
   */
  @SuppressWarnings("WeakerAccess")
  @AutoModel
  FitnessGoalModel2 fitnessGoalModel;

  @SuppressWarnings("WeakerAccess")
  @AutoModel
  ExperienceLevelModel2 experienceLevelModel;

  @SuppressWarnings("WeakerAccess")
  @AutoModel
  WorkoutsPerWeekModel2 workoutsPerWeekModel;

  @SuppressWarnings("WeakerAccess")
  @AutoModel
  WorkoutDurationModel2 workoutDurationModel;

  @SuppressWarnings("WeakerAccess")
  @AutoModel
  EquipmentModel2 equipmentModel;

  @SuppressWarnings("WeakerAccess")
  @AutoModel
  MuscleImportanceModel2 muscleImportanceModel;

  /**
   * Implemented by the fragment; the selection methods report a choice on the current page, while
   * the continue and done methods report that the user wants to move on.
   */
  interface Listener {
    void onFitnessGoalSelected(MainGoal mainGoal);

    void onExperienceLevelSelected(ExperienceLevel experienceLevel);

    void onExperienceLevelContinue();

    void onWorkoutsPerWeekSelected(WorkoutsPerWeek workoutsPerWeek);

    void onWorkoutDurationSelected(WorkoutDuration workoutDuration);

    void onEquipmentOptionSelected(EquipmentOption equipmentOption);

    void onEquipmentCleared();

    void onEquipmentContinue();

    void onMuscleImportanceSelected(Muscle muscle, MuscleImportanceLevel muscleImportanceLevel);

    void onMuscleImportanceDone();
  }

  public CoachAssessmentController(Listener listener) {
    this.listener = listener;
  }

  /**
   * Runs whenever Epoxy processes a requested build and re-adds all six models with fresh listener
   * objects, while the stable AutoModel ids let Epoxy diff them against the previous build.
   */
  @Override
  protected void buildModels() {
    // Fitness Goal
    fitnessGoalModel.fitnessGoalListener(new FitnessGoalController.FitnessGoalListener() {
      @Override
      public void onGoalSelected(MainGoal mainGoal) {
        listener.onFitnessGoalSelected(mainGoal);
      }
    }).addTo(this);

    // Experience Level
    experienceLevelModel.continueClickListener((new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        listener.onExperienceLevelContinue();
      }
    })).experienceLevelListener(new ExperienceLevelController.ExperienceLevelListener() {
      @Override
      public void onLevelSelected(ExperienceLevel experienceLevel) {
        listener.onExperienceLevelSelected(experienceLevel);
      }
    }).addTo(this);

    // Workouts Per Week
    workoutsPerWeekModel.workoutsPerWeekListener(new WorkoutsPerWeekController.WorkoutsPerWeekListener() {
      @Override
      public void onWeekSelected(WorkoutsPerWeek workoutsPerWeek) {
        listener.onWorkoutsPerWeekSelected(workoutsPerWeek);
      }
    }).addTo(this);

    // Workout Duration
    workoutDurationModel.workoutDurationListener(new WorkoutDurationController.WorkoutDurationListener() {
      @Override
      public void onDurationSelected(WorkoutDuration workoutDuration) {
        listener.onWorkoutDurationSelected(workoutDuration);
      }
    }).addTo(this);

    // Equipment
    equipmentModel.selectedEquipmentOptions(selectedEquipmentOptions).continueClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        listener.onEquipmentContinue();
      }
    }).equipmentListener(new EquipmentController.EquipmentListener() {
      @Override
      public void onEquipmentOptionSelected(EquipmentOption equipmentOption) {
        listener.onEquipmentOptionSelected(equipmentOption);
      }

      @Override
      public void onNoEquipmentSelected() {
        listener.onEquipmentCleared();
      }
    }).addTo(this);

    // Muscle Importance
    muscleImportanceModel.muscleImportanceMap(muscleImportanceMap).doneClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        listener.onMuscleImportanceDone();
      }
    }).muscleImportanceListener(new MuscleImportanceController.MuscleImportanceListener() {
      @Override
      public void onImportanceChanged(Muscle muscle, MuscleImportanceLevel importanceLevel) {
        listener.onMuscleImportanceSelected(muscle, importanceLevel);
      }
    }).addTo(this);
  }

  /**
   * Copies into a LinkedHashMap, which keeps the caller's iteration order, so later changes to the
   * caller's map don't reach the model until another setter call. requestModelBuild then schedules
   * buildModels.
   */
  public void setMuscleImportanceMap(Map<Muscle, MuscleImportanceLevel> muscleImportanceMap) {
    this.muscleImportanceMap = new LinkedHashMap<>(muscleImportanceMap);
    requestModelBuild();
  }

  /**
   * Copies the list for the same reason as the map setter before scheduling a rebuild.
   */
  public void setSelectedEquipmentOptions(List<EquipmentOption> selectedEquipmentOptions) {
    this.selectedEquipmentOptions = new ArrayList<>(selectedEquipmentOptions);
    requestModelBuild();
  }

}
