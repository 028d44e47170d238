/*
 * Manages the four auto-model fields of ExperienceLevelController. Before each build,
 * resetAutoModels first checks that, since the last reset, no code swapped a field's object or
 * changed its id. It then puts a fresh model with a fixed id into every field and remembers those
 * objects for the next check.
 */
package com.ralnevik.workoutapp.coachassessment.viewmodel;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;
import com.ralnevik.workoutapp.helper.viewmodel.HeadlineModel2;
import com.ralnevik.workoutapp.helper.viewmodel.SubtitleModel;

import unnamed.PaddingModel;

public class ExperienceLevelController_EpoxyHelper extends ControllerHelper<ExperienceLevelController> {

  private final ExperienceLevelController controller;
  /**
   * Snapshots of the controller's fields from the last reset, compared by reference in
   * validateSameModel.
   */
  private EpoxyModel subtitlePaddingModel;
  private EpoxyModel headlineModel;
  private EpoxyModel experienceLevelSelectorModel;
  private EpoxyModel subtitleModel;

  public ExperienceLevelController_EpoxyHelper(ExperienceLevelController controller) {
    this.controller = controller;
  }

  private void saveModelsForNextValidation() {
    subtitlePaddingModel = controller.subtitlePaddingModel;
    headlineModel = controller.headlineModel;
    experienceLevelSelectorModel = controller.experienceLevelSelectorModel;
    subtitleModel = controller.subtitleModel;
  }

  private void validateModelsHaveNotChanged() {
    validateSameModel(subtitlePaddingModel, controller.subtitlePaddingModel, "subtitlePaddingModel", -1);
    validateSameModel(headlineModel, controller.headlineModel, "headlineModel", -2);
    validateSameModel(experienceLevelSelectorModel, controller.experienceLevelSelectorModel, "experienceLevelSelectorModel", -3);
    validateSameModel(subtitleModel, controller.subtitleModel, "subtitleModel", -4);
    validateModelHashCodesHaveNotChanged(controller);
  }

  private void validateSameModel(EpoxyModel<?> originalModel, EpoxyModel<?> newModel, String fieldName, int expectedId) {
    // Example: if controller code assigns headlineModel a new HeadlineModel2 between builds, the
    // references differ and this throws naming ExperienceLevelController#headlineModel.
    if (originalModel != newModel) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. (" + controller.getClass().getSimpleName() + "#" + fieldName + ")");
    } else if (newModel != null && newModel.id() != expectedId) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. (" + controller.getClass().getSimpleName() + "#" + fieldName + ")");
    }
  }

  @Override
  public void resetAutoModels() {
    // Validation must run before the fields are replaced, because it compares the current fields
    // with the previous snapshot.
    this.validateModelsHaveNotChanged();
    controller.subtitlePaddingModel = new PaddingModel();
    // Each field gets the same id on every build (-1 to -4), which lets Epoxy match the new model
    // with the one from the previous build.
    controller.subtitlePaddingModel.id(-1L);
    controller.headlineModel = new HeadlineModel2();
    controller.headlineModel.id(-2L);
    controller.experienceLevelSelectorModel = new ExperienceLevelSelectorEpoxyModel();
    controller.experienceLevelSelectorModel.id(-3L);
    controller.subtitleModel = new SubtitleModel();
    controller.subtitleModel.id(-4L);
    // Saving after assignment makes the next validation compare against the models just created.
    saveModelsForNextValidation();
  }
}
