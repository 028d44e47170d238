/*
 * Guards and resets the auto-managed row models of CoachAssessmentDetailController. Before each
 * build Epoxy calls resetAutoModels. That method first checks that every model field still holds
 * the exact instance and id stored after the previous reset. It then puts a new model with a fixed
 * negative id into each field and finally snapshots those instances into this helper's own fields.
 * The snapshot is the state kept between calls: the next reset compares against it, so any
 * assignment to a controller model field between builds is caught at the following build. Fixed
 * ids keep each row's identity stable across rebuilds for Epoxy's diffing.
 */
package com.ralnevik.workoutapp.coachassessmentdetail;

import com.airbnb.epoxy.EpoxyModel;
import com.ralnevik.workoutapp.coachassessmentdetail.viewmodel.ExerciseMechanicsTypeModelBuilder;
import com.ralnevik.workoutapp.coachassessmentdetail.viewmodel.SetsPerMuscleGroupModel2;
import com.ralnevik.workoutapp.coachassessmentdetail.viewmodel.WorkoutListModel2;
import com.ralnevik.workoutapp.helper.viewmodel.HeadlineModel2;
import com.ralnevik.workoutapp.helper.viewmodel.IconTextModel;
import com.ralnevik.workoutapp.helper.viewmodel.SubtitleItemModel;

import com.airbnb.epoxy.ControllerHelper;
import unnamed.DividerModel;
import unnamed.ErrorReporter;
import unnamed.PaddingModel;

/**
 * Keeps one private field per controller model field, with matching names, so each check pairs
 * them one to one.
 */
public class CoachAssessmentDetailController_EpoxyHelper extends ControllerHelper<CoachAssessmentDetailController> {

    /**
     * The controller whose package-visible model fields are read and replaced.
     */
    private final CoachAssessmentDetailController controller;

    /**
     * Each snapshot slot is null until the first reset and afterwards holds the instance last
     * placed in the matching controller field.
     */
    private EpoxyModel weeklySetsPaddingModel;

    private EpoxyModel weeklySetsSubtitleModel;

    private EpoxyModel workoutListModel;

    private EpoxyModel daysPerWeekModel;

    private EpoxyModel workoutsHeadlineModel;

    private EpoxyModel weeklySetsHeadlineModel;

    private EpoxyModel weeklySetsSubtitlePaddingModel;

    private EpoxyModel setsPerMuscleGroupModel;

    private EpoxyModel daysPerWeekDividerModel;

    private EpoxyModel scheduleDurationDividerModel;

    private EpoxyModel exerciseMechanicsTypeModel;

    private EpoxyModel exercisesHeadlineModel;

    private EpoxyModel overviewPaddingModel;

    private EpoxyModel exercisesSubtitleModel;

    private EpoxyModel workoutsSubtitleModel;

    private EpoxyModel workoutListPaddingModel;

    private EpoxyModel overviewHeadlineDividerModel;

    private EpoxyModel scheduleDurationModel;

    private EpoxyModel exercisesSubtitlePaddingModel;

    private EpoxyModel workoutsSubtitlePaddingModel;

    private EpoxyModel exercisesSubtitleDividerModel;

    private EpoxyModel exerciseMechanicsTypeDividerModel;

    private EpoxyModel overviewHeadlineModel;

    public CoachAssessmentDetailController_EpoxyHelper(CoachAssessmentDetailController controller) {
        this.controller = controller;
    }

    /**
     * Copies the current controller instances into the snapshot; this is only meaningful right
     * after the fields are refilled, which is where resetAutoModels calls it.
     */
    private void saveModelsForNextValidation() {
        weeklySetsPaddingModel = controller.weeklySetsPaddingModel;
        weeklySetsSubtitleModel = controller.weeklySetsSubtitleModel;
        workoutListModel = controller.workoutListModel;
        daysPerWeekModel = controller.daysPerWeekModel;
        workoutsHeadlineModel = controller.workoutsHeadlineModel;
        weeklySetsHeadlineModel = controller.weeklySetsHeadlineModel;
        weeklySetsSubtitlePaddingModel = controller.weeklySetsSubtitlePaddingModel;
        setsPerMuscleGroupModel = controller.setsPerMuscleGroupModel;
        daysPerWeekDividerModel = controller.daysPerWeekDividerModel;
        scheduleDurationDividerModel = controller.scheduleDurationDividerModel;
        exerciseMechanicsTypeModel = controller.exerciseMechanicsTypeModel;
        exercisesHeadlineModel = controller.exercisesHeadlineModel;
        overviewPaddingModel = controller.overviewPaddingModel;
        exercisesSubtitleModel = controller.exercisesSubtitleModel;
        workoutsSubtitleModel = controller.workoutsSubtitleModel;
        workoutListPaddingModel = controller.workoutListPaddingModel;
        overviewHeadlineDividerModel = controller.overviewHeadlineDividerModel;
        scheduleDurationModel = controller.scheduleDurationModel;
        exercisesSubtitlePaddingModel = controller.exercisesSubtitlePaddingModel;
        workoutsSubtitlePaddingModel = controller.workoutsSubtitlePaddingModel;
        exercisesSubtitleDividerModel = controller.exercisesSubtitleDividerModel;
        exerciseMechanicsTypeDividerModel = controller.exerciseMechanicsTypeDividerModel;
        overviewHeadlineModel = controller.overviewHeadlineModel;
    }

