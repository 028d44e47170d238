/*
 * Rebuilds the controller's 25 auto-model fields before each model build and checks that nothing
 * else has touched them since the previous build. resetAutoModels first compares every controller
 * field with the instance this helper saved last time and with its fixed id. It then assigns a
 * fresh model with a fixed negative id from -1 to -25, and saves the new instances. The helper and
 * the controller share these fields by name. The helper's own copies are written only by
 * saveModelsForNextValidation and read only by validateModelsHaveNotChanged, so the two must list
 * the same fields with the same ids.
 */
package com.ralnevik.workoutapp.coachupgrade;


import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;
import com.ralnevik.workoutapp.coachonboarding.viewmodel.BenefitModelBuilder;
import com.ralnevik.workoutapp.coachupgrade.viewmodel.CoachUpgradeFeatureModel2;
import com.ralnevik.workoutapp.coachupgrade.viewmodel.CoachUpgradeHeaderModel2;
import com.ralnevik.workoutapp.coachupgrade.viewmodel.CoachUpgradePurchaseOptionsModel2;
import com.ralnevik.workoutapp.coachupgrade.viewmodel.CoachUpgradeTermsOfPurchaseModel2;
import com.ralnevik.workoutapp.coachupgrade.viewmodel.CoachUpgradeSuccessModel_;
import com.ralnevik.workoutapp.coachupgrade.viewmodel.CoachUpgradeTitleModel_;


import unnamed.DividerModel;
import unnamed.PaddingModel;

public class CoachUpgradeController_EpoxyHelper extends ControllerHelper<CoachUpgradeController> {
  /**
   * The controller whose fields are reset and checked; its simple class name also appears in each
   * error message.
   */
  private final CoachUpgradeController controller;

  /**
   * This and the fields below mirror the controller's fields of the same names. They start null,
   * so the first validation passes only while the controller's fields are still null too.
   */
  private EpoxyModel backupFeatureModel;

  private EpoxyModel addMeasurementsFeatureModel;

  private EpoxyModel confidenceBenefitModel;

  private EpoxyModel unlimitedSchedulesFeatureModel;

  private EpoxyModel statisticsFeatureModel;

  private EpoxyModel coachUpgradePurchaseOptionsModel;

  private EpoxyModel coachUpgradeSuccessModel;

  private EpoxyModel addPhotosToExercisesFeatureModel;

  private EpoxyModel confidenceBenefitPaddingModel;

  private EpoxyModel unlockPremiumFeaturesTitlePaddingModel;

  private EpoxyModel unlockPremiumFeaturesTitleModel;

  private EpoxyModel plateCalculatorFeatureModel;

  private EpoxyModel exercisesBenefitPaddingModel;

  private EpoxyModel addNotesFeatureModel;

  private EpoxyModel exercisesBenefitModel;

  private EpoxyModel coachUpgradeTermsOfPurchaseModel;

  private EpoxyModel premiumFeaturesTopDividerModel;

  private EpoxyModel coachUpgradePurchaseOptionsPaddingModel;

  private EpoxyModel coachUpgradeTermsOfPurchasePaddingModel;

  private EpoxyModel coachUpgradeHeaderModel;

  private EpoxyModel premiumPlansFeatureModel;

  private EpoxyModel coachUpgradeHeaderPaddingModel;

  private EpoxyModel exportDataFeatureModel;

  private EpoxyModel personalizedWorkoutPlansBenefitPaddingModel;

  private EpoxyModel personalizedWorkoutPlansBenefitModel;

  public CoachUpgradeController_EpoxyHelper(CoachUpgradeController controller) {
    this.controller = controller;
  }

