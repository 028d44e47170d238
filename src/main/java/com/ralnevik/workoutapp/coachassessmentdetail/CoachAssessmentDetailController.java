/*
 * Builds the rows of a coach assessment detail screen as an Epoxy controller. Callers push the
 * schedule, the weekly workout count, the per-muscle set counts and the compound and isolation
 * totals through the setters, then request a build. buildModels reads that stored state and fills
 * the auto-managed model fields in a fixed top-to-bottom order across four sections: overview,
 * weekly sets per muscle group, workouts and exercises. The model fields are package-visible so
 * the companion helper can put a fresh instance with a fixed id into each one before every build;
 * this class only configures and adds them and never assigns them.
 */
package com.ralnevik.workoutapp.coachassessmentdetail;

import android.content.Context;

import com.airbnb.epoxy.EpoxyController;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.coachassessmentdetail.viewmodel.ExerciseMechanicsTypeModelBuilder;
import com.ralnevik.workoutapp.coachassessmentdetail.viewmodel.MuscleGroupModel;
import com.ralnevik.workoutapp.coachassessmentdetail.viewmodel.SetsPerMuscleGroupModel2;
import com.ralnevik.workoutapp.coachassessmentdetail.viewmodel.WorkoutListModel2;
import com.ralnevik.workoutapp.common.data.local.model.CoachSchedule;
import com.ralnevik.workoutapp.common.domain.model.Muscle;
import com.ralnevik.workoutapp.common.domain.model.WorkoutsPerWeek;
import com.ralnevik.workoutapp.helper.viewmodel.HeadlineModel2;
import com.ralnevik.workoutapp.helper.viewmodel.IconTextModel;
import com.ralnevik.workoutapp.helper.viewmodel.SubtitleItemModel;

import java.util.Map;

import unnamed.DividerModel;
import unnamed.EpoxyModelBase;
import unnamed.PaddingModel;

public class CoachAssessmentDetailController extends EpoxyController {

    /**
     * Used for string and plural resource lookups in buildModels; the fragment passes
     * requireContext().
     */
    private Context context;

    // Data
    private WorkoutsPerWeek workoutsPerWeek;
    /**
     * Maps each muscle to its weekly set count and is handed unchanged to the
     * sets-per-muscle-group row; the same map object is stored, not a copy.
     */
    private Map<Muscle, Integer> setsPerMuscleGroupMap;
    /**
     * Must be set before the first build, because buildModels dereferences it for the week count
     * and also passes it to the workout list row.
     */
    private CoachSchedule coachSchedule;
    /**
     * This count and the one below default to 0 when their setters are never called, so the
     * exercise mechanics row then receives zero for both.
     */
    private int numberOfCompoundExercises;
    private int numberOfIsolationExercises;

    // Models
    HeadlineModel2 overviewHeadlineModel;

    /**
     * Auto-managed, like every model field in this class: the helper replaces each one with a new
     * instance and a fixed id before each build, and reports an error if this class assigns one
     * itself.
     */
    DividerModel overviewHeadlineDividerModel;

    IconTextModel scheduleDurationModel;

    DividerModel scheduleDurationDividerModel;

    IconTextModel daysPerWeekModel;

    DividerModel daysPerWeekDividerModel;

    PaddingModel overviewPaddingModel;

    HeadlineModel2 weeklySetsHeadlineModel;

    SubtitleItemModel weeklySetsSubtitleModel;

    PaddingModel weeklySetsPaddingModel;

    SetsPerMuscleGroupModel2 setsPerMuscleGroupModel;

    PaddingModel weeklySetsSubtitlePaddingModel;

    HeadlineModel2 workoutsHeadlineModel;

    SubtitleItemModel workoutsSubtitleModel;

    PaddingModel workoutsSubtitlePaddingModel;

    WorkoutListModel2 workoutListModel;

    PaddingModel workoutListPaddingModel;

    HeadlineModel2 exercisesHeadlineModel;

    SubtitleItemModel exercisesSubtitleModel;

    PaddingModel exercisesSubtitlePaddingModel;

    DividerModel exercisesSubtitleDividerModel;

    ExerciseMechanicsTypeModelBuilder exerciseMechanicsTypeModel;

    DividerModel exerciseMechanicsTypeDividerModel;

    /**
     * Stores the context only and sets no data, so the setters must run before a build is
     * requested.
     */
    public CoachAssessmentDetailController(Context context) {
        this.context = context;
    }

