/*
 * Manages the thirteen auto model fields of a StatisticsController. Each reset replaces them with
 * new model instances that carry fixed ids from -1 to -13, and keeps a private copy of the
 * references it assigned. On the next reset, before anything is replaced, that copy is compared
 * with the controller's fields. A field reassigned elsewhere, or a model whose id was altered, is
 * reported through ErrorReporter.fail, and the base class then checks model hash codes. The order
 * validate, create, save is what makes each check compare against the models the previous reset
 * handed out.
 */
package com.ralnevik.workoutapp.statistics;

import com.airbnb.epoxy.EpoxyModel;
import com.ralnevik.workoutapp.helper.viewmodel.CardModel;
import com.ralnevik.workoutapp.helper.viewmodel.HeadlineModel2;
import com.ralnevik.workoutapp.statistics.viewmodel.AddExercisesModel2;
import com.ralnevik.workoutapp.statistics.viewmodel.DateIntervalSelectionModel2;
import com.ralnevik.workoutapp.statistics.viewmodel.DateSelectionModel2;
import com.ralnevik.workoutapp.statistics.viewmodel.SetsPerMuscleChartModel2;
import com.ralnevik.workoutapp.statistics.viewmodel.StatisticsWorkoutsPerWeekModel2;

import com.airbnb.epoxy.ControllerHelper;
import unnamed.ErrorReporter;
import unnamed.PaddingModel;

public class StatisticsController_EpoxyHelper extends ControllerHelper<StatisticsController> {
  /**
   * The controller whose auto model fields are read for validation and then written with new
   * models; it is fixed at construction.
   */
  private final StatisticsController controller;

  /**
   * This and the twelve fields below hold the references that resetAutoModels last assigned to the
   * controller. They stay null until the first reset and are used only for identity comparison.
   */
  private EpoxyModel setsPerMuscleChartModel;

  private EpoxyModel exercisesHeadlineModel;

  private EpoxyModel setsCompletedCardModel;

  private EpoxyModel setsPerMuscleChartPaddingModel;

  private EpoxyModel averageSessionDurationCardModel;

  private EpoxyModel dateIntervalSelectionModel;

  private EpoxyModel totalWorkoutSessionsCardModel;

  private EpoxyModel totalTimeCardModel;

  private EpoxyModel dateIntervalSelectionPaddingModel;

  private EpoxyModel statisticsWorkoutsPerWeekModel;

  private EpoxyModel addExercisesModel;

  private EpoxyModel generalHeadlineModel;

  private EpoxyModel dateSelectionModel;

  public StatisticsController_EpoxyHelper(StatisticsController controller) {
    this.controller = controller;
  }

  /**
   * Copies the controller's current references into this helper. It must run after all thirteen
   * assignments so that the snapshot matches exactly what the controller now holds.
   */
  private void saveModelsForNextValidation() {
    setsPerMuscleChartModel = controller.setsPerMuscleChartModel;
    exercisesHeadlineModel = controller.exercisesHeadlineModel;
    setsCompletedCardModel = controller.setsCompletedCardModel;
    setsPerMuscleChartPaddingModel = controller.setsPerMuscleChartPaddingModel;
    averageSessionDurationCardModel = controller.averageSessionDurationCardModel;
    dateIntervalSelectionModel = controller.dateIntervalSelectionModel;
    totalWorkoutSessionsCardModel = controller.totalWorkoutSessionsCardModel;
    totalTimeCardModel = controller.totalTimeCardModel;
    dateIntervalSelectionPaddingModel = controller.dateIntervalSelectionPaddingModel;
    statisticsWorkoutsPerWeekModel = controller.statisticsWorkoutsPerWeekModel;
    addExercisesModel = controller.addExercisesModel;
    generalHeadlineModel = controller.generalHeadlineModel;
    dateSelectionModel = controller.dateSelectionModel;
  }