    /**
     * Runs one identity-and-id check per field, passing the id that field was given in
     * resetAutoModels; for example, weeklySetsPaddingModel is checked against -4, the id set on it
     * at the previous reset.
     */
    private void validateModelsHaveNotChanged() {
        validateSameModel(weeklySetsPaddingModel, controller.weeklySetsPaddingModel, "weeklySetsPaddingModel", -4);
        validateSameModel(weeklySetsSubtitleModel, controller.weeklySetsSubtitleModel, "weeklySetsSubtitleModel", -16);
        validateSameModel(workoutListModel, controller.workoutListModel, "workoutListModel", -22);
        validateSameModel(daysPerWeekModel, controller.daysPerWeekModel, "daysPerWeekModel", -9);
        validateSameModel(workoutsHeadlineModel, controller.workoutsHeadlineModel, "workoutsHeadlineModel", -13);
        validateSameModel(weeklySetsHeadlineModel, controller.weeklySetsHeadlineModel, "weeklySetsHeadlineModel", -12);
        validateSameModel(weeklySetsSubtitlePaddingModel, controller.weeklySetsSubtitlePaddingModel, "weeklySetsSubtitlePaddingModel", -5);
        validateSameModel(setsPerMuscleGroupModel, controller.setsPerMuscleGroupModel, "setsPerMuscleGroupModel", -11);
        validateSameModel(daysPerWeekDividerModel, controller.daysPerWeekDividerModel, "daysPerWeekDividerModel", -21);
        validateSameModel(scheduleDurationDividerModel, controller.scheduleDurationDividerModel, "scheduleDurationDividerModel", -23);
        validateSameModel(exerciseMechanicsTypeModel, controller.exerciseMechanicsTypeModel, "exerciseMechanicsTypeModel", -18);
        validateSameModel(exercisesHeadlineModel, controller.exercisesHeadlineModel, "exercisesHeadlineModel", -6);
        validateSameModel(overviewPaddingModel, controller.overviewPaddingModel, "overviewPaddingModel", -20);
        validateSameModel(exercisesSubtitleModel, controller.exercisesSubtitleModel, "exercisesSubtitleModel", -1);
        validateSameModel(workoutsSubtitleModel, controller.workoutsSubtitleModel, "workoutsSubtitleModel", -7);
        validateSameModel(workoutListPaddingModel, controller.workoutListPaddingModel, "workoutListPaddingModel", -17);
        validateSameModel(overviewHeadlineDividerModel, controller.overviewHeadlineDividerModel, "overviewHeadlineDividerModel", -10);
        validateSameModel(scheduleDurationModel, controller.scheduleDurationModel, "scheduleDurationModel", -19);
        validateSameModel(exercisesSubtitlePaddingModel, controller.exercisesSubtitlePaddingModel, "exercisesSubtitlePaddingModel", -2);
        validateSameModel(workoutsSubtitlePaddingModel, controller.workoutsSubtitlePaddingModel, "workoutsSubtitlePaddingModel", -8);
        validateSameModel(exercisesSubtitleDividerModel, controller.exercisesSubtitleDividerModel, "exercisesSubtitleDividerModel", -14);
        validateSameModel(exerciseMechanicsTypeDividerModel, controller.exerciseMechanicsTypeDividerModel, "exerciseMechanicsTypeDividerModel", -15);
        validateSameModel(overviewHeadlineModel, controller.overviewHeadlineModel, "overviewHeadlineModel", -3);
        // Then applies the inherited Epoxy check that models added in the previous build were not
        // changed after being added.
        validateModelHashCodesHaveNotChanged(controller);
    }

