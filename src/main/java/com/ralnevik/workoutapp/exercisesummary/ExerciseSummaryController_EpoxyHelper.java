/*
 * Manages the @AutoModel fields of ExerciseSummaryController for Epoxy. Before each build,
 * resetAutoModels first checks that every field still holds the model it installed last time with
 * its assigned id, then puts a fresh model with a fixed negative id into each field and records
 * those models. The recorded copies are what the next validation compares against, so validation,
 * replacement and saving must run in that order. Violations are reported through
 * ErrorReporter.fail naming the controller class and field.
 */
package com.ralnevik.workoutapp.exercisesummary;

import com.airbnb.epoxy.EpoxyModel;
import com.ralnevik.workoutapp.exercisesummary.viewmodel.ExerciseImageModel_;
import com.ralnevik.workoutapp.helper.viewmodel.HeadlineModel2;
import com.ralnevik.workoutapp.helper.viewmodel.IconTextModel;
import com.ralnevik.workoutapp.helper.viewmodel.BodyModelBuilder;
import com.ralnevik.workoutapp.helper.viewmodel.SubheaderItemModel;

import com.airbnb.epoxy.ControllerHelper;
import unnamed.DividerModel;
import unnamed.ErrorReporter;
import unnamed.PaddingModel;

public class ExerciseSummaryController_EpoxyHelper extends ControllerHelper<ExerciseSummaryController> {
  /**
   * The controller whose package-visible fields are read and replaced.
   */
  private final ExerciseSummaryController controller;

  /**
   * These fields snapshot the models installed by the last reset; they are all null before the
   * first reset.
   */
  private EpoxyModel exerciseImageModel;

  private EpoxyModel exerciseNameModel;

  private EpoxyModel exerciseNameDividerModel;

  private EpoxyModel exerciseNameDividerPaddingModel;

  private EpoxyModel exerciseInstructionsModel;

  private EpoxyModel exerciseInstructionsPaddingModel;

  private EpoxyModel exerciseInstructionsDividerModel;

  private EpoxyModel primaryMusclesSubheaderModel;

  private EpoxyModel primaryMusclesDividerModel;

  private EpoxyModel secondaryMusclesSubheaderModel;

  private EpoxyModel secondaryMusclesDividerModel;

  private EpoxyModel viewNotesModel;

  private EpoxyModel viewNotesDividerModel;

  private EpoxyModel exerciseVideoModel;

  private EpoxyModel exerciseVideoDividerModel;

  public ExerciseSummaryController_EpoxyHelper(ExerciseSummaryController controller) {
    this.controller = controller;
  }

  /**
   * Must run after the new models are installed, so the next validation compares against exactly
   * these instances.
   */
  private void saveModelsForNextValidation() {
    exerciseImageModel = controller.exerciseImageModel;
    exerciseNameModel = controller.exerciseNameModel;
    exerciseNameDividerModel = controller.exerciseNameDividerModel;
    exerciseNameDividerPaddingModel = controller.exerciseNameDividerPaddingModel;
    exerciseInstructionsModel = controller.exerciseInstructionsModel;
    exerciseInstructionsPaddingModel = controller.exerciseInstructionsPaddingModel;
    exerciseInstructionsDividerModel = controller.exerciseInstructionsDividerModel;
    primaryMusclesSubheaderModel = controller.primaryMusclesSubheaderModel;
    primaryMusclesDividerModel = controller.primaryMusclesDividerModel;
    secondaryMusclesSubheaderModel = controller.secondaryMusclesSubheaderModel;
    secondaryMusclesDividerModel = controller.secondaryMusclesDividerModel;
    viewNotesModel = controller.viewNotesModel;
    viewNotesDividerModel = controller.viewNotesDividerModel;
    exerciseVideoModel = controller.exerciseVideoModel;
    exerciseVideoDividerModel = controller.exerciseVideoDividerModel;
  }

