/*
 * Manages the controller's fourteen fixed row fields. Before each build it replaces every field
 * with a fresh model that has its own negative id. It keeps its own reference to each new model
 * and checks at the next reset that the controller has neither reassigned the field nor changed
 * its id. Fixed ids let Epoxy match these rows between builds. Any break in these rules is
 * reported through ErrorReporter.fail.
 */
package com.ralnevik.workoutapp.workoutsessionchanges;

import com.airbnb.epoxy.EpoxyModel;
import com.ralnevik.workoutapp.helper.viewmodel.HeadlineModel2;
import com.ralnevik.workoutapp.helper.viewmodel.SubheaderItemModel;
import com.ralnevik.workoutapp.helper.viewmodel.SubtitleItemModel;
import com.ralnevik.workoutapp.workoutsessionchanges.viewmodel.ExerciseReorderModel;

import com.airbnb.epoxy.ControllerHelper;
import unnamed.DividerModel;
import unnamed.ErrorReporter;
import unnamed.PaddingModel;

public class WorkoutSessionChangesController_EpoxyHelper extends ControllerHelper<WorkoutSessionChangesController> {
  /**
   * The controller whose package-private model fields this helper reads and writes directly.
   */
  private final WorkoutSessionChangesController controller;

  /**
   * The models handed to the controller at the last reset, held to detect reassignment by
   * identity.
   */
  private EpoxyModel exercisesModifiedSubheaderModel;

  private EpoxyModel exerciseReorderBottomPaddingModel;

  private EpoxyModel exerciseReorderTopPaddingModel;

  private EpoxyModel exerciseReorderDividerModel;

  private EpoxyModel exerciseReorderModel;

  private EpoxyModel exercisesModifiedDividerModel;

  private EpoxyModel exercisesReplacedSubheaderModel;

  private EpoxyModel exercisesAddedDividerModel;

  private EpoxyModel headlineModel;

  private EpoxyModel exercisesRemovedSubheaderModel;

  private EpoxyModel exercisesRemovedDividerModel;

  private EpoxyModel exercisesReplacedDividerModel;

  private EpoxyModel subtitleModel;

  private EpoxyModel exercisesAddedSubheaderModel;

  public WorkoutSessionChangesController_EpoxyHelper(WorkoutSessionChangesController controller) {
    this.controller = controller;
  }

  /**
   * Must run after the fields are filled, so the next validation compares against the models this
   * reset created.
   */
  private void saveModelsForNextValidation() {
    exercisesModifiedSubheaderModel = controller.exercisesModifiedSubheaderModel;
    exerciseReorderBottomPaddingModel = controller.exerciseReorderBottomPaddingModel;
    exerciseReorderTopPaddingModel = controller.exerciseReorderTopPaddingModel;
    exerciseReorderDividerModel = controller.exerciseReorderDividerModel;
    exerciseReorderModel = controller.exerciseReorderModel;
    exercisesModifiedDividerModel = controller.exercisesModifiedDividerModel;
    exercisesReplacedSubheaderModel = controller.exercisesReplacedSubheaderModel;
    exercisesAddedDividerModel = controller.exercisesAddedDividerModel;
    headlineModel = controller.headlineModel;
    exercisesRemovedSubheaderModel = controller.exercisesRemovedSubheaderModel;
    exercisesRemovedDividerModel = controller.exercisesRemovedDividerModel;
    exercisesReplacedDividerModel = controller.exercisesReplacedDividerModel;
    subtitleModel = controller.subtitleModel;
    exercisesAddedSubheaderModel = controller.exercisesAddedSubheaderModel;
  }

