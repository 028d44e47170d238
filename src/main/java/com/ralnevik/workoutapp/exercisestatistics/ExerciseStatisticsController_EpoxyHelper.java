/*
 * Manages the four fixed models of ExerciseStatisticsController. Each resetAutoModels() call first
 * checks that the controller's fields still hold the instances saved by the previous reset, with
 * their fixed ids. It then replaces them with new models numbered -1 to -4 and saves those for the
 * next check. A mismatch is reported through ErrorReporter.fail.
 */
package com.ralnevik.workoutapp.exercisestatistics;

import com.airbnb.epoxy.EpoxyModel;
import com.ralnevik.workoutapp.statistics.viewmodel.DateIntervalSelectionModel2;
import com.ralnevik.workoutapp.statistics.viewmodel.DateSelectionModel2;

import com.airbnb.epoxy.ControllerHelper;
import unnamed.ErrorReporter;
import unnamed.PaddingModel;

public class ExerciseStatisticsController_EpoxyHelper extends ControllerHelper<ExerciseStatisticsController> {
  private final ExerciseStatisticsController controller;

  private EpoxyModel dateIntervalSelectionModel;

  private EpoxyModel dateSelectionPaddingModel;

  private EpoxyModel dateIntervalSelectionTopPaddingModel;

  private EpoxyModel dateSelectionModel;

  public ExerciseStatisticsController_EpoxyHelper(ExerciseStatisticsController controller) {
    this.controller = controller;
  }

  @Override
  public void resetAutoModels() {
    // Validation runs before the fields are replaced, so it checks what the last build used. On
    // the first call the saved and current fields are all null and pass.
    validateModelsHaveNotChanged();

    // Each model gets its own negative id; validateModelsHaveNotChanged expects the same numbers
    // later.
    controller.dateIntervalSelectionModel = new DateIntervalSelectionModel2();
    controller.dateIntervalSelectionModel.id(-1L);
    controller.dateSelectionPaddingModel = new PaddingModel();
    controller.dateSelectionPaddingModel.id(-2L);
    controller.dateIntervalSelectionTopPaddingModel = new PaddingModel();
    controller.dateIntervalSelectionTopPaddingModel.id(-3L);
    controller.dateSelectionModel = new DateSelectionModel2();
    controller.dateSelectionModel.id(-4L);
    // The saved references become the baseline for the next reset's check.
    saveModelsForNextValidation();
  }

  private void saveModelsForNextValidation() {
    dateIntervalSelectionModel = controller.dateIntervalSelectionModel;
    dateSelectionPaddingModel = controller.dateSelectionPaddingModel;
    dateIntervalSelectionTopPaddingModel = controller.dateIntervalSelectionTopPaddingModel;
    dateSelectionModel = controller.dateSelectionModel;
  }

  private void validateModelsHaveNotChanged() {
    validateSameModel(dateIntervalSelectionModel, controller.dateIntervalSelectionModel, "dateIntervalSelectionModel", -1);
    validateSameModel(dateSelectionPaddingModel, controller.dateSelectionPaddingModel, "dateSelectionPaddingModel", -2);
    validateSameModel(dateIntervalSelectionTopPaddingModel, controller.dateIntervalSelectionTopPaddingModel, "dateIntervalSelectionTopPaddingModel", -3);
    validateSameModel(dateSelectionModel, controller.dateSelectionModel, "dateSelectionModel", -4);
    // Also hands the controller to the base helper's check that model hash codes have not changed.
    validateModelHashCodesHaveNotChanged(controller);
  }

  private void validateSameModel(EpoxyModel previousModel,
      EpoxyModel newModel, String fieldName, int id) {
    // Compares by reference, so any reassignment fails, even to an equal model.
    if (previousModel != newModel) {
      ErrorReporter.fail("Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. (", controller.getClass().getSimpleName(), "#", fieldName, ")");
    } else if (newModel != null) {
      // id() returns a long while the expected id is an int; -1 widens to -1L, so this matches the
      // ids set in resetAutoModels().
      if (newModel.id() != id) {
        ErrorReporter.fail("Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. (", controller.getClass().getSimpleName(), "#", fieldName, ")");
      }
    }
  }
}
