/*
 * Keeps the controller's twelve shared row fields consistent across builds. Before each build,
 * resetAutoModels checks that the objects it left in those fields last time are still there with
 * their assigned ids. It then puts a new instance with a fixed negative id into each field and
 * records the new instances for the next check. A field that was reassigned or had its id changed
 * is reported through ErrorReporter, and the base hash-code check runs after the per-field checks.
 */
package com.ralnevik.workoutapp.scheduleoverview;

import com.airbnb.epoxy.EpoxyModel;
import com.ralnevik.workoutapp.helper.viewmodel.IconTextModel;
import com.ralnevik.workoutapp.helper.viewmodel.OutlinedButtonModel2;
import com.ralnevik.workoutapp.helper.viewmodel.SubheaderItemModel;
import com.ralnevik.workoutapp.scheduleoverview.viewmodel.DescriptionModelBuilder;

import com.airbnb.epoxy.ControllerHelper;
import unnamed.DividerModel;
import unnamed.ErrorReporter;
import unnamed.PaddingModel;

public class ScheduleOverviewController_EpoxyHelper extends ControllerHelper<ScheduleOverviewController> {
  private final ScheduleOverviewController controller;
  /**
   * These hold the instances handed to the controller by the last reset. They are null until the
   * first reset, and so are the controller's fields, so the first check compares null with null
   * and passes.
   */
  private EpoxyModel trainingLevelModel;

  private EpoxyModel workoutsSubheaderModel;

  private EpoxyModel mainGoalModel;

  private EpoxyModel endScheduleOutlinedButtonModel;

  private EpoxyModel descriptionModel;

  private EpoxyModel trainingLevelDividerModel;

  private EpoxyModel endScheduleOutlinedButtonPaddingModel;

  private EpoxyModel userPaddingModel;

  private EpoxyModel descriptionDividerModel;

  private EpoxyModel mainGoalDividerModel;

  private EpoxyModel daysPerWeekModel;

  private EpoxyModel daysPerWeekDividerModel;


  public ScheduleOverviewController_EpoxyHelper(ScheduleOverviewController controller) {
    this.controller = controller;
  }

  @Override
  public void resetAutoModels() {
    // The check runs before the fields are replaced, so a reassignment or id change made during
    // the previous build is caught at the start of the next one.
    validateModelsHaveNotChanged();
    controller.mainGoalModel = new IconTextModel();
    // Each field gets the same id on every reset, -1 through -12. The row for a field therefore
    // keeps its id from build to build even though the object is new.
    controller.mainGoalModel.id(-1L);
    controller.endScheduleOutlinedButtonModel = new OutlinedButtonModel2();
    controller.endScheduleOutlinedButtonModel.id(-2L);
    controller.trainingLevelDividerModel = new DividerModel();
    controller.trainingLevelDividerModel.id(-3L);
    controller.endScheduleOutlinedButtonPaddingModel = new PaddingModel();
    controller.endScheduleOutlinedButtonPaddingModel.id(-4L);
    controller.userPaddingModel = new PaddingModel();
    controller.userPaddingModel.id(-5L);
    controller.descriptionDividerModel = new DividerModel();
    controller.descriptionDividerModel.id(-6L);
    controller.mainGoalDividerModel = new DividerModel();
    controller.mainGoalDividerModel.id(-7L);
    controller.trainingLevelModel = new IconTextModel();
    controller.trainingLevelModel.id(-8L);
    controller.daysPerWeekModel = new IconTextModel();
    controller.daysPerWeekModel.id(-9L);
    controller.daysPerWeekDividerModel = new DividerModel();
    controller.daysPerWeekDividerModel.id(-10L);
    controller.workoutsSubheaderModel = new SubheaderItemModel();
    controller.workoutsSubheaderModel.id(-11L);
    controller.descriptionModel = new DescriptionModelBuilder();
    controller.descriptionModel.id(-12L);
    // Must run after all twelve assignments so that the next check compares against these exact
    // instances.
    saveModelsForNextValidation();
  }

  private void saveModelsForNextValidation() {
    mainGoalModel = controller.mainGoalModel;
    endScheduleOutlinedButtonModel = controller.endScheduleOutlinedButtonModel;
    trainingLevelDividerModel = controller.trainingLevelDividerModel;
    endScheduleOutlinedButtonPaddingModel = controller.endScheduleOutlinedButtonPaddingModel;
    userPaddingModel = controller.userPaddingModel;
    descriptionDividerModel = controller.descriptionDividerModel;
    mainGoalDividerModel = controller.mainGoalDividerModel;
    trainingLevelModel = controller.trainingLevelModel;
    daysPerWeekModel = controller.daysPerWeekModel;
    daysPerWeekDividerModel = controller.daysPerWeekDividerModel;
    workoutsSubheaderModel = controller.workoutsSubheaderModel;
    descriptionModel = controller.descriptionModel;
  }

  private void validateModelsHaveNotChanged() {
    validateSameModel(mainGoalModel, controller.mainGoalModel, "mainGoalModel", -1);
    validateSameModel(endScheduleOutlinedButtonModel, controller.endScheduleOutlinedButtonModel, "endScheduleOutlinedButtonModel", -2);
    validateSameModel(trainingLevelDividerModel, controller.trainingLevelDividerModel, "trainingLevelDividerModel", -3);
    validateSameModel(endScheduleOutlinedButtonPaddingModel, controller.endScheduleOutlinedButtonPaddingModel, "endScheduleOutlinedButtonPaddingModel", -4);
    validateSameModel(userPaddingModel, controller.userPaddingModel, "userPaddingModel", -5);
    validateSameModel(descriptionDividerModel, controller.descriptionDividerModel, "descriptionDividerModel", -6);
    validateSameModel(mainGoalDividerModel, controller.mainGoalDividerModel, "mainGoalDividerModel", -7);
    validateSameModel(trainingLevelModel, controller.trainingLevelModel, "trainingLevelModel", -8);
    validateSameModel(daysPerWeekModel, controller.daysPerWeekModel, "daysPerWeekModel", -9);
    validateSameModel(daysPerWeekDividerModel, controller.daysPerWeekDividerModel, "daysPerWeekDividerModel", -10);
    validateSameModel(workoutsSubheaderModel, controller.workoutsSubheaderModel, "workoutsSubheaderModel", -11);
    validateSameModel(descriptionModel, controller.descriptionModel, "descriptionModel", -12);
    validateModelHashCodesHaveNotChanged(controller);
  }

  /**
   * Compares by identity: the field must still hold the same object. If buildModels had set
   * controller.mainGoalModel to another IconTextModel, previous differs from current and the
   * reassignment error is raised. If it kept the object but called id(5), then 5 differs from -1
   * and the id error is raised.
   */
  private void validateSameModel(EpoxyModel previous, EpoxyModel current, String fieldName,
      int expectedId) {
    if (previous == current) {
      if (current != null && current.id() != expectedId) {
        ErrorReporter.fail(
            "Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. (",
            controller.getClass().getSimpleName(), "#", fieldName,
            ")");
      }
      // A matching field with its expected id returns without error, and a field that is null on
      // both sides also passes.
      return;
    }
    // Reached only when the field now holds a different object from the one recorded.
    ErrorReporter.fail(
        "Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. (",
        controller.getClass().getSimpleName(), "#", fieldName,
        ")");
  }
}
