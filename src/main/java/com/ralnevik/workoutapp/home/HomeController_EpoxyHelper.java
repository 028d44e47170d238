/*
 * Guards and resets the controller's fixed-row model fields around each build. resetAutoModels
 * first checks that each field still holds the instance this helper placed there last time and
 * that its id is unchanged. It then installs a new instance with a fixed negative id in each field
 * and records those instances for the next check. The saved fields are the only state carried
 * between builds; on the first reset they are all null, so the check passes only if the controller
 * fields are still null too.
 */
package com.ralnevik.workoutapp.home;

import com.airbnb.epoxy.EpoxyModel;
import com.ralnevik.workoutapp.helper.viewmodel.DiscoveryCardModel2;
import com.ralnevik.workoutapp.helper.viewmodel.SubheaderItemModel;
import com.ralnevik.workoutapp.helper.viewmodel.TwoLineCardItemModel;
import com.ralnevik.workoutapp.home.viewmodel.InstallWearAppModelBuilder;
import com.ralnevik.workoutapp.home.viewmodel.WeeklyGoalModel_;
import com.ralnevik.workoutapp.home.viewmodel.WhatsNewModelBuilder;

import com.airbnb.epoxy.ControllerHelper;
import unnamed.ErrorReporter;
import unnamed.PaddingModel;

/**
 * Holds its own copy of each model reference so that reassignment in the controller can be
 * detected by identity comparison.
 */
public class HomeController_EpoxyHelper extends ControllerHelper<HomeController> {
  private final HomeController controller;

  /**
   * Each field mirrors the controller field of the same name as it stood right after the previous
   * reset.
   */
  private EpoxyModel whatsNewPaddingModel;

  private EpoxyModel setupYourDevicesSubheader;

  private EpoxyModel weeklyGoalModel;

  private EpoxyModel findSchedulePaddingModel;

  private EpoxyModel scheduleStartedDiscoveryCardModel;

  private EpoxyModel logWorkoutTwoLineCardModel;

  private EpoxyModel whatsNewModel;

  private EpoxyModel installWearAppModel;

  private EpoxyModel createdByYourCoachSubheader;

  private EpoxyModel logWorkoutPaddingModel;

  private EpoxyModel findScheduleTwoLineCardModel;

  private EpoxyModel createCoachWorkoutPlanTwoLineCardModel;

  private EpoxyModel addSchedulePaddingModel;

  private EpoxyModel quickStartSubheader;

  private EpoxyModel addScheduleTwoLineCardModel;

  private EpoxyModel myWorkoutScheduleSubheader;

  private EpoxyModel scheduleStartedPaddingModel;

  public HomeController_EpoxyHelper(HomeController controller) {
    this.controller = controller;
  }

  /**
   * Must run after the new instances are assigned; otherwise the next validation would compare
   * against the replaced instances and fail.
   */
  private void saveModelsForNextValidation() {
    whatsNewPaddingModel = controller.whatsNewPaddingModel;
    setupYourDevicesSubheader = controller.setupYourDevicesSubheader;
    weeklyGoalModel = controller.weeklyGoalModel;
    findSchedulePaddingModel = controller.findSchedulePaddingModel;
    scheduleStartedDiscoveryCardModel = controller.scheduleStartedDiscoveryCardModel;
    logWorkoutTwoLineCardModel = controller.logWorkoutTwoLineCardModel;
    whatsNewModel = controller.whatsNewModel;
    installWearAppModel = controller.installWearAppModel;
    createdByYourCoachSubheader = controller.createdByYourCoachSubheader;
    logWorkoutPaddingModel = controller.logWorkoutPaddingModel;
    findScheduleTwoLineCardModel = controller.findScheduleTwoLineCardModel;
    createCoachWorkoutPlanTwoLineCardModel = controller.createCoachWorkoutPlanTwoLineCardModel;
    addSchedulePaddingModel = controller.addSchedulePaddingModel;
    quickStartSubheader = controller.quickStartSubheader;
    addScheduleTwoLineCardModel = controller.addScheduleTwoLineCardModel;
    myWorkoutScheduleSubheader = controller.myWorkoutScheduleSubheader;
    scheduleStartedPaddingModel = controller.scheduleStartedPaddingModel;
  }

