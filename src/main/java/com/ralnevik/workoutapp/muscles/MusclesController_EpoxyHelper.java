/*
 * Manages the nine header-row model fields of MusclesController across builds. Each
 * resetAutoModels call first checks that those fields still hold the exact instances it placed
 * last time, with their ids unchanged. It then replaces them with fresh models carrying fixed
 * negative ids and records the new instances for the next check. Because the ids stay fixed, the
 * header rows keep the same identity from one build to the next. Any direct assignment to a field,
 * or any manual id change, is reported through ErrorReporter.fail. On the first call both the
 * saved copies and the controller fields are null, so every check passes.
 */
package com.ralnevik.workoutapp.muscles;

import com.airbnb.epoxy.EpoxyModel;
import com.ralnevik.workoutapp.helper.viewmodel.SubheaderItemModel;

import com.airbnb.epoxy.ControllerHelper;
import unnamed.DividerModel;
import unnamed.ErrorReporter;
import unnamed.PaddingModel;

public class MusclesController_EpoxyHelper extends ControllerHelper<MusclesController> {
  private final MusclesController controller;

  /**
   * Copies of the instances handed to the controller at the end of the previous reset; null until
   * the first reset completes.
   */
  private EpoxyModel lowerBodySubheaderModel;

  private EpoxyModel lowerBodySubheaderPaddingModel;

  private EpoxyModel upperBodySubheaderPaddingModel;

  private EpoxyModel upperBodySubheaderDividerModel;

  private EpoxyModel upperBodySubheaderModel;

  private EpoxyModel lowerBodySubheaderDividerModel;

  private EpoxyModel otherSubheaderDividerModel;

  private EpoxyModel otherSubheaderModel;

  private EpoxyModel otherSubheaderPaddingModel;

  public MusclesController_EpoxyHelper(MusclesController controller) {
    this.controller = controller;
  }

  @Override
  public void resetAutoModels() {
    // Validation must come before the new assignments. It compares the controller's current fields
    // against the copies saved last time, and running it after the reset would only compare the
    // fresh models with themselves.
    validateModelsHaveNotChanged();
    controller.lowerBodySubheaderModel = new SubheaderItemModel();
    // Ids run from -1 to -9, one per field. validateModelsHaveNotChanged checks each field against
    // the same number, so changing an id here needs the matching change there.
    controller.lowerBodySubheaderModel.id(-1L);
    controller.lowerBodySubheaderPaddingModel = new PaddingModel();
    controller.lowerBodySubheaderPaddingModel.id(-2L);
    controller.upperBodySubheaderPaddingModel = new PaddingModel();
    controller.upperBodySubheaderPaddingModel.id(-3L);
    controller.upperBodySubheaderDividerModel = new DividerModel();
    controller.upperBodySubheaderDividerModel.id(-4L);
    controller.upperBodySubheaderModel = new SubheaderItemModel();
    controller.upperBodySubheaderModel.id(-5L);
    controller.lowerBodySubheaderDividerModel = new DividerModel();
    controller.lowerBodySubheaderDividerModel.id(-6L);
    controller.otherSubheaderDividerModel = new DividerModel();
    controller.otherSubheaderDividerModel.id(-7L);
    controller.otherSubheaderModel = new SubheaderItemModel();
    controller.otherSubheaderModel.id(-8L);
    controller.otherSubheaderPaddingModel = new PaddingModel();
    controller.otherSubheaderPaddingModel.id(-9L);
    // Saving last means the next reset validates exactly these instances.
    saveModelsForNextValidation();
  }

  private void saveModelsForNextValidation() {
    lowerBodySubheaderModel = controller.lowerBodySubheaderModel;
    lowerBodySubheaderPaddingModel = controller.lowerBodySubheaderPaddingModel;
    upperBodySubheaderPaddingModel = controller.upperBodySubheaderPaddingModel;
    upperBodySubheaderDividerModel = controller.upperBodySubheaderDividerModel;
    upperBodySubheaderModel = controller.upperBodySubheaderModel;
    lowerBodySubheaderDividerModel = controller.lowerBodySubheaderDividerModel;
    otherSubheaderDividerModel = controller.otherSubheaderDividerModel;
    otherSubheaderModel = controller.otherSubheaderModel;
    otherSubheaderPaddingModel = controller.otherSubheaderPaddingModel;
  }

  private void validateModelsHaveNotChanged() {
    validateSameModel(lowerBodySubheaderModel, controller.lowerBodySubheaderModel, "lowerBodySubheaderModel", -1);
    validateSameModel(lowerBodySubheaderPaddingModel, controller.lowerBodySubheaderPaddingModel, "lowerBodySubheaderPaddingModel", -2);
    validateSameModel(upperBodySubheaderPaddingModel, controller.upperBodySubheaderPaddingModel, "upperBodySubheaderPaddingModel", -3);
    validateSameModel(upperBodySubheaderDividerModel, controller.upperBodySubheaderDividerModel, "upperBodySubheaderDividerModel", -4);
    validateSameModel(upperBodySubheaderModel, controller.upperBodySubheaderModel, "upperBodySubheaderModel", -5);
    validateSameModel(lowerBodySubheaderDividerModel, controller.lowerBodySubheaderDividerModel, "lowerBodySubheaderDividerModel", -6);
    validateSameModel(otherSubheaderDividerModel, controller.otherSubheaderDividerModel, "otherSubheaderDividerModel", -7);
    validateSameModel(otherSubheaderModel, controller.otherSubheaderModel, "otherSubheaderModel", -8);
    validateSameModel(otherSubheaderPaddingModel, controller.otherSubheaderPaddingModel, "otherSubheaderPaddingModel", -9);
    // After the per-field checks, ControllerHelper's own hash-code check runs on the controller.
    validateModelHashCodesHaveNotChanged(controller);
  }

  /**
   * Despite the names, newModel is the saved copy and originalModel is the controller's current
   * field. The two are compared by identity. If the instance is the same and its id still matches,
   * the method returns quietly, and it also returns when both are null on the first call. Any
   * other instance, such as a new DividerModel assigned to otherSubheaderDividerModel, fails as a
   * direct assignment.
   */
  private void validateSameModel(EpoxyModel newModel, EpoxyModel originalModel,
      String modelNameInController, int modelId) {
    if (newModel == originalModel) {
      // modelId is widened to long for the comparison. For example, a saved model given id 5
      // instead of -7 fails here even though its instance is unchanged.
      if (originalModel != null && originalModel.id() != modelId) {
        ErrorReporter.fail("Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. (", controller.getClass().getSimpleName(), "#", modelNameInController, ")");
      }
      return;
    }
    ErrorReporter.fail("Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. (", controller.getClass().getSimpleName(), "#", modelNameInController, ")");
  }
}
