/*
 * Guards the twelve auto-model fields of WorkoutsPerWeekController. resetAutoModels first checks
 * that each controller field still holds the object and id the helper assigned in the previous
 * reset. It then puts a new model with a fixed negative id into every field and records the new
 * references. The private fields here are that record, so validation must come before reassignment
 * and saving after it. If controller code overwrites a field or gives it another id, the next
 * reset throws IllegalStateException naming the controller class and the field.
 */
package com.ralnevik.workoutapp.coachassessment.viewmodel;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;
import com.ralnevik.workoutapp.helper.viewmodel.HeadlineModel2;
import com.ralnevik.workoutapp.helper.viewmodel.OutlinedButtonModel2;
import com.ralnevik.workoutapp.helper.viewmodel.SubtitleItemModel;

import unnamed.PaddingModel;

public class WorkoutsPerWeekController_EpoxyHelper extends ControllerHelper<WorkoutsPerWeekController> {
  /**
   * The target controller; its package-visible model fields are written directly.
   */
  private final WorkoutsPerWeekController controller;

  /**
   * Snapshot fields, one per controller field of the same name, each holding the reference
   * assigned at the last reset; all are null before the first reset.
   */
  private EpoxyModel<?> fourDaysPerWeekPaddingModel;

  private EpoxyModel<?> fourDaysPerWeekModel;

  private EpoxyModel<?> twoDaysPerWeekModel;

  private EpoxyModel<?> threeDaysPerWeekPaddingModel;

  private EpoxyModel<?> fiveDaysPerWeekPaddingModel;

  private EpoxyModel<?> subtitlePaddingModel;

  private EpoxyModel<?> threeDaysPerWeekModel;

  private EpoxyModel<?> headlineModel;

  private EpoxyModel<?> fiveDaysPerWeekModel;

  private EpoxyModel<?> sixDaysPerWeekModel;

  private EpoxyModel<?> twoDaysPerWeekPaddingModel;

  private EpoxyModel<?> subtitleModel;

  public WorkoutsPerWeekController_EpoxyHelper(WorkoutsPerWeekController controller) {
    this.controller = controller;
  }

  @Override
  public void resetAutoModels() {
    // Compares against the snapshot from the previous reset. On the first call the snapshot and
    // the controller fields are all null, which passes.
    validateModelsHaveNotChanged();
    controller.fourDaysPerWeekPaddingModel = new PaddingModel();
    // Ids run -1 through -12 in field order, not screen order. They only have to stay distinct and
    // match the numbers passed to validateSameModel; for example, subtitleModel is -12 in both
    // places.
    controller.fourDaysPerWeekPaddingModel.id(-1L);
    controller.fourDaysPerWeekModel = new OutlinedButtonModel2();
    controller.fourDaysPerWeekModel.id(-2L);
    controller.twoDaysPerWeekModel = new OutlinedButtonModel2();
    controller.twoDaysPerWeekModel.id(-3L);
    controller.threeDaysPerWeekPaddingModel = new PaddingModel();
    controller.threeDaysPerWeekPaddingModel.id(-4L);
    controller.fiveDaysPerWeekPaddingModel = new PaddingModel();
    controller.fiveDaysPerWeekPaddingModel.id(-5L);
    controller.subtitlePaddingModel = new PaddingModel();
    controller.subtitlePaddingModel.id(-6L);
    controller.threeDaysPerWeekModel = new OutlinedButtonModel2();
    controller.threeDaysPerWeekModel.id(-7L);
    controller.headlineModel = new HeadlineModel2();
    controller.headlineModel.id(-8L);
    controller.fiveDaysPerWeekModel = new OutlinedButtonModel2();
    controller.fiveDaysPerWeekModel.id(-9L);
    controller.sixDaysPerWeekModel = new OutlinedButtonModel2();
    controller.sixDaysPerWeekModel.id(-10L);
    controller.twoDaysPerWeekPaddingModel = new PaddingModel();
    controller.twoDaysPerWeekPaddingModel.id(-11L);
    controller.subtitleModel = new SubtitleItemModel();
    controller.subtitleModel.id(-12L);
    // Runs after every assignment so the snapshot holds the new models. Skipping it would make the
    // next validation report each field as reassigned.
    saveModelsForNextValidation();
  }