  /**
   * Each call pairs a field with the id resetAutoModels gives it, for example dateSelectionModel
   * with -13. Changing an id in one method but not the other makes every reset report a failure.
   * The base hash-code check runs last, after the identity and id checks.
   */
  private void validateModelsHaveNotChanged() {
    validateSameModel(setsPerMuscleChartModel, controller.setsPerMuscleChartModel, "setsPerMuscleChartModel", -1);
    validateSameModel(exercisesHeadlineModel, controller.exercisesHeadlineModel, "exercisesHeadlineModel", -2);
    validateSameModel(setsCompletedCardModel, controller.setsCompletedCardModel, "setsCompletedCardModel", -3);
    validateSameModel(setsPerMuscleChartPaddingModel, controller.setsPerMuscleChartPaddingModel, "setsPerMuscleChartPaddingModel", -4);
    validateSameModel(averageSessionDurationCardModel, controller.averageSessionDurationCardModel, "averageSessionDurationCardModel", -5);
    validateSameModel(dateIntervalSelectionModel, controller.dateIntervalSelectionModel, "dateIntervalSelectionModel", -6);
    validateSameModel(totalWorkoutSessionsCardModel, controller.totalWorkoutSessionsCardModel, "totalWorkoutSessionsCardModel", -7);
    validateSameModel(totalTimeCardModel, controller.totalTimeCardModel, "totalTimeCardModel", -8);
    validateSameModel(dateIntervalSelectionPaddingModel, controller.dateIntervalSelectionPaddingModel, "dateIntervalSelectionPaddingModel", -9);
    validateSameModel(statisticsWorkoutsPerWeekModel, controller.statisticsWorkoutsPerWeekModel, "statisticsWorkoutsPerWeekModel", -10);
    validateSameModel(addExercisesModel, controller.addExercisesModel, "addExercisesModel", -11);
    validateSameModel(generalHeadlineModel, controller.generalHeadlineModel, "generalHeadlineModel", -12);
    validateSameModel(dateSelectionModel, controller.dateSelectionModel, "dateSelectionModel", -13);
    super.validateModelHashCodesHaveNotChanged(controller);
  }

  /**
   * Compares by reference, not equals, so a new but equal model put into the field still counts as
   * a change. When both references are null, as the saved one is at the first reset, nothing is
   * reported and the id check is skipped. Otherwise the matching model must still report the
   * expected position as its id.
   */
  private void validateSameModel(EpoxyModel savedModel, EpoxyModel currentModel,
      String fieldName, int position) {
    if (savedModel != currentModel) {
      ErrorReporter.fail("Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. (", controller.getClass().getSimpleName(), "#", fieldName, ")");
    } else if (currentModel != null && currentModel.id() != position) {
      ErrorReporter.fail("Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. (", controller.getClass().getSimpleName(), "#", fieldName, ")");
    }
  }

  /**
   * Creates fresh auto models and assigns each of them its fixed id.
   */
  @Override
  public void resetAutoModels() {
    // Validation has to come before the fields are overwritten. Run afterwards, each saved
    // reference would differ from the fresh model, and every field would be reported as
    // reassigned.
    validateModelsHaveNotChanged();
    controller.setsPerMuscleChartModel = new SetsPerMuscleChartModel2();
    controller.setsPerMuscleChartModel.id(-1);
    controller.exercisesHeadlineModel = new HeadlineModel2();
    controller.exercisesHeadlineModel.id(-2);
    controller.setsCompletedCardModel = new CardModel();
    controller.setsCompletedCardModel.id(-3);
    controller.setsPerMuscleChartPaddingModel = new PaddingModel();
    controller.setsPerMuscleChartPaddingModel.id(-4);
    controller.averageSessionDurationCardModel = new CardModel();
    controller.averageSessionDurationCardModel.id(-5);
    controller.dateIntervalSelectionModel = new DateIntervalSelectionModel2();
    controller.dateIntervalSelectionModel.id(-6);
    controller.totalWorkoutSessionsCardModel = new CardModel();
    controller.totalWorkoutSessionsCardModel.id(-7);
    controller.totalTimeCardModel = new CardModel();
    controller.totalTimeCardModel.id(-8);
    controller.dateIntervalSelectionPaddingModel = new PaddingModel();
    controller.dateIntervalSelectionPaddingModel.id(-9);
    controller.statisticsWorkoutsPerWeekModel = new StatisticsWorkoutsPerWeekModel2();
    controller.statisticsWorkoutsPerWeekModel.id(-10);
    controller.addExercisesModel = new AddExercisesModel2();
    controller.addExercisesModel.id(-11);
    controller.generalHeadlineModel = new HeadlineModel2();
    controller.generalHeadlineModel.id(-12);
    controller.dateSelectionModel = new DateSelectionModel2();
    controller.dateSelectionModel.id(-13);
    // Records the new references as the baseline that the next resetAutoModels call validates
    // against.
    saveModelsForNextValidation();
  }
}