  @Override
  public void resetAutoModels() {
    // Validation runs before the fields are overwritten, so it catches any reassignment or id
    // change made since the previous reset; running it after would compare the new instances with
    // themselves.
    validateModelsHaveNotChanged();
    // Each field gets a new instance and then its id. The ids -1 to -25 are distinct and must
    // match the ids passed in validateModelsHaveNotChanged; for example this padding model gets -1
    // and is later checked against -1.
    controller.personalizedWorkoutPlansBenefitPaddingModel = new PaddingModel();
    controller.personalizedWorkoutPlansBenefitPaddingModel.id(-1L);
    controller.coachUpgradeTermsOfPurchasePaddingModel = new PaddingModel();
    controller.coachUpgradeTermsOfPurchasePaddingModel.id(-2L);
    // There are seven padding models, nine feature models, three benefit models and one each of
    // divider, header, title, purchase options, terms and success; every one receives its own id.
    controller.premiumFeaturesTopDividerModel = new DividerModel();
    controller.premiumFeaturesTopDividerModel.id(-3L);
    controller.statisticsFeatureModel = new CoachUpgradeFeatureModel2();
    controller.statisticsFeatureModel.id(-4L);
    // The benefit fields are filled with BenefitModelBuilder instances, and like the others they
    // are given an id right away.
    controller.confidenceBenefitModel = new BenefitModelBuilder();
    controller.confidenceBenefitModel.id(-5L);
    controller.coachUpgradePurchaseOptionsModel = new CoachUpgradePurchaseOptionsModel2();
    controller.coachUpgradePurchaseOptionsModel.id(-6L);
    controller.coachUpgradePurchaseOptionsPaddingModel = new PaddingModel();
    controller.coachUpgradePurchaseOptionsPaddingModel.id(-7L);
    controller.exportDataFeatureModel = new CoachUpgradeFeatureModel2();
    controller.exportDataFeatureModel.id(-8L);
    controller.addPhotosToExercisesFeatureModel = new CoachUpgradeFeatureModel2();
    controller.addPhotosToExercisesFeatureModel.id(-9L);
    controller.coachUpgradeHeaderModel = new CoachUpgradeHeaderModel2();
    controller.coachUpgradeHeaderModel.id(-10L);
    controller.exercisesBenefitPaddingModel = new PaddingModel();
    controller.exercisesBenefitPaddingModel.id(-11L);
    controller.unlockPremiumFeaturesTitlePaddingModel = new PaddingModel();
    controller.unlockPremiumFeaturesTitlePaddingModel.id(-12L);
    controller.addNotesFeatureModel = new CoachUpgradeFeatureModel2();
    controller.addNotesFeatureModel.id(-13L);
    controller.addMeasurementsFeatureModel = new CoachUpgradeFeatureModel2();
    controller.addMeasurementsFeatureModel.id(-14L);
    controller.unlockPremiumFeaturesTitleModel = new CoachUpgradeTitleModel_();
    controller.unlockPremiumFeaturesTitleModel.id(-15L);
    controller.premiumPlansFeatureModel = new CoachUpgradeFeatureModel2();
    controller.premiumPlansFeatureModel.id(-16L);
    controller.unlimitedSchedulesFeatureModel = new CoachUpgradeFeatureModel2();
    controller.unlimitedSchedulesFeatureModel.id(-17L);
    controller.backupFeatureModel = new CoachUpgradeFeatureModel2();
    controller.backupFeatureModel.id(-18L);
    controller.coachUpgradeTermsOfPurchaseModel = new CoachUpgradeTermsOfPurchaseModel2();
    controller.coachUpgradeTermsOfPurchaseModel.id(-19L);
    controller.coachUpgradeHeaderPaddingModel = new PaddingModel();
    controller.coachUpgradeHeaderPaddingModel.id(-20L);
    controller.confidenceBenefitPaddingModel = new PaddingModel();
    controller.confidenceBenefitPaddingModel.id(-21L);
    controller.personalizedWorkoutPlansBenefitModel = new BenefitModelBuilder();
    controller.personalizedWorkoutPlansBenefitModel.id(-22L);
    controller.exercisesBenefitModel = new BenefitModelBuilder();
    controller.exercisesBenefitModel.id(-23L);
    controller.plateCalculatorFeatureModel = new CoachUpgradeFeatureModel2();
    controller.plateCalculatorFeatureModel.id(-24L);
    controller.coachUpgradeSuccessModel = new CoachUpgradeSuccessModel_();
    controller.coachUpgradeSuccessModel.id(-25L);
    // The snapshot is taken only after every field is assigned, so the next validation compares
    // against exactly these instances.
    saveModelsForNextValidation();
  }