  private void saveModelsForNextValidation() {
    fourDaysPerWeekPaddingModel = controller.fourDaysPerWeekPaddingModel;
    fourDaysPerWeekModel = controller.fourDaysPerWeekModel;
    twoDaysPerWeekModel = controller.twoDaysPerWeekModel;
    threeDaysPerWeekPaddingModel = controller.threeDaysPerWeekPaddingModel;
    fiveDaysPerWeekPaddingModel = controller.fiveDaysPerWeekPaddingModel;
    subtitlePaddingModel = controller.subtitlePaddingModel;
    threeDaysPerWeekModel = controller.threeDaysPerWeekModel;
    headlineModel = controller.headlineModel;
    fiveDaysPerWeekModel = controller.fiveDaysPerWeekModel;
    sixDaysPerWeekModel = controller.sixDaysPerWeekModel;
    twoDaysPerWeekPaddingModel = controller.twoDaysPerWeekPaddingModel;
    subtitleModel = controller.subtitleModel;
  }

  private void validateModelsHaveNotChanged() {
    validateSameModel(fourDaysPerWeekPaddingModel, controller.fourDaysPerWeekPaddingModel, "fourDaysPerWeekPaddingModel", -1);
    validateSameModel(fourDaysPerWeekModel, controller.fourDaysPerWeekModel, "fourDaysPerWeekModel", -2);
    validateSameModel(twoDaysPerWeekModel, controller.twoDaysPerWeekModel, "twoDaysPerWeekModel", -3);
    validateSameModel(threeDaysPerWeekPaddingModel, controller.threeDaysPerWeekPaddingModel, "threeDaysPerWeekPaddingModel", -4);
    validateSameModel(fiveDaysPerWeekPaddingModel, controller.fiveDaysPerWeekPaddingModel, "fiveDaysPerWeekPaddingModel", -5);
    validateSameModel(subtitlePaddingModel, controller.subtitlePaddingModel, "subtitlePaddingModel", -6);
    validateSameModel(threeDaysPerWeekModel, controller.threeDaysPerWeekModel, "threeDaysPerWeekModel", -7);
    validateSameModel(headlineModel, controller.headlineModel, "headlineModel", -8);
    validateSameModel(fiveDaysPerWeekModel, controller.fiveDaysPerWeekModel, "fiveDaysPerWeekModel", -9);
    validateSameModel(sixDaysPerWeekModel, controller.sixDaysPerWeekModel, "sixDaysPerWeekModel", -10);
    validateSameModel(twoDaysPerWeekPaddingModel, controller.twoDaysPerWeekPaddingModel, "twoDaysPerWeekPaddingModel", -11);
    validateSameModel(subtitleModel, controller.subtitleModel, "subtitleModel", -12);
    // Once all twelve references pass, the inherited ControllerHelper hash-code check runs on the
    // controller.
    validateModelHashCodesHaveNotChanged(controller);
  }

  private void validateSameModel(EpoxyModel previousModel, EpoxyModel currentModel, String fieldName, int id) {
    // This checks reference identity, so an equal but different model object still fails. If
    // buildModels set twoDaysPerWeekModel to a new OutlinedButtonModel2, this would throw with
    // twoDaysPerWeekModel in the message.
    if (previousModel != currentModel) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. (" + controller.getClass().getSimpleName() + "#" + fieldName + ")");
    } else if (currentModel != null && currentModel.id() != id) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. (" + controller.getClass().getSimpleName() + "#" + fieldName + ")");
    }
  }
}
