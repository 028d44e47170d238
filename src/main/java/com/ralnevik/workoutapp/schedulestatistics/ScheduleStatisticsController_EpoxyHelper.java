/*
 * Guards and refills the controller's six package-private model fields. resetAutoModels first
 * checks that the fields still hold the instances and ids handed out last time. It then replaces
 * each field with a new model carrying a fixed negative id and records those instances for the
 * next check. Epoxy calls this before each buildModels, so the controller builds from new models
 * whose ids stay the same across builds, which lets diffing match them.
 */
package com.ralnevik.workoutapp.schedulestatistics;

import com.airbnb.epoxy.EpoxyModel;
import com.ralnevik.workoutapp.helper.viewmodel.CardModel;
import com.ralnevik.workoutapp.schedulestatistics.viewmodel.StatisticsScheduleModelBuilder;

import com.airbnb.epoxy.ControllerHelper;
import unnamed.ErrorReporter;
import unnamed.PaddingModel;

public class ScheduleStatisticsController_EpoxyHelper extends ControllerHelper<ScheduleStatisticsController> {
    private final ScheduleStatisticsController controller;

    /**
     * These hold the instances handed out by the last reset and are null until the first one.
     */
    private EpoxyModel<?> topPaddingModel;
    private EpoxyModel<?> totalWorkoutSessionsCardModel;
    private EpoxyModel<?> totalTimeCardModel;
    private EpoxyModel<?> averageSessionDurationCardModel;
    private EpoxyModel<?> statisticsScheduleModel;
    private EpoxyModel<?> setsCompletedCardModel;

    public ScheduleStatisticsController_EpoxyHelper(ScheduleStatisticsController controller) {
        this.controller = controller;
    }

    private void saveModelsForNextValidation() {
        topPaddingModel = controller.topPaddingModel;
        totalWorkoutSessionsCardModel = controller.totalWorkoutSessionsCardModel;
        totalTimeCardModel = controller.totalTimeCardModel;
        averageSessionDurationCardModel = controller.averageSessionDurationCardModel;
        statisticsScheduleModel = controller.statisticsScheduleModel;
        setsCompletedCardModel = controller.setsCompletedCardModel;
    }

    /**
     * Ids -1 to -6 here must match the ones set in resetAutoModels.
     */
    private void validateModelsHaveNotChanged() {
        validateSameModel(totalWorkoutSessionsCardModel, controller.totalWorkoutSessionsCardModel, "totalWorkoutSessionsCardModel", -1);
        validateSameModel(totalTimeCardModel, controller.totalTimeCardModel, "totalTimeCardModel", -2);
        validateSameModel(statisticsScheduleModel, controller.statisticsScheduleModel, "statisticsScheduleModel", -3);
        validateSameModel(setsCompletedCardModel, controller.setsCompletedCardModel, "setsCompletedCardModel", -4);
        validateSameModel(topPaddingModel, controller.topPaddingModel, "topPaddingModel", -5);
        validateSameModel(averageSessionDurationCardModel, controller.averageSessionDurationCardModel, "averageSessionDurationCardModel", -6);
        // Also has the base class confirm that models added in the last build were not changed
        // after being added.
        validateModelHashCodesHaveNotChanged(controller);
    }

    private void validateSameModel(EpoxyModel<?> model, EpoxyModel<?> newModel, String fieldName, int id) {
        // This is a reference comparison, so assigning, say, a new CardModel to totalTimeCardModel
        // fails. On the first reset both sides are null and the check passes.
        if (model != newModel) {
            ErrorReporter.fail("Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. (", controller.getClass().getSimpleName(), "#", fieldName, ")");
        } else if (newModel != null && newModel.id() != id) {
            ErrorReporter.fail("Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. (", controller.getClass().getSimpleName(), "#", fieldName, ")");
        }
    }

    @Override
    public void resetAutoModels() {
        // The check must come before the replacement. Afterwards it would compare the saved
        // last-build models with the new ones and always fail.
        validateModelsHaveNotChanged();

        controller.totalWorkoutSessionsCardModel = new CardModel();
        controller.totalWorkoutSessionsCardModel.id(-1L);
        controller.totalTimeCardModel = new CardModel();
        controller.totalTimeCardModel.id(-2L);
        controller.statisticsScheduleModel = new StatisticsScheduleModelBuilder();
        controller.statisticsScheduleModel.id(-3L);
        controller.setsCompletedCardModel = new CardModel();
        controller.setsCompletedCardModel.id(-4L);
        controller.topPaddingModel = new PaddingModel();
        controller.topPaddingModel.id(-5L);
        controller.averageSessionDurationCardModel = new CardModel();
        controller.averageSessionDurationCardModel.id(-6L);

        // Saving last means the next check compares against exactly these new instances.
        saveModelsForNextValidation();
    }
}