  /**
   * Each field is checked against its saved model and the id given to it at reset. Then the
   * inherited check runs on the models from the previous build.
   */
  private void validateModelsHaveNotChanged() {
    validateSameModel(exercisesModifiedSubheaderModel, controller.exercisesModifiedSubheaderModel, "exercisesModifiedSubheaderModel", -1);
    validateSameModel(exerciseReorderBottomPaddingModel, controller.exerciseReorderBottomPaddingModel, "exerciseReorderBottomPaddingModel", -2);
    validateSameModel(exerciseReorderTopPaddingModel, controller.exerciseReorderTopPaddingModel, "exerciseReorderTopPaddingModel", -3);
    validateSameModel(exerciseReorderDividerModel, controller.exerciseReorderDividerModel, "exerciseReorderDividerModel", -4);
    validateSameModel(exerciseReorderModel, controller.exerciseReorderModel, "exerciseReorderModel", -5);
    validateSameModel(exercisesModifiedDividerModel, controller.exercisesModifiedDividerModel, "exercisesModifiedDividerModel", -6);
    validateSameModel(exercisesReplacedSubheaderModel, controller.exercisesReplacedSubheaderModel, "exercisesReplacedSubheaderModel", -7);
    validateSameModel(exercisesAddedDividerModel, controller.exercisesAddedDividerModel, "exercisesAddedDividerModel", -8);
    validateSameModel(headlineModel, controller.headlineModel, "headlineModel", -9);
    validateSameModel(exercisesRemovedSubheaderModel, controller.exercisesRemovedSubheaderModel, "exercisesRemovedSubheaderModel", -10);
    validateSameModel(exercisesRemovedDividerModel, controller.exercisesRemovedDividerModel, "exercisesRemovedDividerModel", -11);
    validateSameModel(exercisesReplacedDividerModel, controller.exercisesReplacedDividerModel, "exercisesReplacedDividerModel", -12);
    validateSameModel(subtitleModel, controller.subtitleModel, "subtitleModel", -13);
    validateSameModel(exercisesAddedSubheaderModel, controller.exercisesAddedSubheaderModel, "exercisesAddedSubheaderModel", -14);
    validateModelHashCodesHaveNotChanged(controller);
  }

  /**
   * On the first reset, both the saved model and the field are null. They compare equal and the id
   * check is skipped, so validation passes. Later, a different instance reports a direct
   * assignment, and the same instance with an id other than the given one reports a manual id
   * change.
   */
  private void validateSameModel(EpoxyModel previousModel, EpoxyModel newModel, String fieldName, int id) {
    if (previousModel == newModel) {
      if (newModel != null && newModel.id() != id) {
        ErrorReporter.fail(
          "Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. (",
          controller.getClass().getSimpleName(), "#", fieldName, ")");
      }
    } else {
      ErrorReporter.fail(
        "Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. (",
        controller.getClass().getSimpleName(), "#", fieldName, ")");
    }
  }

  @Override
  public void resetAutoModels() {
    // Validation has to come first, because the assignments below overwrite the fields it
    // inspects.
    validateModelsHaveNotChanged();
    controller.exercisesModifiedSubheaderModel = new SubheaderItemModel();
    // Each field gets a constant id from -1 to -14, matching the id passed for it in
    // validateModelsHaveNotChanged. The ids are the same on every build.
    controller.exercisesModifiedSubheaderModel.id(-1L);
    controller.exerciseReorderBottomPaddingModel = new PaddingModel();
    controller.exerciseReorderBottomPaddingModel.id(-2L);
    controller.exerciseReorderTopPaddingModel = new PaddingModel();
    controller.exerciseReorderTopPaddingModel.id(-3L);
    controller.exerciseReorderDividerModel = new DividerModel();
    controller.exerciseReorderDividerModel.id(-4L);
    controller.exerciseReorderModel = new ExerciseReorderModel();
    controller.exerciseReorderModel.id(-5L);
    controller.exercisesModifiedDividerModel = new DividerModel();
    controller.exercisesModifiedDividerModel.id(-6L);
    controller.exercisesReplacedSubheaderModel = new SubheaderItemModel();
    controller.exercisesReplacedSubheaderModel.id(-7L);
    controller.exercisesAddedDividerModel = new DividerModel();
    controller.exercisesAddedDividerModel.id(-8L);
    controller.headlineModel = new HeadlineModel2();
    controller.headlineModel.id(-9L);
    controller.exercisesRemovedSubheaderModel = new SubheaderItemModel();
    controller.exercisesRemovedSubheaderModel.id(-10L);
    controller.exercisesRemovedDividerModel = new DividerModel();
    controller.exercisesRemovedDividerModel.id(-11L);
    controller.exercisesReplacedDividerModel = new DividerModel();
    controller.exercisesReplacedDividerModel.id(-12L);
    controller.subtitleModel = new SubtitleItemModel();
    controller.subtitleModel.id(-13L);
    controller.exercisesAddedSubheaderModel = new SubheaderItemModel();
    controller.exercisesAddedSubheaderModel.id(-14L);
    // Saves the fresh models so the next reset has references to compare against.
    saveModelsForNextValidation();
  }
}