    /**
     * Compares by reference rather than equals, because the rule concerns which object sits in the
     * field.
     */
    private void validateSameModel(EpoxyModel expectedModel, EpoxyModel actualModel, String fieldName,
                                   int expectedId) {
        // A different instance means the field was reassigned after the last reset; the id check
        // runs only when the instance matches.
        if (expectedModel != actualModel) {
            ErrorReporter.fail("Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. (", controller.getClass().getSimpleName(), "#", fieldName, ")");
        } else if (actualModel != null && actualModel
                .id() != expectedId) {
            // The same instance with a different id means something called id() on it; when the
            // field is null, this check is skipped.
            ErrorReporter.fail("Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. (", controller.getClass().getSimpleName(), "#", fieldName, ")");
        }
    }

    /**
     * On the very first call, both the snapshot and the controller fields are null, so every
     * reference check passes and no id check runs. Each later call validates first and then
     * replaces every field, so models from one build are never reused in the next.
     */
    @Override
    public void resetAutoModels() {
        // Validation has to come before the reassignment, because afterwards the controller fields
        // would always differ from the snapshot.
        validateModelsHaveNotChanged();
        // The id is set right after construction; each long literal equals the int passed for the
        // same field in validateModelsHaveNotChanged.
        controller.weeklySetsPaddingModel = new PaddingModel();
        controller.weeklySetsPaddingModel.id(-4L);
        controller.weeklySetsSubtitleModel = new SubtitleItemModel();
        controller.weeklySetsSubtitleModel.id(-16L);
        controller.workoutListModel = new WorkoutListModel2();
        controller.workoutListModel.id(-22L);
        controller.daysPerWeekModel = new IconTextModel();
        controller.daysPerWeekModel.id(-9L);
        controller.workoutsHeadlineModel = new HeadlineModel2();
        controller.workoutsHeadlineModel.id(-13L);
        controller.weeklySetsHeadlineModel = new HeadlineModel2();
        controller.weeklySetsHeadlineModel.id(-12L);
        controller.weeklySetsSubtitlePaddingModel = new PaddingModel();
        controller.weeklySetsSubtitlePaddingModel.id(-5L);
        controller.setsPerMuscleGroupModel = new SetsPerMuscleGroupModel2();
        controller.setsPerMuscleGroupModel.id(-11L);
        controller.daysPerWeekDividerModel = new DividerModel();
        controller.daysPerWeekDividerModel.id(-21L);
        controller.scheduleDurationDividerModel = new DividerModel();
        controller.scheduleDurationDividerModel.id(-23L);
        controller.exerciseMechanicsTypeModel = new ExerciseMechanicsTypeModelBuilder();
        controller.exerciseMechanicsTypeModel.id(-18L);
        controller.exercisesHeadlineModel = new HeadlineModel2();
        controller.exercisesHeadlineModel.id(-6L);
        controller.overviewPaddingModel = new PaddingModel();
        controller.overviewPaddingModel.id(-20L);
        controller.exercisesSubtitleModel = new SubtitleItemModel();
        controller.exercisesSubtitleModel.id(-1L);
        controller.workoutsSubtitleModel = new SubtitleItemModel();
        controller.workoutsSubtitleModel.id(-7L);
        controller.workoutListPaddingModel = new PaddingModel();
        controller.workoutListPaddingModel.id(-17L);
        controller.overviewHeadlineDividerModel = new DividerModel();
        controller.overviewHeadlineDividerModel.id(-10L);
        controller.scheduleDurationModel = new IconTextModel();
        controller.scheduleDurationModel.id(-19L);
        controller.exercisesSubtitlePaddingModel = new PaddingModel();
        controller.exercisesSubtitlePaddingModel.id(-2L);
        controller.workoutsSubtitlePaddingModel = new PaddingModel();
        controller.workoutsSubtitlePaddingModel.id(-8L);
        controller.exercisesSubtitleDividerModel = new DividerModel();
        controller.exercisesSubtitleDividerModel.id(-14L);
        controller.exerciseMechanicsTypeDividerModel = new DividerModel();
        controller.exerciseMechanicsTypeDividerModel.id(-15L);
        controller.overviewHeadlineModel = new HeadlineModel2();
        controller.overviewHeadlineModel.id(-3L);
        // The snapshot is taken last, once every field holds its new instance, so the next
        // validation compares against exactly these objects.
        saveModelsForNextValidation();
    }
}
