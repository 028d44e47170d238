/*
 * Manages the three auto-model fields of RpeController. Before each build it checks that none of
 * them was reassigned or had its id changed since the last build. It then installs fresh models
 * with fixed ids and remembers them in its own private fields for the next check. Both checks
 * compare by object identity.
 */
package com.ralnevik.workoutapp.rpe;

import com.airbnb.epoxy.EpoxyModel;
import com.ralnevik.workoutapp.helper.viewmodel.HeadlineModel2;
import com.ralnevik.workoutapp.helper.viewmodel.SubtitleItemModel;

import com.airbnb.epoxy.ControllerHelper;
import unnamed.ErrorReporter;
import unnamed.PaddingModel;

public class RpeController_EpoxyHelper extends ControllerHelper<RpeController> {
  private final RpeController controller;
  private EpoxyModel subtitlePaddingModel;
  private EpoxyModel headlineModel;
  private EpoxyModel subtitleModel;

  public RpeController_EpoxyHelper(RpeController controller) {
    this.controller = controller;
  }

  @Override
  public void resetAutoModels() {
    // On the first call both the saved fields and the controller fields are still null, so the
    // identity check passes.
    validateModelsHaveNotChanged();

    controller.subtitlePaddingModel = new PaddingModel();
    // -1, -2 and -3 are the exact ids that validateModelsHaveNotChanged later expects to find on
    // these models.
    controller.subtitlePaddingModel.id(-1L);
    controller.headlineModel = new HeadlineModel2();
    controller.headlineModel.id(-2L);
    controller.subtitleModel = new SubtitleItemModel();
    controller.subtitleModel.id(-3L);
    saveModelsForNextValidation();
  }

  private void saveModelsForNextValidation() {
    subtitlePaddingModel = controller.subtitlePaddingModel;
    headlineModel = controller.headlineModel;
    subtitleModel = controller.subtitleModel;
  }

  private void validateModelsHaveNotChanged() {
    validateSameModel(subtitlePaddingModel, controller.subtitlePaddingModel, "subtitlePaddingModel", -1);
    validateSameModel(headlineModel, controller.headlineModel, "headlineModel", -2);
    validateSameModel(subtitleModel, controller.subtitleModel, "subtitleModel", -3);
    validateModelHashCodesHaveNotChanged(controller);
  }

  private void validateSameModel(EpoxyModel lastsavedModel, EpoxyModel currentModel,
      String modelName, int modelPosition) {
    // The same object with a different id means id() was called on it, while a different object
    // means the field itself was reassigned.
    if (lastsavedModel == currentModel) {
      if (currentModel != null && currentModel.id() != modelPosition) {
        ErrorReporter.fail("Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. (", controller.getClass().getSimpleName(), "#", modelName, ")");
      }
    } else {
      ErrorReporter.fail("Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. (", controller.getClass().getSimpleName(), "#", modelName, ")");
    }
  }
}
