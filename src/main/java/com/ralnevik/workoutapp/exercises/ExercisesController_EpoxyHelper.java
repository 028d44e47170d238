/*
 * Manages the controller's seven auto-model fields. Before each build, resetAutoModels checks that
 * each field still holds the object it put there last time, with the id it assigned, then puts
 * fresh models with fixed ids -1 to -7 into the fields and saves those references for the next
 * check. validateModelHashCodesHaveNotChanged additionally checks the controller's models against
 * their hash codes.
 */
package com.ralnevik.workoutapp.exercises;

import com.airbnb.epoxy.EpoxyModel;
import com.ralnevik.workoutapp.exercises.viewmodel.CreateExerciseModelBuilder;
import com.ralnevik.workoutapp.helper.viewmodel.SubheaderItemModel;

import com.airbnb.epoxy.ControllerHelper;
import unnamed.DividerModel;
import unnamed.ErrorReporter;

public class ExercisesController_EpoxyHelper extends ControllerHelper<ExercisesController> {
  /**
   * The controller whose package-visible model fields are read and replaced.
   */
  private final ExercisesController controller;

  /**
   * These fields hold the models saved after the previous reset, used as the baseline for the next
   * check.
   */
  private EpoxyModel recentExercisesSubheader;

  private EpoxyModel recentExercisesSubheaderDivider;

  private EpoxyModel similarExercisesSubheader;

  private EpoxyModel similarExercisesSubheaderDivider;

  private EpoxyModel allExercisesSubheader;

  private EpoxyModel createExerciseModel;

  private EpoxyModel allExercisesSubheaderDivider;

  public ExercisesController_EpoxyHelper(ExercisesController controller) {
    this.controller = controller;
  }

  /**
   * Copies references only, so the next check can tell whether the controller's fields were
   * reassigned.
   */
  private void saveModelsForNextValidation() {
    recentExercisesSubheader = controller.recentExercisesSubheader;
    recentExercisesSubheaderDivider = controller.recentExercisesSubheaderDivider;
    similarExercisesSubheader = controller.similarExercisesSubheader;
    similarExercisesSubheaderDivider = controller.similarExercisesSubheaderDivider;
    allExercisesSubheader = controller.allExercisesSubheader;
    createExerciseModel = controller.createExerciseModel;
    allExercisesSubheaderDivider = controller.allExercisesSubheaderDivider;
  }

  private void validateModelsHaveNotChanged() {
    // Each expected id must match the one assigned in resetAutoModels; -1 goes with
    // recentExercisesSubheader and so on through -7, so both lists must change together.
    validateSameModel(recentExercisesSubheader, controller.recentExercisesSubheader, "recentExercisesSubheader", -1);
    validateSameModel(recentExercisesSubheaderDivider, controller.recentExercisesSubheaderDivider, "recentExercisesSubheaderDivider", -2);
    validateSameModel(similarExercisesSubheader, controller.similarExercisesSubheader, "similarExercisesSubheader", -3);
    validateSameModel(similarExercisesSubheaderDivider, controller.similarExercisesSubheaderDivider, "similarExercisesSubheaderDivider", -4);
    validateSameModel(allExercisesSubheader, controller.allExercisesSubheader, "allExercisesSubheader", -5);
    validateSameModel(createExerciseModel, controller.createExerciseModel, "createExerciseModel", -6);
    validateSameModel(allExercisesSubheaderDivider, controller.allExercisesSubheaderDivider, "allExercisesSubheaderDivider", -7);
    validateModelHashCodesHaveNotChanged(controller);
  }

  /**
   * Reference comparison: the same object with a different id means the id was changed, and a
   * different object means the field was reassigned. On the first reset both sides are null, which
   * passes.
   */
  private void validateSameModel(EpoxyModel field, EpoxyModel replacement, String fieldName, int id) {
    if (field == replacement) {
      if (replacement != null && replacement.id() != id) {
        ErrorReporter.fail("Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. (", controller.getClass().getSimpleName(),"#",fieldName,")");
      }
    } else {
      ErrorReporter.fail("Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. (", controller.getClass().getSimpleName(),"#",fieldName,")");
    }
  }

  @Override
  public void resetAutoModels() {
    // The check must come before the fields are replaced, since it compares the controller's
    // current fields with the saved ones.
    validateModelsHaveNotChanged();
    controller.recentExercisesSubheader = new SubheaderItemModel();
    // Fixed negative ids keep these models' ids stable from build to build.
    controller.recentExercisesSubheader.id(-1L);
    controller.recentExercisesSubheaderDivider = new DividerModel();
    controller.recentExercisesSubheaderDivider.id(-2L);
    controller.similarExercisesSubheader = new SubheaderItemModel();
    controller.similarExercisesSubheader.id(-3L);
    controller.similarExercisesSubheaderDivider = new DividerModel();
    controller.similarExercisesSubheaderDivider.id(-4L);
    controller.allExercisesSubheader = new SubheaderItemModel();
    controller.allExercisesSubheader.id(-5L);
    controller.createExerciseModel = new CreateExerciseModelBuilder();
    controller.createExerciseModel.id(-6L);
    controller.allExercisesSubheaderDivider = new DividerModel();
    controller.allExercisesSubheaderDivider.id(-7L);
    // The new models become the baseline for the check at the next reset.
    saveModelsForNextValidation();
  }

}