  /**
   * Copies each controller field reference into the matching helper field. It copies references,
   * not models, so later identity checks can detect a replaced instance.
   */
  private void saveModelsForNextValidation() {
    personalizedWorkoutPlansBenefitPaddingModel = controller.personalizedWorkoutPlansBenefitPaddingModel;
    coachUpgradeTermsOfPurchasePaddingModel = controller.coachUpgradeTermsOfPurchasePaddingModel;
    premiumFeaturesTopDividerModel = controller.premiumFeaturesTopDividerModel;
    statisticsFeatureModel = controller.statisticsFeatureModel;
    confidenceBenefitModel = controller.confidenceBenefitModel;
    coachUpgradePurchaseOptionsModel = controller.coachUpgradePurchaseOptionsModel;
    coachUpgradePurchaseOptionsPaddingModel = controller.coachUpgradePurchaseOptionsPaddingModel;
    exportDataFeatureModel = controller.exportDataFeatureModel;
    addPhotosToExercisesFeatureModel = controller.addPhotosToExercisesFeatureModel;
    coachUpgradeHeaderModel = controller.coachUpgradeHeaderModel;
    exercisesBenefitPaddingModel = controller.exercisesBenefitPaddingModel;
    unlockPremiumFeaturesTitlePaddingModel = controller.unlockPremiumFeaturesTitlePaddingModel;
    addNotesFeatureModel = controller.addNotesFeatureModel;
    addMeasurementsFeatureModel = controller.addMeasurementsFeatureModel;
    unlockPremiumFeaturesTitleModel = controller.unlockPremiumFeaturesTitleModel;
    premiumPlansFeatureModel = controller.premiumPlansFeatureModel;
    unlimitedSchedulesFeatureModel = controller.unlimitedSchedulesFeatureModel;
    backupFeatureModel = controller.backupFeatureModel;
    coachUpgradeTermsOfPurchaseModel = controller.coachUpgradeTermsOfPurchaseModel;
    coachUpgradeHeaderPaddingModel = controller.coachUpgradeHeaderPaddingModel;
    confidenceBenefitPaddingModel = controller.confidenceBenefitPaddingModel;
    personalizedWorkoutPlansBenefitModel = controller.personalizedWorkoutPlansBenefitModel;
    exercisesBenefitModel = controller.exercisesBenefitModel;
    plateCalculatorFeatureModel = controller.plateCalculatorFeatureModel;
    coachUpgradeSuccessModel = controller.coachUpgradeSuccessModel;
  }
  /**
   * Checks the fields in id order; the first mismatch throws, so any later fields go unchecked in
   * that call.
   */
  private void validateModelsHaveNotChanged() {
    validateSameModel(personalizedWorkoutPlansBenefitPaddingModel, controller.personalizedWorkoutPlansBenefitPaddingModel, "personalizedWorkoutPlansBenefitPaddingModel", -1);
    validateSameModel(coachUpgradeTermsOfPurchasePaddingModel, controller.coachUpgradeTermsOfPurchasePaddingModel, "coachUpgradeTermsOfPurchasePaddingModel", -2);
    validateSameModel(premiumFeaturesTopDividerModel, controller.premiumFeaturesTopDividerModel, "premiumFeaturesTopDividerModel", -3);
    validateSameModel(statisticsFeatureModel, controller.statisticsFeatureModel, "statisticsFeatureModel", -4);
    validateSameModel(confidenceBenefitModel, controller.confidenceBenefitModel, "confidenceBenefitModel", -5);
    validateSameModel(coachUpgradePurchaseOptionsModel, controller.coachUpgradePurchaseOptionsModel, "coachUpgradePurchaseOptionsModel", -6);
    validateSameModel(coachUpgradePurchaseOptionsPaddingModel, controller.coachUpgradePurchaseOptionsPaddingModel, "coachUpgradePurchaseOptionsPaddingModel", -7);
    validateSameModel(exportDataFeatureModel, controller.exportDataFeatureModel, "exportDataFeatureModel", -8);
    validateSameModel(addPhotosToExercisesFeatureModel, controller.addPhotosToExercisesFeatureModel, "addPhotosToExercisesFeatureModel", -9);
    validateSameModel(coachUpgradeHeaderModel, controller.coachUpgradeHeaderModel, "coachUpgradeHeaderModel", -10);
    validateSameModel(exercisesBenefitPaddingModel, controller.exercisesBenefitPaddingModel, "exercisesBenefitPaddingModel", -11);
    validateSameModel(unlockPremiumFeaturesTitlePaddingModel, controller.unlockPremiumFeaturesTitlePaddingModel, "unlockPremiumFeaturesTitlePaddingModel", -12);
    validateSameModel(addNotesFeatureModel, controller.addNotesFeatureModel, "addNotesFeatureModel", -13);
    validateSameModel(addMeasurementsFeatureModel, controller.addMeasurementsFeatureModel, "addMeasurementsFeatureModel", -14);
    validateSameModel(unlockPremiumFeaturesTitleModel, controller.unlockPremiumFeaturesTitleModel, "unlockPremiumFeaturesTitleModel", -15);
    validateSameModel(premiumPlansFeatureModel, controller.premiumPlansFeatureModel, "premiumPlansFeatureModel", -16);
    validateSameModel(unlimitedSchedulesFeatureModel, controller.unlimitedSchedulesFeatureModel, "unlimitedSchedulesFeatureModel", -17);
    validateSameModel(backupFeatureModel, controller.backupFeatureModel, "backupFeatureModel", -18);
    validateSameModel(coachUpgradeTermsOfPurchaseModel, controller.coachUpgradeTermsOfPurchaseModel, "coachUpgradeTermsOfPurchaseModel", -19);
    validateSameModel(coachUpgradeHeaderPaddingModel, controller.coachUpgradeHeaderPaddingModel, "coachUpgradeHeaderPaddingModel", -20);
    validateSameModel(confidenceBenefitPaddingModel, controller.confidenceBenefitPaddingModel, "confidenceBenefitPaddingModel", -21);
    validateSameModel(personalizedWorkoutPlansBenefitModel, controller.personalizedWorkoutPlansBenefitModel, "personalizedWorkoutPlansBenefitModel", -22);
    validateSameModel(exercisesBenefitModel, controller.exercisesBenefitModel, "exercisesBenefitModel", -23);
    validateSameModel(plateCalculatorFeatureModel, controller.plateCalculatorFeatureModel, "plateCalculatorFeatureModel", -24);
    validateSameModel(coachUpgradeSuccessModel, controller.coachUpgradeSuccessModel, "coachUpgradeSuccessModel", -25);
    // Finishes by delegating to the ControllerHelper check on the controller's models, which runs
    // only after all 25 field checks have passed.
    validateModelHashCodesHaveNotChanged(controller);
  }
  /**
   * Applies two checks in order. For example, if backupFeatureModel had been replaced by another
   * instance, the identity check throws and names "#backupFeatureModel" after the controller's
   * class. If statisticsFeatureModel still held the same instance but its id had been set to 5,
   * the id check throws because 5 != -4.
   */
  private void validateSameModel(EpoxyModel<?> model1, EpoxyModel<?> model2, String fieldName, int id) {
    if (model1 != model2) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. (" + controller.getClass().getSimpleName() + "#" + fieldName + ")");
    }
    // model2 can only be null here when model1 is also null, as on the first reset, so the id
    // check is skipped. The int id widens to long for the comparison with id().
    if (model2 != null && model2.id() != id) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. (" + controller.getClass().getSimpleName() + "#" + fieldName + ")");
    }
  }
}