  /**
   * Each field is checked against the id resetAutoModels gave it, such as -1 for
   * exerciseNameDividerPaddingModel and -15 for exerciseNameDividerModel, so the two lists must
   * stay in step.
   */
  private void validateModelsHaveNotChanged() {
    validateSameModel(exerciseNameDividerPaddingModel, controller.exerciseNameDividerPaddingModel, "exerciseNameDividerPaddingModel", -1);
    validateSameModel(exerciseInstructionsDividerModel, controller.exerciseInstructionsDividerModel, "exerciseInstructionsDividerModel", -2);
    validateSameModel(exerciseVideoDividerModel, controller.exerciseVideoDividerModel, "exerciseVideoDividerModel", -3);
    validateSameModel(viewNotesModel, controller.viewNotesModel, "viewNotesModel", -4);
    validateSameModel(exerciseVideoModel, controller.exerciseVideoModel, "exerciseVideoModel", -5);
    validateSameModel(exerciseImageModel, controller.exerciseImageModel, "exerciseImageModel", -6);
    validateSameModel(primaryMusclesSubheaderModel, controller.primaryMusclesSubheaderModel, "primaryMusclesSubheaderModel", -7);
    validateSameModel(exerciseInstructionsModel, controller.exerciseInstructionsModel, "exerciseInstructionsModel", -8);
    validateSameModel(viewNotesDividerModel, controller.viewNotesDividerModel, "viewNotesDividerModel", -9);
    validateSameModel(secondaryMusclesDividerModel, controller.secondaryMusclesDividerModel, "secondaryMusclesDividerModel", -10);
    validateSameModel(exerciseNameModel, controller.exerciseNameModel, "exerciseNameModel", -11);
    validateSameModel(exerciseInstructionsPaddingModel, controller.exerciseInstructionsPaddingModel, "exerciseInstructionsPaddingModel", -12);
    validateSameModel(primaryMusclesDividerModel, controller.primaryMusclesDividerModel, "primaryMusclesDividerModel", -13);
    validateSameModel(secondaryMusclesSubheaderModel, controller.secondaryMusclesSubheaderModel, "secondaryMusclesSubheaderModel", -14);
    validateSameModel(exerciseNameDividerModel, controller.exerciseNameDividerModel, "exerciseNameDividerModel", -15);
    // Finally checks model hash codes through the ControllerHelper base class.
    validateModelHashCodesHaveNotChanged(controller);
  }

  /**
   * On the first reset both models are null, so the references match and the id check is skipped,
   * letting validation pass.
   */
  private void validateSameModel(EpoxyModel<?> savedModel, EpoxyModel<?> currentModel,
      String modelName, int index) {
    // A reference mismatch means the controller field was reassigned outside this helper.
    if (savedModel != currentModel) {
      ErrorReporter.fail("Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. (", controller.getClass().getSimpleName(), "#", modelName, ")");
    } else {
      // Same instance but a different id means the id was changed manually after reset; a null
      // current model is not checked.
      if (currentModel != null && currentModel.id() != index) {
        ErrorReporter.fail("Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. (", controller.getClass().getSimpleName(), "#", modelName, ")");
      }
    }
  }

  @Override
  public void resetAutoModels() {
    validateModelsHaveNotChanged();
    // Ids run from -1 to -15, one per field, and stay the same on every build, so each auto model
    // keeps the same identity from one build to the next.
    controller.exerciseNameDividerPaddingModel = new PaddingModel();
    controller.exerciseNameDividerPaddingModel.id(-1L);
    controller.exerciseInstructionsDividerModel = new DividerModel();
    controller.exerciseInstructionsDividerModel.id(-2L);
    controller.exerciseVideoDividerModel = new DividerModel();
    controller.exerciseVideoDividerModel.id(-3L);
    controller.viewNotesModel = new IconTextModel();
    controller.viewNotesModel.id(-4L);
    controller.exerciseVideoModel = new IconTextModel();
    controller.exerciseVideoModel.id(-5L);
    controller.exerciseImageModel = new ExerciseImageModel_();
    controller.exerciseImageModel.id(-6L);
    controller.primaryMusclesSubheaderModel = new SubheaderItemModel();
    controller.primaryMusclesSubheaderModel.id(-7L);
    controller.exerciseInstructionsModel = new BodyModelBuilder();
    controller.exerciseInstructionsModel.id(-8L);
    controller.viewNotesDividerModel = new DividerModel();
    controller.viewNotesDividerModel.id(-9L);
    controller.secondaryMusclesDividerModel = new DividerModel();
    controller.secondaryMusclesDividerModel.id(-10L);
    controller.exerciseNameModel = new HeadlineModel2();
    controller.exerciseNameModel.id(-11L);
    controller.exerciseInstructionsPaddingModel = new PaddingModel();
    controller.exerciseInstructionsPaddingModel.id(-12L);
    controller.primaryMusclesDividerModel = new DividerModel();
    controller.primaryMusclesDividerModel.id(-13L);
    controller.secondaryMusclesSubheaderModel = new SubheaderItemModel();
    controller.secondaryMusclesSubheaderModel.id(-14L);
    controller.exerciseNameDividerModel = new DividerModel();
    controller.exerciseNameDividerModel.id(-15L);
    // Records the models just installed as the baseline for the next call's validation.
    saveModelsForNextValidation();
  }
}
