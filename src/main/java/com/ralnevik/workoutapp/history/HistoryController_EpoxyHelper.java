/*
 * Guards and resets HistoryController's four auto-model fields. resetAutoModels first checks that
 * each field still holds the instance saved last time and still has its reserved id, and runs the
 * library's hash check on the controller. It then puts in new instances with ids -1 to -4 and
 * saves them as the baseline for the next call. On the first call both the saved fields and the
 * controller's fields are null, so the identity checks pass.
 */
package com.ralnevik.workoutapp.history;

import com.ralnevik.workoutapp.history.viewmodel.CalendarModelBuilder;
import com.ralnevik.workoutapp.history.viewmodel.RateAppModelBuilder;

import com.airbnb.epoxy.ControllerHelper;
import com.ralnevik.workoutapp.history.viewmodel.EmptyModel_;
import unnamed.ErrorReporter;
import unnamed.PaddingModel;

public class HistoryController_EpoxyHelper extends ControllerHelper<HistoryController> {
    private final HistoryController controller;

    private com.airbnb.epoxy.EpoxyModel emptyModel;

    private com.airbnb.epoxy.EpoxyModel rateAppModel;

    private com.airbnb.epoxy.EpoxyModel calendarModel;

    private com.airbnb.epoxy.EpoxyModel calendarPaddingModel;

    public HistoryController_EpoxyHelper(HistoryController controller) {
        this.controller = controller;
    }

    /**
     * Keeps references, not copies, so the next validation can test whether the controller's
     * fields are the same instances.
     */
    private void saveModelsForNextValidation() {
        emptyModel = controller.emptyModel;
        rateAppModel = controller.rateAppModel;
        calendarModel = controller.calendarModel;
        calendarPaddingModel = controller.calendarPaddingModel;
    }

    private void validateModelsHaveNotChanged() {
        validateSameModel(this.emptyModel, controller.emptyModel, "emptyModel", -1);

        validateSameModel(this.rateAppModel, controller.rateAppModel, "rateAppModel", -2);

        validateSameModel(this.calendarModel, controller.calendarModel, "calendarModel", -3);

        validateSameModel(this.calendarPaddingModel, controller.calendarPaddingModel, "calendarPaddingModel", -4);

        validateModelHashCodesHaveNotChanged(controller);
    }

    /**
     * reservedId is the id that resetAutoModels gave this field, for example -2 for rateAppModel.
     */
    private void validateSameModel(com.airbnb.epoxy.EpoxyModel firstModel,
                                         com.airbnb.epoxy.EpoxyModel secondModel, String className, int reservedId) {
        if (firstModel != secondModel) {
            ErrorReporter.fail("Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. (",
                    controller.getClass().getSimpleName(), "#", className, ")");
            // Returns after an identity mismatch, so the id check is not also run against the
            // replacement model.
            return;
        }

        // A null field has no id to check, which is the case on the first reset.
        if (secondModel != null && secondModel.id() != reservedId) {
            ErrorReporter.fail("Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. (",
                    controller.getClass().getSimpleName(), "#", className, ")");
        }
    }

    @Override
    public void resetAutoModels() {
        validateModelsHaveNotChanged();

        controller.emptyModel = new EmptyModel_();
        // Fixed ids keep each auto model's identity the same from one build to the next.
        controller.emptyModel.id(-1L);

        controller.rateAppModel = new RateAppModelBuilder();
        controller.rateAppModel.id(-2L);

        controller.calendarModel = new CalendarModelBuilder();
        controller.calendarModel.id(-3L);

        controller.calendarPaddingModel = new PaddingModel();
        controller.calendarPaddingModel.id(-4L);

        saveModelsForNextValidation();
    }
}
