/*
 * Guards and resets the controller's sixteen fixed models. Before each build, resetAutoModels
 * first checks that the controller's model fields still hold the exact instances it stored last
 * time, each with its assigned negative id. It then gives every field a new instance with a fixed
 * id from -1 to -16 and stores those instances for the next check. The private fields are only
 * that snapshot; the controller cannot read them. As a result, assigning a model field or calling
 * id on it inside the controller is reported as an error on the following reset.
 */
package com.ralnevik.workoutapp.schedules;

import com.airbnb.epoxy.EpoxyModel;
import com.ralnevik.workoutapp.helper.viewmodel.IconTextModel;
import com.ralnevik.workoutapp.helper.viewmodel.SubheaderItemModel;
import com.ralnevik.workoutapp.schedules.viewmodel.CoachModelItem;
import com.ralnevik.workoutapp.schedules.viewmodel.FooterModelItem;

import com.airbnb.epoxy.ControllerHelper;
import unnamed.DividerModel;
import unnamed.ErrorReporter;
import unnamed.PaddingModel;

public class SchedulesController_EpoxyHelper extends ControllerHelper<SchedulesController> {
  /**
   * The controller whose package-private model fields are read and replaced.
   */
  private final SchedulesController controller;

  private EpoxyModel createdByYourCoachSubheaderModel;

  private EpoxyModel buildMuscleSubheaderModel;

  private EpoxyModel topPaddingFooterModel;

  private EpoxyModel customSubheaderModel;

  private EpoxyModel homeWorkoutSubheaderModel;

  private EpoxyModel featuredSubheaderModel;

  private EpoxyModel coachSubheaderModel;

  private EpoxyModel gainStrengthSubheaderModel;

  private EpoxyModel loseFatSubheaderModel;

  private EpoxyModel singleWorkoutsSubheaderModel;

  private EpoxyModel exercisesSubheaderModel;

  private EpoxyModel viewAllExercisesModel;

  private EpoxyModel topDividerViewAllExercisesModel;

  private EpoxyModel bottomDividerViewAllExercisesModel;

  private EpoxyModel footerModel;

  private EpoxyModel coachModel;


  public SchedulesController_EpoxyHelper(SchedulesController controller) {
    this.controller = controller;
  }

  /**
   * Must run after the new instances are assigned. Otherwise the next validation would compare the
   * old snapshot with the new models and report every field as reassigned.
   */
  private void saveModelsForNextValidation() {
    customSubheaderModel = controller.customSubheaderModel;
    gainStrengthSubheaderModel = controller.gainStrengthSubheaderModel;
    topPaddingFooterModel = controller.topPaddingFooterModel;
    loseFatSubheaderModel = controller.loseFatSubheaderModel;
    topDividerViewAllExercisesModel = controller.topDividerViewAllExercisesModel;
    exercisesSubheaderModel = controller.exercisesSubheaderModel;
    homeWorkoutSubheaderModel = controller.homeWorkoutSubheaderModel;
    createdByYourCoachSubheaderModel = controller.createdByYourCoachSubheaderModel;
    viewAllExercisesModel = controller.viewAllExercisesModel;
    featuredSubheaderModel = controller.featuredSubheaderModel;
    coachSubheaderModel = controller.coachSubheaderModel;
    buildMuscleSubheaderModel = controller.buildMuscleSubheaderModel;
    singleWorkoutsSubheaderModel = controller.singleWorkoutsSubheaderModel;
    footerModel = controller.footerModel;
    coachModel = controller.coachModel;
    bottomDividerViewAllExercisesModel = controller.bottomDividerViewAllExercisesModel;
  }

