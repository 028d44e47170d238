/*
 * Guards and refreshes the controller's AutoModel fields around each model build. resetAutoModels
 * first checks that each field still holds the instance stored last time, with its fixed id. It
 * then puts a fresh model with that same id in every field and records these for the next check.
 * The fixed ids keep each auto model's identity the same from one build to the next.
 */
package com.ralnevik.workoutapp.scheduledetail;

import com.airbnb.epoxy.CarouselModel_;
import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;
import com.ralnevik.workoutapp.helper.viewmodel.IconTextModel;
import com.ralnevik.workoutapp.helper.viewmodel.SubheaderModel;
import com.ralnevik.workoutapp.scheduledetail.viewmodel.BannerModel_;
import com.ralnevik.workoutapp.scheduledetail.viewmodel.DescriptionModel_;
import com.ralnevik.workoutapp.scheduledetail.viewmodel.ErrorModel_;

import unnamed.DividerModel;

public class ScheduleDetailController_EpoxyHelper extends ControllerHelper<ScheduleDetailController> {
  private final ScheduleDetailController controller;

  /**
   * These fields hold the controller's models as they were right after the last reset, and the
   * next reset compares against them by reference.
   */
  private EpoxyModel errorModel;

  private EpoxyModel bannerModel;

  private EpoxyModel mainGoalModel;

  private EpoxyModel mainGoalDividerModel;

  private EpoxyModel daysPerWeekModel;

  private EpoxyModel daysPerWeekDividerModel;

  private EpoxyModel descriptionModel;

  private EpoxyModel descriptionDividerModel;

  private EpoxyModel workoutsSubheaderModel;

  private EpoxyModel workoutsCarouselModel;

  public ScheduleDetailController_EpoxyHelper(ScheduleDetailController controller) {
    this.controller = controller;
  }

  private void saveModelsForNextValidation() {
    errorModel = controller.errorModel;
    bannerModel = controller.bannerModel;
    mainGoalModel = controller.mainGoalModel;
    mainGoalDividerModel = controller.mainGoalDividerModel;
    daysPerWeekModel = controller.daysPerWeekModel;
    daysPerWeekDividerModel = controller.daysPerWeekDividerModel;
    descriptionModel = controller.descriptionModel;
    descriptionDividerModel = controller.descriptionDividerModel;
    workoutsSubheaderModel = controller.workoutsSubheaderModel;
    workoutsCarouselModel = controller.workoutsCarouselModel;
  }

  /**
   * Each expected id must match the id given to the same field in resetAutoModels, for example -2
   * for bannerModel.
   */
  private void validateModelsHaveNotChanged() {
    validateSameModel(errorModel, controller.errorModel, "errorModel", -7);
    validateSameModel(bannerModel, controller.bannerModel, "bannerModel", -2);
    validateSameModel(mainGoalModel, controller.mainGoalModel, "mainGoalModel", -1);
    validateSameModel(mainGoalDividerModel, controller.mainGoalDividerModel, "mainGoalDividerModel", -6);
    validateSameModel(daysPerWeekModel, controller.daysPerWeekModel, "daysPerWeekModel", -8);
    validateSameModel(daysPerWeekDividerModel, controller.daysPerWeekDividerModel, "daysPerWeekDividerModel", -9);
    validateSameModel(descriptionModel, controller.descriptionModel, "descriptionModel", -5);
    validateSameModel(descriptionDividerModel, controller.descriptionDividerModel, "descriptionDividerModel", -4);
    validateSameModel(workoutsSubheaderModel, controller.workoutsSubheaderModel, "workoutsSubheaderModel", -10);
    validateSameModel(workoutsCarouselModel, controller.workoutsCarouselModel, "workoutsCarouselModel", -3);
    // Delegates to the ControllerHelper base for its hash code check on the controller's models.
    validateModelHashCodesHaveNotChanged(controller);
  }

  private void validateSameModel(EpoxyModel savedModel, EpoxyModel currentModel,
      String fieldName, int expectedId) {
    // This is a reference comparison: assigning any other instance to the field during
    // buildModels, even an equal one, fails here.
    if (savedModel != currentModel) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. (" + controller.getClass().getSimpleName() + "#" + fieldName + ")");
    }
    // A null current model skips the id check. On the first reset both the saved and the current
    // fields are still null, so validation passes before any model exists.
    if (currentModel != null && currentModel.id() != expectedId) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. (" + controller.getClass().getSimpleName() + "#" + fieldName + ")");
    }
  }

  @Override
  public void resetAutoModels() {
    // Validation runs before the fields are replaced, so it checks what the previous build did
    // with the instances this method handed out.
    validateModelsHaveNotChanged();
    controller.errorModel = new ErrorModel_();
    controller.errorModel.id(-7L);
    controller.bannerModel = new BannerModel_();
    controller.bannerModel.id(-2L);
    controller.mainGoalModel = new IconTextModel();
    controller.mainGoalModel.id(-1L);
    controller.mainGoalDividerModel = new DividerModel();
    controller.mainGoalDividerModel.id(-6L);
    controller.daysPerWeekModel = new IconTextModel();
    controller.daysPerWeekModel.id(-8L);
    controller.daysPerWeekDividerModel = new DividerModel();
    controller.daysPerWeekDividerModel.id(-9L);
    controller.descriptionModel = new DescriptionModel_();
    controller.descriptionModel.id(-5L);
    controller.descriptionDividerModel = new DividerModel();
    controller.descriptionDividerModel.id(-4L);
    controller.workoutsSubheaderModel = new SubheaderModel();
    controller.workoutsSubheaderModel.id(-10L);
    controller.workoutsCarouselModel = new CarouselModel_();
    controller.workoutsCarouselModel.id(-3L);
    // Saving last makes the next validation compare against exactly the instances created above.
    saveModelsForNextValidation();
  }
}
