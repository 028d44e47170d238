/*
 * Companion of WorkoutSessionExerciseController that owns its add-set button model. On every
 * resetAutoModels it first checks that the controller's field still holds the model it last saved,
 * with id -1. It then puts a new builder with id -1 into that field and remembers it. Any mismatch
 * goes to ErrorReporter.fail.
 */
package com.ralnevik.workoutapp.workoutsessionexercise;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;
import com.ralnevik.workoutapp.helper.viewmodel.AddButtonModelBuilder;

import unnamed.ErrorReporter;

/**
 * Generated-style helper (written by hand in the shape of its siblings): recreates the
 * controller's add-set button model before each build and checks it was not reassigned.
 */
public class WorkoutSessionExerciseController_EpoxyHelper extends ControllerHelper<WorkoutSessionExerciseController> {
  private final WorkoutSessionExerciseController controller;
  private EpoxyModel addSetButtonModel;

  public WorkoutSessionExerciseController_EpoxyHelper(WorkoutSessionExerciseController controller) {
    this.controller = controller;
  }

  @Override
  public void resetAutoModels() {
    // Validation runs before the field is replaced. On the first build, the saved model and the
    // current one are both null; this counts as the same model and skips the id check.
    validateModelsHaveNotChanged();
    controller.addSetButtonModel = new AddButtonModelBuilder();
    controller.addSetButtonModel.id(-1L);
    saveModelsForNextValidation();
  }

  private void saveModelsForNextValidation() {
    addSetButtonModel = controller.addSetButtonModel;
  }

  private void validateModelsHaveNotChanged() {
    validateSameModel(addSetButtonModel, controller.addSetButtonModel, "addSetButtonModel", -1);
    // The base helper also checks that the models' hash codes have not changed since they were
    // added.
    validateModelHashCodesHaveNotChanged(controller);
  }

  private void validateSameModel(EpoxyModel lastsavedModel, EpoxyModel currentModel,
      String modelName, int modelPosition) {
    if (lastsavedModel == currentModel) {
      if (currentModel != null && currentModel.id() != modelPosition) {
        // The expected id is the -1 passed as modelPosition, which matches the id set in
        // resetAutoModels.
        ErrorReporter.fail("Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. (", controller.getClass().getSimpleName(), "#", modelName, ")");
      }
    } else {
      ErrorReporter.fail("Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. (", controller.getClass().getSimpleName(), "#", modelName, ")");
    }
  }
}
