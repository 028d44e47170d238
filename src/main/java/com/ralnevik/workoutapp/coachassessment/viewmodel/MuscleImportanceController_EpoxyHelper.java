/*
 * Manages the three @AutoModel fields of MuscleImportanceController on each build. resetAutoModels
 * first verifies that the fields still hold the instances and ids from the last reset. It then
 * installs new models with ids -1, -2 and -3 and records them. A field reassigned by controller
 * code, or an id changed on one, throws an IllegalStateException naming that field.
 */
package com.ralnevik.workoutapp.coachassessment.viewmodel;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;
import com.ralnevik.workoutapp.helper.viewmodel.HeadlineModel2;
import com.ralnevik.workoutapp.helper.viewmodel.SubtitleModel;

import unnamed.PaddingModel;

/**
 * Helper for the {@link MuscleImportanceController}.
 */
public class MuscleImportanceController_EpoxyHelper extends ControllerHelper<MuscleImportanceController> {
  private final MuscleImportanceController controller;

  /**
   * Reference snapshots from the last reset. They start as null, so they match a controller whose
   * fields are also null.
   */
  private EpoxyModel<?> subtitlePaddingModel;

  private EpoxyModel<?> headlineModel;

  private EpoxyModel<?> subtitleModel;

  public MuscleImportanceController_EpoxyHelper(MuscleImportanceController controller) {
    this.controller = controller;
  }

  private void saveModelsForNextValidation() {
    subtitlePaddingModel = controller.subtitlePaddingModel;
    headlineModel = controller.headlineModel;
    subtitleModel = controller.subtitleModel;
  }

  private void validateModelsHaveNotChanged() {
    // Ids here must match those set in resetAutoModels: subtitlePaddingModel -1, headlineModel -2,
    // subtitleModel -3.
    validateSameModel(subtitlePaddingModel, controller.subtitlePaddingModel, "subtitlePaddingModel", -1);
    validateSameModel(headlineModel, controller.headlineModel, "headlineModel", -2);
    validateSameModel(subtitleModel, controller.subtitleModel, "subtitleModel", -3);

    validateModelHashCodesHaveNotChanged(this.controller);
  }

  private void validateSameModel(EpoxyModel<?> savedModel, EpoxyModel<?> newModel, String fieldName,
                                                  int index) {
    // Identity comparison, so any replacement fails here, even one with an equal model.
    if (savedModel != newModel) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. ("+ controller.getClass().getSimpleName() + "#" + fieldName + ")");
    }

    if (newModel != null && newModel.id() != index) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. ("+ controller.getClass().getSimpleName() + "#" + fieldName + ")");
    }
  }

  @Override
  public void resetAutoModels() {
    validateModelsHaveNotChanged();

    controller.subtitlePaddingModel = new PaddingModel();
    controller.subtitlePaddingModel.id(-1);

    controller.headlineModel = new HeadlineModel2();
    controller.headlineModel.id(-2);

    controller.subtitleModel = new SubtitleModel();
    controller.subtitleModel.id(-3);
    // Records the new instances only after all three are in place, so the next validation compares
    // against this exact set.
    saveModelsForNextValidation();
  }
}