    /**
     * Adds models in exactly the order written, which is the order of the list. workoutsPerWeek
     * and coachSchedule are dereferenced without null checks, so a build that runs before
     * setWorkoutsPerWeek and setCoachSchedule fails.
     */
    @Override
    public void buildModels() {
        // Overview section
        overviewHeadlineModel
                .headline(context.getString(R.string.overview))
                .addTo(this);

        overviewHeadlineDividerModel
                .padding(DividerModel.Padding.PADDING_LEFT_AND_RIGHT)
                .addTo(this);

        // The week count is passed twice, once to pick the plural form and once as the format
        // argument; a schedule with 8 coach weeks selects the plural form for 8 and inserts 8 into
        // it.
        scheduleDurationModel
                .imageResourceId(R.drawable.ic_time)
                .text(
                        context.getResources().getQuantityString(
                                R.plurals.number_of_weeks,
                                coachSchedule.getCoachWeeks().size(),
                                coachSchedule.getCoachWeeks().size()
                        )
                )
                .addTo(this);

        scheduleDurationDividerModel
                .padding(DividerModel.Padding.PADDING_LEFT_AND_RIGHT)
                .addTo(this);

        // getValue() likewise picks the plural form and fills in the number, so a value of 3
        // yields the days-per-week text for 3.
        daysPerWeekModel
                .imageResourceId(R.drawable.ic_calendar_range)
                .text(
                        context.getResources().getQuantityString(
                                R.plurals.days_per_week,
                                workoutsPerWeek.getValue(),
                                workoutsPerWeek.getValue()
                        )
                )
                .addTo(this);

        daysPerWeekDividerModel
                .padding(DividerModel.Padding.PADDING_LEFT_AND_RIGHT)
                .addTo(this);

        overviewPaddingModel
                .setSpacing(EpoxyModelBase.SpacingValue.SMALL)
                .addTo(this);

        // Weekly sets per muscle group section
        weeklySetsHeadlineModel
                .headline(context.getString(R.string.weekly_sets_per_muscle_group))
                .addTo(this);

        weeklySetsSubtitleModel
                .subtitle(context.getString(R.string.weekly_sets_per_muscle_group_description))
                .addTo(this);

        weeklySetsSubtitlePaddingModel
                .setSpacing(EpoxyModelBase.SpacingValue.SMALL)
                .addTo(this);

        // Passes the stored map with extra-large muscle images; the map's contents are not checked
        // here, so an empty map is passed as it is.
        setsPerMuscleGroupModel
                .setSetsPerMuscleGroupMap(setsPerMuscleGroupMap)
                .setMuscleImageViewSize(MuscleGroupModel.ImageSize.XLARGE)
                .addTo(this);

        weeklySetsPaddingModel
                .setSpacing(EpoxyModelBase.SpacingValue.SMALL)
                .addTo(this);

        // Workouts section
        workoutsHeadlineModel
                .headline(context.getString(R.string.workouts))
                .addTo(this);

        workoutsSubtitleModel
                .subtitle(context.getString(R.string.workouts_description))
                .addTo(this);

        workoutsSubtitlePaddingModel
                .setSpacing(EpoxyModelBase.SpacingValue.SMALL)
                .addTo(this);

        // The same schedule object used for the week count is passed whole to the workout list
        // row.
        workoutListModel
                .setCoachSchedule(coachSchedule)
                .addTo(this);

        workoutListPaddingModel
                .setSpacing(EpoxyModelBase.SpacingValue.SMALL)
                .addTo(this);

        // Exercises section
        exercisesHeadlineModel
                .headline(context.getString(R.string.exercises))
                .addTo(this);

        exercisesSubtitleModel
                .subtitle(context.getString(R.string.exercises_description))
                .addTo(this);

        exercisesSubtitlePaddingModel
                .setSpacing(EpoxyModelBase.SpacingValue.SMALL)
                .addTo(this);

        exercisesSubtitleDividerModel
                .padding(DividerModel.Padding.PADDING_LEFT_AND_RIGHT)
                .addTo(this);

        // Both exercise counts feed one row, and each goes through its own builder setter.
        exerciseMechanicsTypeModel
                .numberOfCompoundExercises(numberOfCompoundExercises)
                .numberOfIsolationExercises(numberOfIsolationExercises)
                .addTo(this);

        exerciseMechanicsTypeDividerModel
                .padding(DividerModel.Padding.PADDING_LEFT_AND_RIGHT)
                .addTo(this);
    }

    /**
     * The setters only store values and none of them triggers a rebuild, so requestModelBuild must
     * be called after the last one, as the fragment does.
     */
    public void setWorkoutsPerWeek(WorkoutsPerWeek workoutsPerWeek) {
        this.workoutsPerWeek = workoutsPerWeek;
    }

    public void setSetsPerMuscleGroupMap(Map<Muscle, Integer> setsPerMuscleGroupMap) {
        this.setsPerMuscleGroupMap = setsPerMuscleGroupMap;
    }

    public void setCoachSchedule(CoachSchedule coachSchedule) {
        this.coachSchedule = coachSchedule;
    }

    public void setNumberOfCompoundExercises(int numberOfCompoundExercises) {
        this.numberOfCompoundExercises = numberOfCompoundExercises;
    }

    public void setNumberOfIsolationExercises(int numberOfIsolationExercises) {
        this.numberOfIsolationExercises = numberOfIsolationExercises;
    }
}
