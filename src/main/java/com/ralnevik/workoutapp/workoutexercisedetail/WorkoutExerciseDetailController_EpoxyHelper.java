/*
 * Guards the controller's auto-model field. Before each build, resetAutoModels checks that the
 * field still holds the model it installed last time. It then installs a fresh add-button model
 * with id -1 and remembers it for the next check.
 */
package com.ralnevik.workoutapp.workoutexercisedetail;

import com.airbnb.epoxy.EpoxyModel;
import com.ralnevik.workoutapp.helper.viewmodel.AddButtonModelBuilder;

import com.airbnb.epoxy.ControllerHelper;
import unnamed.ErrorReporter;

public class WorkoutExerciseDetailController_EpoxyHelper extends ControllerHelper<WorkoutExerciseDetailController> {
  private final WorkoutExerciseDetailController controller;

  private EpoxyModel<?> addSetButtonModel;

  public WorkoutExerciseDetailController_EpoxyHelper(WorkoutExerciseDetailController controller) {
    this.controller = controller;
  }

  private void saveModelsForNextValidation() {
    addSetButtonModel = controller.addSetButtonModel;
  }

  private void validateModelsHaveNotChanged() {
    validateSameModel(addSetButtonModel, controller.addSetButtonModel, "addSetButtonModel", -1);
    validateModelHashCodesHaveNotChanged(controller);
  }

  private void validateSameModel(EpoxyModel<?> previousModel, EpoxyModel<?> currentModel,
      String fieldName, int defaultId) {
    // This is an identity comparison. Any object other than the one saved at the last reset means
    // the controller assigned the field itself.
    if (previousModel != currentModel) {
      ErrorReporter.fail("Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. (",
          controller.getClass().getSimpleName(), "#", fieldName, ")");
    } else if (currentModel != null && currentModel.id() != defaultId) {
      ErrorReporter.fail("Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. (",
          controller.getClass().getSimpleName(), "#", fieldName, ")");
    }
  }

  @Override
  public void resetAutoModels() {
    validateModelsHaveNotChanged();
    // The saved copy is taken only after the new builder gets id -1, which is the defaultId the
    // next validation expects.
    controller.addSetButtonModel = new AddButtonModelBuilder();
    controller.addSetButtonModel.id(-1L);
    saveModelsForNextValidation();
  }
}