  /**
   * Each name and id passed here must match the ones set in resetAutoModels, or an untouched model
   * would be reported. After the field checks, the base helper's hash-code check runs on the
   * controller.
   */
  private void validateModelsHaveNotChanged() {
    validateSameModel(customSubheaderModel, controller.customSubheaderModel, "customSubheaderModel", -1);
    validateSameModel(gainStrengthSubheaderModel, controller.gainStrengthSubheaderModel, "gainStrengthSubheaderModel", -2);
    validateSameModel(topPaddingFooterModel, controller.topPaddingFooterModel, "topPaddingFooterModel", -3);
    validateSameModel(loseFatSubheaderModel, controller.loseFatSubheaderModel, "loseFatSubheaderModel", -4);
    validateSameModel(topDividerViewAllExercisesModel, controller.topDividerViewAllExercisesModel, "topDividerViewAllExercisesModel", -5);
    validateSameModel(exercisesSubheaderModel, controller.exercisesSubheaderModel, "exercisesSubheaderModel", -6);
    validateSameModel(homeWorkoutSubheaderModel, controller.homeWorkoutSubheaderModel, "homeWorkoutSubheaderModel", -7);
    validateSameModel(createdByYourCoachSubheaderModel, controller.createdByYourCoachSubheaderModel, "createdByYourCoachSubheaderModel", -8);
    validateSameModel(viewAllExercisesModel, controller.viewAllExercisesModel, "viewAllExercisesModel", -9);
    validateSameModel(featuredSubheaderModel, controller.featuredSubheaderModel, "featuredSubheaderModel", -10);
    validateSameModel(coachSubheaderModel, controller.coachSubheaderModel, "coachSubheaderModel", -11);
    validateSameModel(buildMuscleSubheaderModel, controller.buildMuscleSubheaderModel, "buildMuscleSubheaderModel", -12);
    validateSameModel(singleWorkoutsSubheaderModel, controller.singleWorkoutsSubheaderModel, "singleWorkoutsSubheaderModel", -13);
    validateSameModel(footerModel, controller.footerModel, "footerModel", -14);
    validateSameModel(coachModel, controller.coachModel, "coachModel", -15);
    validateSameModel(bottomDividerViewAllExercisesModel, controller.bottomDividerViewAllExercisesModel, "bottomDividerViewAllExercisesModel", -16);
    validateModelHashCodesHaveNotChanged(controller);
  }

  /**
   * There are two failure cases: a different instance means the field was assigned, and the same
   * instance with another id means the id was changed. On the first reset both the snapshot and
   * the field are null, so they compare equal and the null check skips the id test. Example:
   * customSubheaderModel is reset with id -1L; if buildModels set another id on it, id() no longer
   * equals -1 and the first message is reported.
   */
  private void validateSameModel(EpoxyModel savedValue, EpoxyModel newValue, String fieldName,
      int fieldId) {
    if (savedValue == newValue) {
      // id() returns a long, and the int fieldId is widened before the comparison, so -1 matches
      // -1L.
      if (newValue != null && newValue.id() != fieldId) {
        ErrorReporter.fail("Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. (", controller.getClass().getSimpleName(), "#", fieldName, ")");
      }
    } else {
      ErrorReporter.fail("Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. (", controller.getClass().getSimpleName(), "#", fieldName, ")");
    }
  }

  /**
   * Epoxy calls this before each buildModels, so every build starts with fresh models that have
   * not been added yet.
   */
  @Override
  public void resetAutoModels() {
    validateModelsHaveNotChanged();

    // Each model gets its id right after creation and keeps the same id on every reset, which lets
    // Epoxy match the row from one build to the next.
    controller.customSubheaderModel = new SubheaderItemModel();
    controller.customSubheaderModel.id(-1L);
    controller.gainStrengthSubheaderModel = new SubheaderItemModel();
    controller.gainStrengthSubheaderModel.id(-2L);
    controller.topPaddingFooterModel = new PaddingModel();
    controller.topPaddingFooterModel.id(-3L);
    controller.loseFatSubheaderModel = new SubheaderItemModel();
    controller.loseFatSubheaderModel.id(-4L);
    controller.topDividerViewAllExercisesModel = new DividerModel();
    controller.topDividerViewAllExercisesModel.id(-5L);
    controller.exercisesSubheaderModel = new SubheaderItemModel();
    controller.exercisesSubheaderModel.id(-6L);
    controller.homeWorkoutSubheaderModel = new SubheaderItemModel();
    controller.homeWorkoutSubheaderModel.id(-7L);
    controller.createdByYourCoachSubheaderModel = new SubheaderItemModel();
    controller.createdByYourCoachSubheaderModel.id(-8L);
    controller.viewAllExercisesModel = new IconTextModel();
    controller.viewAllExercisesModel.id(-9L);
    controller.featuredSubheaderModel = new SubheaderItemModel();
    controller.featuredSubheaderModel.id(-10L);
    controller.coachSubheaderModel = new SubheaderItemModel();
    controller.coachSubheaderModel.id(-11L);
    controller.buildMuscleSubheaderModel = new SubheaderItemModel();
    controller.buildMuscleSubheaderModel.id(-12L);
    controller.singleWorkoutsSubheaderModel = new SubheaderItemModel();
    controller.singleWorkoutsSubheaderModel.id(-13L);
    controller.footerModel = new FooterModelItem();
    controller.footerModel.id(-14L);
    controller.coachModel = new CoachModelItem();
    controller.coachModel.id(-15L);
    controller.bottomDividerViewAllExercisesModel = new DividerModel();
    controller.bottomDividerViewAllExercisesModel.id(-16L);

    // The snapshot is taken last, so it holds exactly the instances just assigned.
    saveModelsForNextValidation();
  }
}
