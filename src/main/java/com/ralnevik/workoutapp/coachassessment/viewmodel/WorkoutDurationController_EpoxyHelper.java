/*
 * Keeps the ten auto-model fields of WorkoutDurationController under the helper's control. Before
 * each build, resetAutoModels checks that the controller's fields still hold the exact objects and
 * ids the helper put there last time. It then replaces each field with a fresh model carrying a
 * fixed negative id and records the new references. The helper's private fields are that record,
 * so validation and saving must bracket the reset in that order. Any field that controller code
 * reassigns or re-ids makes the next reset throw IllegalStateException.
 */
package com.ralnevik.workoutapp.coachassessment.viewmodel;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;
import com.ralnevik.workoutapp.helper.viewmodel.HeadlineModel2;
import com.ralnevik.workoutapp.helper.viewmodel.OutlinedButtonModel2;

import unnamed.PaddingModel;

public class WorkoutDurationController_EpoxyHelper extends ControllerHelper<WorkoutDurationController> {
  /**
   * The controller whose package-visible model fields this helper writes directly; it is fixed for
   * the helper's lifetime.
   */
  private final WorkoutDurationController controller;

  /**
   * Each private field mirrors the controller field of the same name as it stood after the last
   * reset; all are null until the first reset.
   */
  private EpoxyModel<?> fortyFiveMinutesModel;

  private EpoxyModel<?> sixtyMinutesModel;

  private EpoxyModel<?> ninetyMinutesModel;

  private EpoxyModel<?> headlineModel;

  private EpoxyModel<?> seventyFiveMinutesModel;

  private EpoxyModel<?> sixtyMinutesPaddingModel;

  private EpoxyModel<?> seventyFiveMinutesPaddingModel;

  private EpoxyModel<?> fortyFiveMinutesPaddingModel;

  private EpoxyModel<?> thirtyMinutesModel;

  private EpoxyModel<?> thirtyMinutesPaddingModel;

  public WorkoutDurationController_EpoxyHelper(WorkoutDurationController controller) {
    this.controller = controller;
  }

  @Override
  public void resetAutoModels() {
    // Validation runs before reassignment and compares against the references saved last time. On
    // the first call both sides are null, so nothing throws.
    validateModelsHaveNotChanged();
    controller.fortyFiveMinutesModel = new OutlinedButtonModel2();
    // Each field gets a fixed id, -1 through -10, so its model keeps the same stable id across
    // builds; validateModelsHaveNotChanged expects exactly these numbers.
    controller.fortyFiveMinutesModel.id(-1L);
    controller.sixtyMinutesModel = new OutlinedButtonModel2();
    controller.sixtyMinutesModel.id(-2L);
    controller.ninetyMinutesModel = new OutlinedButtonModel2();
    controller.ninetyMinutesModel.id(-3L);
    controller.headlineModel = new HeadlineModel2();
    controller.headlineModel.id(-4L);
    controller.seventyFiveMinutesModel = new OutlinedButtonModel2();
    controller.seventyFiveMinutesModel.id(-5L);
    controller.sixtyMinutesPaddingModel = new PaddingModel();
    controller.sixtyMinutesPaddingModel.id(-6L);
    controller.seventyFiveMinutesPaddingModel = new PaddingModel();
    controller.seventyFiveMinutesPaddingModel.id(-7L);
    controller.fortyFiveMinutesPaddingModel = new PaddingModel();
    controller.fortyFiveMinutesPaddingModel.id(-8L);
    controller.thirtyMinutesModel = new OutlinedButtonModel2();
    controller.thirtyMinutesModel.id(-9L);
    controller.thirtyMinutesPaddingModel = new PaddingModel();
    controller.thirtyMinutesPaddingModel.id(-10L);
    // This must follow all the assignments. Saving earlier would record the old models, and the
    // next validation would see every field as reassigned.
    saveModelsForNextValidation();
  }

  private void saveModelsForNextValidation() {
    fortyFiveMinutesModel = controller.fortyFiveMinutesModel;
    sixtyMinutesModel = controller.sixtyMinutesModel;
    ninetyMinutesModel = controller.ninetyMinutesModel;
    headlineModel = controller.headlineModel;
    seventyFiveMinutesModel = controller.seventyFiveMinutesModel;
    sixtyMinutesPaddingModel = controller.sixtyMinutesPaddingModel;
    seventyFiveMinutesPaddingModel = controller.seventyFiveMinutesPaddingModel;
    fortyFiveMinutesPaddingModel = controller.fortyFiveMinutesPaddingModel;
    thirtyMinutesModel = controller.thirtyMinutesModel;
    thirtyMinutesPaddingModel = controller.thirtyMinutesPaddingModel;
  }

  private void validateModelsHaveNotChanged() {
    validateSameModel(fortyFiveMinutesModel, controller.fortyFiveMinutesModel, "fortyFiveMinutesModel", -1);
    validateSameModel(sixtyMinutesModel, controller.sixtyMinutesModel, "sixtyMinutesModel", -2);
    validateSameModel(ninetyMinutesModel, controller.ninetyMinutesModel, "ninetyMinutesModel", -3);
    validateSameModel(headlineModel, controller.headlineModel, "headlineModel", -4);
    validateSameModel(seventyFiveMinutesModel, controller.seventyFiveMinutesModel, "seventyFiveMinutesModel", -5);
    validateSameModel(sixtyMinutesPaddingModel, controller.sixtyMinutesPaddingModel, "sixtyMinutesPaddingModel", -6);
    validateSameModel(seventyFiveMinutesPaddingModel, controller.seventyFiveMinutesPaddingModel, "seventyFiveMinutesPaddingModel", -7);
    validateSameModel(fortyFiveMinutesPaddingModel, controller.fortyFiveMinutesPaddingModel, "fortyFiveMinutesPaddingModel", -8);
    validateSameModel(thirtyMinutesModel, controller.thirtyMinutesModel, "thirtyMinutesModel", -9);
    validateSameModel(thirtyMinutesPaddingModel, controller.thirtyMinutesPaddingModel, "thirtyMinutesPaddingModel", -10);
    // After the reference checks pass, this defers to the inherited ControllerHelper check on the
    // controller's model hash codes.
    validateModelHashCodesHaveNotChanged(controller);
  }

  private void validateSameModel(EpoxyModel previousModel, EpoxyModel currentModel, String fieldName, int id) {
    // This compares identity, not equals, so a new model with equal content still counts as a
    // reassignment. For example, setting controller.sixtyMinutesModel to another
    // OutlinedButtonModel2 fails here with sixtyMinutesModel in the message.
    if (previousModel != currentModel) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. (" + controller.getClass().getSimpleName() + "#" + fieldName + ")");
    } else if (currentModel != null && currentModel.id() != id) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. (" + controller.getClass().getSimpleName() + "#" + fieldName + ")");
    }
  }
}