  /**
   * Each tag and expected id match what resetAutoModels assigned, e.g. whatsNewPaddingModel is
   * checked against -1 because it was created with id(-1L).
   */
  private void validateModelsHaveNotChanged() {
    validateSameModel(whatsNewPaddingModel, controller.whatsNewPaddingModel, "whatsNewPaddingModel", -1);
    validateSameModel(setupYourDevicesSubheader, controller.setupYourDevicesSubheader, "setupYourDevicesSubheader", -2);
    validateSameModel(weeklyGoalModel, controller.weeklyGoalModel, "weeklyGoalModel", -3);
    validateSameModel(findSchedulePaddingModel, controller.findSchedulePaddingModel, "findSchedulePaddingModel", -4);
    validateSameModel(scheduleStartedDiscoveryCardModel, controller.scheduleStartedDiscoveryCardModel, "scheduleStartedDiscoveryCardModel", -5);
    validateSameModel(logWorkoutTwoLineCardModel, controller.logWorkoutTwoLineCardModel, "logWorkoutTwoLineCardModel", -6);
    validateSameModel(whatsNewModel, controller.whatsNewModel, "whatsNewModel", -7);
    validateSameModel(installWearAppModel, controller.installWearAppModel, "installWearAppModel", -8);
    validateSameModel(createdByYourCoachSubheader, controller.createdByYourCoachSubheader, "createdByYourCoachSubheader", -9);
    validateSameModel(logWorkoutPaddingModel, controller.logWorkoutPaddingModel, "logWorkoutPaddingModel", -10);
    validateSameModel(findScheduleTwoLineCardModel, controller.findScheduleTwoLineCardModel, "findScheduleTwoLineCardModel", -11);
    validateSameModel(createCoachWorkoutPlanTwoLineCardModel, controller.createCoachWorkoutPlanTwoLineCardModel, "createCoachWorkoutPlanTwoLineCardModel", -12);
    validateSameModel(addSchedulePaddingModel, controller.addSchedulePaddingModel, "addSchedulePaddingModel", -13);
    validateSameModel(quickStartSubheader, controller.quickStartSubheader, "quickStartSubheader", -14);
    validateSameModel(addScheduleTwoLineCardModel, controller.addScheduleTwoLineCardModel, "addScheduleTwoLineCardModel", -15);
    validateSameModel(myWorkoutScheduleSubheader, controller.myWorkoutScheduleSubheader, "myWorkoutScheduleSubheader", -16);
    validateSameModel(scheduleStartedPaddingModel, controller.scheduleStartedPaddingModel, "scheduleStartedPaddingModel", -17);
    // After the per-field checks, runs the inherited check over the models added to the
    // controller.
    validateModelHashCodesHaveNotChanged(controller);
  }

  /**
   * Compares references rather than equality, so even an equal instance assigned by hand fails;
   * the id check runs only when the reference matches.
   */
  private void validateSameModel(EpoxyModel savedModel, EpoxyModel currentModel,
      String messageTag, int expectedId) {
    if (savedModel != currentModel) {
      ErrorReporter.fail("Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. (", controller.getClass().getSimpleName(), "#", messageTag, ")");
    } else if (currentModel != null && currentModel.id() != expectedId) {
      ErrorReporter.fail("Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. (", controller.getClass().getSimpleName(), "#", messageTag, ")");
    }
  }

  /**
   * Validation comes first because it needs the previous build's instances still sitting in the
   * controller fields.
   */
  @Override
  public void resetAutoModels() {
    validateModelsHaveNotChanged();

    // Every field gets a brand-new instance, so attributes set during the previous build do not
    // carry over; the ids -1 through -17 are fixed and distinct, so each fixed row keeps the same
    // id on every build.
    controller.whatsNewPaddingModel = new PaddingModel();
    controller.whatsNewPaddingModel.id(-1L);
    controller.setupYourDevicesSubheader = new SubheaderItemModel();
    controller.setupYourDevicesSubheader.id(-2L);
    controller.weeklyGoalModel = new WeeklyGoalModel_();
    controller.weeklyGoalModel.id(-3L);
    controller.findSchedulePaddingModel = new PaddingModel();
    controller.findSchedulePaddingModel.id(-4L);
    controller.scheduleStartedDiscoveryCardModel = new DiscoveryCardModel2();
    controller.scheduleStartedDiscoveryCardModel.id(-5L);
    controller.logWorkoutTwoLineCardModel = new TwoLineCardItemModel();
    controller.logWorkoutTwoLineCardModel.id(-6L);
    controller.whatsNewModel = new WhatsNewModelBuilder();
    controller.whatsNewModel.id(-7L);
    controller.installWearAppModel = new InstallWearAppModelBuilder();
    controller.installWearAppModel.id(-8L);
    controller.createdByYourCoachSubheader = new SubheaderItemModel();
    controller.createdByYourCoachSubheader.id(-9L);
    controller.logWorkoutPaddingModel = new PaddingModel();
    controller.logWorkoutPaddingModel.id(-10L);
    controller.findScheduleTwoLineCardModel = new TwoLineCardItemModel();
    controller.findScheduleTwoLineCardModel.id(-11L);
    controller.createCoachWorkoutPlanTwoLineCardModel = new TwoLineCardItemModel();
    controller.createCoachWorkoutPlanTwoLineCardModel.id(-12L);
    controller.addSchedulePaddingModel = new PaddingModel();
    controller.addSchedulePaddingModel.id(-13L);
    controller.quickStartSubheader = new SubheaderItemModel();
    controller.quickStartSubheader.id(-14L);
    controller.addScheduleTwoLineCardModel = new TwoLineCardItemModel();
    controller.addScheduleTwoLineCardModel.id(-15L);
    controller.myWorkoutScheduleSubheader = new SubheaderItemModel();
    controller.myWorkoutScheduleSubheader.id(-16L);
    controller.scheduleStartedPaddingModel = new PaddingModel();
    controller.scheduleStartedPaddingModel.id(-17L);
    // Recording last means the next resetAutoModels validates against exactly these instances.
    saveModelsForNextValidation();
  }
}
