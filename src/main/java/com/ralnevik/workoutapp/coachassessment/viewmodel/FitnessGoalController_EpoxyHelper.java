/*
 * Manages the seven @AutoModel fields of FitnessGoalController. Before each build, resetAutoModels
 * checks that every field still holds the instance it handed out last time, with the id it gave
 * that instance. It then replaces every field with a new model carrying a fixed negative id from
 * -1 to -7. The snapshot fields record what was handed out, so each reset depends on the one
 * before it, and any mismatch throws an IllegalStateException that names the offending field.
 */
package com.ralnevik.workoutapp.coachassessment.viewmodel;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;
import com.ralnevik.workoutapp.helper.viewmodel.TwoLineCardItemModel;
import com.ralnevik.workoutapp.helper.viewmodel.HeadlineModel2;
import com.ralnevik.workoutapp.helper.viewmodel.SubtitleItemModel;

import unnamed.PaddingModel;

/**
 * Helper for the {@link FitnessGoalController}.
 */
public class FitnessGoalController_EpoxyHelper extends ControllerHelper<FitnessGoalController> {
  /**
   * Controller whose package-visible model fields are read for validation and overwritten on
   * reset.
   */
  private final FitnessGoalController controller;

  /**
   * Snapshot of the instance handed out at the last reset. It is compared by reference, not by
   * equals, so a copy with equal contents still counts as a replacement.
   */
  private EpoxyModel<?> buildMuscleModel;

  private EpoxyModel<?> buildMusclePaddingModel;

  private EpoxyModel<?> gainStrengthModel;

  private EpoxyModel<?> gainStrengthPaddingModel;

  private EpoxyModel<?> headlineModel;

  private EpoxyModel<?> subtitleModel;

  private EpoxyModel<?> subtitlePaddingModel;

  public FitnessGoalController_EpoxyHelper(FitnessGoalController controller) {
    this.controller = controller;
  }

  private void saveModelsForNextValidation() {
    buildMusclePaddingModel = controller.buildMusclePaddingModel;
    subtitlePaddingModel = controller.subtitlePaddingModel;
    gainStrengthModel = controller.gainStrengthModel;
    gainStrengthPaddingModel = controller.gainStrengthPaddingModel;
    headlineModel = controller.headlineModel;
    subtitleModel = controller.subtitleModel;
    buildMuscleModel = controller.buildMuscleModel;
  }

  /**
   * Each id passed here must match the one assigned in resetAutoModels; for example,
   * gainStrengthModel gets -3 in both places. A mismatch would throw on every reset after the
   * first.
   */
  private void validateModelsHaveNotChanged() {
    validateSameModel(buildMusclePaddingModel, controller.buildMusclePaddingModel, "buildMusclePaddingModel", -1);
    validateSameModel(subtitlePaddingModel, controller.subtitlePaddingModel, "subtitlePaddingModel", -2);
    validateSameModel(gainStrengthModel, controller.gainStrengthModel, "gainStrengthModel", -3);
    validateSameModel(gainStrengthPaddingModel, controller.gainStrengthPaddingModel, "gainStrengthPaddingModel", -4);
    validateSameModel(headlineModel, controller.headlineModel, "headlineModel", -5);
    validateSameModel(subtitleModel, controller.subtitleModel, "subtitleModel", -6);
    validateSameModel(buildMuscleModel, controller.buildMuscleModel, "buildMuscleModel", -7);

    // After the field checks, defers to the base class for its check on the hash codes of the
    // controller's models.
    validateModelHashCodesHaveNotChanged(this.controller);
  }

  private void validateSameModel(EpoxyModel<?> savedModel, EpoxyModel<?> newModel, String fieldName,
                                                  int index) {
    if (savedModel != newModel) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. ("+ controller.getClass().getSimpleName() + "#" + fieldName + ")");
    }

    // A null field skips the id check, so a field that is null both in the snapshot and in the
    // controller passes both checks.
    if (newModel != null && newModel.id() != index) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. ("+ controller.getClass().getSimpleName() + "#" + fieldName + ")");
    }
  }

  @Override
  public void resetAutoModels() {
    // Runs before the assignments so that it sees the fields as the controller left them after the
    // last build.
    validateModelsHaveNotChanged();

    controller.buildMusclePaddingModel = new PaddingModel();
    controller.buildMusclePaddingModel.id(-1);

    controller.subtitlePaddingModel = new PaddingModel();
    controller.subtitlePaddingModel.id(-2);

    controller.gainStrengthModel = new TwoLineCardItemModel();
    controller.gainStrengthModel.id(-3);

    controller.gainStrengthPaddingModel = new PaddingModel();
    controller.gainStrengthPaddingModel.id(-4);

    controller.headlineModel = new HeadlineModel2();
    controller.headlineModel.id(-5);

    controller.subtitleModel = new SubtitleItemModel();
    controller.subtitleModel.id(-6);

    controller.buildMuscleModel = new TwoLineCardItemModel();
    controller.buildMuscleModel.id(-7);
    // Saved after all seven assignments so the snapshot matches the controller exactly for the
    // next validation.
    saveModelsForNextValidation();
  }
}
