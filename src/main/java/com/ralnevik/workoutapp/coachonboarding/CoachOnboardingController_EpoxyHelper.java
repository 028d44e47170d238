/*
 * Owns the controller's @AutoModel fields. resetAutoModels first checks that each field still
 * holds the instance handed out last time, with its fixed negative id. It then puts a new model
 * with that same id into every field and records the new instances for the next check. The private
 * fields here mirror the controller's fields. They start null, as the controller's do, so the
 * first reset passes validation.
 */
package com.ralnevik.workoutapp.coachonboarding;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;
import com.ralnevik.workoutapp.coachonboarding.viewmodel.BenefitModelBuilder;

import header.CoachOnboardingHeaderModel;

import unnamed.PaddingModel;

public class CoachOnboardingController_EpoxyHelper extends ControllerHelper<CoachOnboardingController> {
  /**
   * Snapshots of the instances last given to the controller. The next reset compares them by
   * reference.
   */
  private EpoxyModel coachOnboardingHeaderPaddingModel;
  private EpoxyModel exercisesBenefitPaddingModel;
  private EpoxyModel scheduleBenefitPaddingModel;
  private EpoxyModel exercisesBenefitModel;
  private EpoxyModel scheduleBenefitModel;
  private EpoxyModel fitnessLevelBenefitModel;
  private EpoxyModel fitnessLevelBenefitPaddingModel;
  private EpoxyModel coachOnboardingHeaderModel;

  private final CoachOnboardingController controller;

  public CoachOnboardingController_EpoxyHelper(CoachOnboardingController controller) {
    this.controller = controller;
  }

  @Override
  public void resetAutoModels() {
    // Validation must run before the fields are replaced. Otherwise a manual assignment made
    // during the previous build would be overwritten and never reported.
    validateModelsHaveNotChanged();

    // Each field keeps one fixed negative id, from -1 to -8, on every build, so a row keeps the
    // same identity across rebuilds. Each id must match the index passed for that field in
    // validateModelsHaveNotChanged, or the next reset throws.
    controller.coachOnboardingHeaderPaddingModel = new PaddingModel();
    controller.coachOnboardingHeaderPaddingModel.id(-1L);
    controller.exercisesBenefitPaddingModel = new PaddingModel();
    controller.exercisesBenefitPaddingModel.id(-2L);
    controller.scheduleBenefitPaddingModel = new PaddingModel();
    controller.scheduleBenefitPaddingModel.id(-3L);
    controller.exercisesBenefitModel = new BenefitModelBuilder();
    controller.exercisesBenefitModel.id(-4L);
    controller.scheduleBenefitModel = new BenefitModelBuilder();
    controller.scheduleBenefitModel.id(-5L);
    controller.fitnessLevelBenefitModel = new BenefitModelBuilder();
    controller.fitnessLevelBenefitModel.id(-6L);
    controller.fitnessLevelBenefitPaddingModel = new PaddingModel();
    controller.fitnessLevelBenefitPaddingModel.id(-7L);
    controller.coachOnboardingHeaderModel = new CoachOnboardingHeaderModel();
    controller.coachOnboardingHeaderModel.id(-8L);

    // Must come after all the assignments, so the next reset compares against these new instances.
    saveModelsForNextValidation();
  }

  private void validateModelsHaveNotChanged() {
    validateSameModel(coachOnboardingHeaderPaddingModel, controller.coachOnboardingHeaderPaddingModel, "coachOnboardingHeaderPaddingModel", -1);
    validateSameModel(exercisesBenefitPaddingModel, controller.exercisesBenefitPaddingModel, "exercisesBenefitPaddingModel", -2);
    validateSameModel(scheduleBenefitPaddingModel, controller.scheduleBenefitPaddingModel, "scheduleBenefitPaddingModel", -3);
    validateSameModel(exercisesBenefitModel, controller.exercisesBenefitModel, "exercisesBenefitModel", -4);
    validateSameModel(scheduleBenefitModel, controller.scheduleBenefitModel, "scheduleBenefitModel", -5);
    validateSameModel(fitnessLevelBenefitModel, controller.fitnessLevelBenefitModel, "fitnessLevelBenefitModel", -6);
    validateSameModel(fitnessLevelBenefitPaddingModel, controller.fitnessLevelBenefitPaddingModel, "fitnessLevelBenefitPaddingModel", -7);
    validateSameModel(coachOnboardingHeaderModel, controller.coachOnboardingHeaderModel, "coachOnboardingHeaderModel", -8);

    // Delegates to the ControllerHelper base to check that models added to the controller were not
    // changed after being added.
    validateModelHashCodesHaveNotChanged(controller);
  }

  /**
   * Two failures are possible. A reference mismatch means the field was assigned directly, and the
   * same reference with a different id means id() was called on it. Example: if buildModels called
   * scheduleBenefitModel.id(10), the next reset finds 10 instead of -5 and throws. When both
   * references are null nothing is checked.
   */
  private void validateSameModel(EpoxyModel expectedModel, EpoxyModel actualModel, String name, int index) {
    // If this fails, you directly assigned to a field annotated with AutoModel.
    if (expectedModel != actualModel) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. (" + controller.getClass().getSimpleName() + "#" + name + ")");
    } else if (actualModel != null && actualModel.id() != index) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. (" + controller.getClass().getSimpleName() + "#" + name + ")");
    }
  }

  /**
   * Keeps references only, which the next validateModelsHaveNotChanged compares against.
   */
  private void saveModelsForNextValidation() {
    coachOnboardingHeaderPaddingModel = controller.coachOnboardingHeaderPaddingModel;
    exercisesBenefitPaddingModel = controller.exercisesBenefitPaddingModel;
    scheduleBenefitPaddingModel = controller.scheduleBenefitPaddingModel;
    exercisesBenefitModel = controller.exercisesBenefitModel;
    scheduleBenefitModel = controller.scheduleBenefitModel;
    fitnessLevelBenefitModel = controller.fitnessLevelBenefitModel;
    fitnessLevelBenefitPaddingModel = controller.fitnessLevelBenefitPaddingModel;
    coachOnboardingHeaderModel = controller.coachOnboardingHeaderModel;
  }
}
