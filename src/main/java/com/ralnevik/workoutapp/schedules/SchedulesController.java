/*
 * Builds the schedules screen as an Epoxy list. The fragment pushes one list per section and a
 * premium flag through the setters, then requests a build, and buildModels turns them into
 * subheaders, horizontal carousels, single-workout rows and a fixed exercises entry, in the order
 * they are added. A section's subheader and carousel appear only when its list has items. The
 * coach block and exercises entry are always shown, and the upgrade footer only for non-premium
 * users. Before each build, SchedulesController_EpoxyHelper gives the model fields fresh
 * instances, and every click goes to the SchedulesListener passed to the constructor.
 */
package com.ralnevik.workoutapp.schedules;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.CoachAssessment;
import com.ralnevik.workoutapp.common.data.local.model.Schedule;
import com.ralnevik.workoutapp.common.data.local.model.Workout;
import com.ralnevik.workoutapp.helper.viewmodel.IconTextModel;
import com.ralnevik.workoutapp.helper.viewmodel.SubheaderItemModel;
import com.ralnevik.workoutapp.home.viewmodel.HomeCoachAssessmentModelBuilder;
import com.ralnevik.workoutapp.schedules.viewmodel.CoachModelItem;
import com.ralnevik.workoutapp.schedules.viewmodel.FooterModelItem;
import com.ralnevik.workoutapp.schedules.viewmodel.ScheduleModelItem;
import com.ralnevik.workoutapp.schedules.viewmodel.ScheduleWorkoutModelItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.ScheduleType;
import unnamed.DividerModel;
import unnamed.EpoxyModelBase;
import unnamed.PaddingModel;
import unnamed.WorkoutTextFormatter;

public class SchedulesController extends EpoxyController {
    /**
     * Carousel ids must stay distinct from one another, because Epoxy uses them to tell the
     * carousels apart between builds.
     */
    private static final String BUILD_MUSCLE_ID = "build_muscle";
    private static final String COACH_ASSESSMENTS_ID = "coach_assessments";
    private static final String CUSTOM_ID = "custom";
    private static final String FEATURED_ID = "featured";
    private static final String GAIN_STRENGTH_ID = "gain_strength";
    private static final String HOME_WORKOUTS_ID = "home_workouts";
    private static final String LOSE_FAT_ID = "lose_fat";

    private Context context;
    private SchedulesListener listener;

    /**
     * Section data stored by the setters. All of it must be non-null before a build, since
     * buildModels calls isEmpty on each list or iterates it unconditionally.
     */
    private List<CoachAssessment> coachAssessments;
    private List<Schedule> buildMuscleSchedules;
    private List<Schedule> customSchedules;
    private List<Schedule> featuredSchedules;
    private List<Schedule> homeWorkoutSchedules;
    private List<Schedule> gainStrengthSchedules;
    private List<Schedule> loseFatSchedules;
    private List<Workout> singleWorkouts;

    /**
     * When true, nothing is drawn as locked and the go-premium spacer and footer are left out.
     */
    private boolean premiumEnabled;

    // Models
    SubheaderItemModel createdByYourCoachSubheaderModel;

    /**
     * This and the other package-private model fields down to coachModel must not be reassigned
     * and must not have their id changed here. The helper gives each one a new instance and a
     * fixed negative id before every build, and reports any change on the next reset.
     */
    SubheaderItemModel buildMuscleSubheaderModel;

    PaddingModel topPaddingFooterModel;

    SubheaderItemModel customSubheaderModel;

    SubheaderItemModel homeWorkoutSubheaderModel;

    SubheaderItemModel featuredSubheaderModel;

    SubheaderItemModel coachSubheaderModel;

    SubheaderItemModel gainStrengthSubheaderModel;

    SubheaderItemModel loseFatSubheaderModel;

    SubheaderItemModel singleWorkoutsSubheaderModel;

    SubheaderItemModel exercisesSubheaderModel;

    IconTextModel viewAllExercisesModel;

    DividerModel topDividerViewAllExercisesModel;

    DividerModel bottomDividerViewAllExercisesModel;

    FooterModelItem footerModel;

    CoachModelItem coachModel;

    /**
     * Neither argument is checked. The context supplies every displayed string, and the listener
     * receives every click.
     */
    public SchedulesController(Context context,
                               SchedulesListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * The order of the add calls is the order on screen. Example: if only featured schedules are
     * non-empty and premiumEnabled is false, the list shows the featured subheader and carousel,
     * the coach subheader and card, the exercises subheader with its divider-framed entry, then
     * the spacer and footer.
     */
    @Override
    public void buildModels() {
        // addIf leaves the subheader out for an empty list. addSchedulesCarouselModel applies the
        // same emptiness test, so a schedule subheader and its carousel appear together.
        customSubheaderModel.subheader(context.getString(R.string.your_plans))
                .addIf(!customSchedules.isEmpty(), this);
        addSchedulesCarouselModel(CUSTOM_ID, customSchedules);


        createdByYourCoachSubheaderModel.subheader(context.getString(R.string.created_by_your_coach))
                .addIf(!coachAssessments.isEmpty(), this);
        addCoachAssessmentsCarouselModel(COACH_ASSESSMENTS_ID, coachAssessments);

        featuredSubheaderModel.subheader(context.getString(R.string.featured))
                .addIf(!featuredSchedules.isEmpty(), this);
        addSchedulesCarouselModel(FEATURED_ID, featuredSchedules);


        // The coach heading and card are added unconditionally, whatever the data.
        coachSubheaderModel.subheader(context.getString(R.string.coach))
                .addTo(this);
        coachModel
                .setClickListener(v -> listener.onCoachClick())
            .addTo(this);

        gainStrengthSubheaderModel.subheader(context.getString(R.string.gain_strength))
                .addIf(!gainStrengthSchedules.isEmpty(), this);
        addSchedulesCarouselModel(GAIN_STRENGTH_ID, gainStrengthSchedules);

        buildMuscleSubheaderModel.subheader(context.getString(R.string.build_muscle))
                .addIf(!buildMuscleSchedules.isEmpty(), this);
        addSchedulesCarouselModel(BUILD_MUSCLE_ID, buildMuscleSchedules);

        loseFatSubheaderModel.subheader(context.getString(R.string.lose_fat))
                .addIf(!loseFatSchedules.isEmpty(), this);
        addSchedulesCarouselModel(LOSE_FAT_ID, loseFatSchedules);

        homeWorkoutSubheaderModel.subheader(context.getString(R.string.home_workouts))
                .addIf(!homeWorkoutSchedules.isEmpty(), this);
        addSchedulesCarouselModel(HOME_WORKOUTS_ID, homeWorkoutSchedules);

        singleWorkoutsSubheaderModel.subheader(context.getString(R.string.single_workouts))
                .addIf(!singleWorkouts.isEmpty(), this);
        // Each workout adds a row and a divider. The divider id appends "_divider" to the workout
        // id, so the two never share an id: a workout id of 42 gives 42 and 42_divider.
        for (Workout workout : singleWorkouts) {
            new ScheduleWorkoutModelItem()
                    .id(workout.getId())
                    .setThumbnailUrl(workout.getThumbnailUrl())
                    .setName(workout.getName())
                    .setLocked(workout.isPremium() && !premiumEnabled)
                    .setClickListener(v -> listener.onSingleWorkoutClick(workout))
                    .addTo(this);

            new DividerModel()
                    .id(workout.getId() + "_divider")
                    .padding(DividerModel.Padding.PADDING_LEFT)
                    .addTo(this);
        }

        exercisesSubheaderModel.subheader(context.getString(R.string.exercises))
                .addTo(this);
        // The dividers above and below frame the view-all-exercises entry with left and right
        // padding.
        topDividerViewAllExercisesModel.padding(DividerModel.Padding.PADDING_LEFT_AND_RIGHT).addTo(this);
        viewAllExercisesModel.imageResourceId(R.drawable.ic_dumbbell)
                .text(context.getString(R.string.view_all_exercises))
                .clickListener(v -> listener.onViewAllExercisesClick())
                .addTo(this);
        bottomDividerViewAllExercisesModel.padding(DividerModel.Padding.PADDING_LEFT_AND_RIGHT).addTo(this);

        // Non-premium users get a large spacer and then the footer, whose click goes to
        // onGoPremiumClick.
        if (!premiumEnabled) {
            topPaddingFooterModel.setSpacing(EpoxyModelBase.SpacingValue.LARGE).addTo(this);
            footerModel
                    .setClickListener(v -> listener.onGoPremiumClick())
                    .addTo(this);
        }
    }

    public static SchedulesListener getListener(SchedulesController controller) {
        return controller.listener;
    }

    /**
     * Builds one carousel card without adding it, so the caller can place it inside a carousel.
     * The overview text comes from WorkoutTextFormatter, and the lock follows the same premium
     * rule as the single-workout rows.
     */
    private ScheduleModelItem createScheduleModel(Schedule schedule) {
        return new ScheduleModelItem()
            .id(schedule.getId())
            .setType(ScheduleType.SCHEDULES)
            .setCoverPhoto(schedule.getCoverPhoto())
            .setName(schedule.getName())
            .setOverview(WorkoutTextFormatter.scheduleSummary(context, schedule))
            .setLocked(schedule.isPremium() && !premiumEnabled)
            .setClickListener(v -> listener.onScheduleClick(schedule));

    }

    /**
     * The cover photo falls back to null when the assessment has no coach schedule. The click
     * hands the whole assessment to the listener.
     */
    private HomeCoachAssessmentModelBuilder createCoachAssessmentModel(CoachAssessment coachAssessment) {
        return new HomeCoachAssessmentModelBuilder()
            .setKey(coachAssessment.getId())
            .setType(ScheduleType.SCHEDULES)
            .setCoverPhoto(coachAssessment.getCoachSchedule() != null ? coachAssessment.getCoachSchedule().getCoverPhoto() : null)
            .setName(WorkoutTextFormatter.mainGoalLabel(context, coachAssessment.getFitnessGoal()))
            .setOverview(WorkoutTextFormatter.coachAssessmentSummary(context, coachAssessment, true))
            .setCurrentProgressDescription(WorkoutTextFormatter.coachWeekLabel(context, coachAssessment.getCoachSchedule()))
            .setClickListener(v -> listener.onCoachAssessmentClick(coachAssessment));
    }

    /**
     * Schedules with a null id are skipped, so no card is built without an id. Padding.resource
     * takes left, top, right, bottom and item-spacing dimensions: small side insets and gaps, and
     * no vertical inset.
     */
    private void addSchedulesCarouselModel(String id, List<Schedule> schedules) {
        List<ScheduleModelItem> scheduleModels = new ArrayList<>();
        for (Schedule schedule : schedules) {
            if (schedule.getId() != null) {
                scheduleModels.add(createScheduleModel(schedule));
            }
        }

        new com.airbnb.epoxy.CarouselModel_()
            .id(id)
            .models(scheduleModels)
            .padding(com.airbnb.epoxy.Carousel.Padding.resource(
                R.dimen.list_item_spacing_small,
                R.dimen.list_item_spacing_none,
                R.dimen.list_item_spacing_small,
                R.dimen.list_item_spacing_none,
                R.dimen.list_item_spacing_small
            ))
            .addIf(!schedules.isEmpty(), this);
    }

    /**
     * Works like the schedule carousel, but it is added only when at least one assessment produced
     * a model. A list whose assessments all lack ids therefore yields no carousel.
     */
    private void addCoachAssessmentsCarouselModel(String id, List<CoachAssessment> coachAssessments) {
        List<HomeCoachAssessmentModelBuilder> coachAssessmentModels = new ArrayList<>();
        for (CoachAssessment coachAssessment : coachAssessments) {
            if (coachAssessment.getId() != null) {
                coachAssessmentModels.add(createCoachAssessmentModel(coachAssessment));
            }
        }

        new com.airbnb.epoxy.CarouselModel_()
            .id(id)
            .models(coachAssessmentModels)
            .padding(com.airbnb.epoxy.Carousel.Padding.resource(
                R.dimen.list_item_spacing_small,
                R.dimen.list_item_spacing_none,
                R.dimen.list_item_spacing_small,
                R.dimen.list_item_spacing_none,
                R.dimen.list_item_spacing_small
            ))
            .addIf(!coachAssessmentModels.isEmpty(), this);
    }

    /**
     * The setters only store the reference. Nothing on screen changes until requestModelBuild is
     * called.
     */
    public void setBuildMuscleSchedules(List<Schedule> buildMuscleSchedules) {
        this.buildMuscleSchedules = buildMuscleSchedules;
    }

    public void setCoachAssessments(List<CoachAssessment> coachAssessments) {
        this.coachAssessments = coachAssessments;
    }

    public void setCustomSchedules(List<Schedule> customSchedules) {
        this.customSchedules = customSchedules;
    }

    public void setFeaturedSchedules(List<Schedule> featuredSchedules) {
        this.featuredSchedules = featuredSchedules;
    }

    public void setGainStrengthSchedules(List<Schedule> gainStrengthSchedules) {
        this.gainStrengthSchedules = gainStrengthSchedules;
    }

    public void setHomeWorkoutSchedules(List<Schedule> homeWorkoutSchedules) {
        this.homeWorkoutSchedules = homeWorkoutSchedules;
    }

    public void setLoseFatSchedules(List<Schedule> loseFatSchedules) {
        this.loseFatSchedules = loseFatSchedules;
    }

    public void setPremiumEnabled(boolean premiumEnabled) {
        this.premiumEnabled = premiumEnabled;
    }

    public void setSingleWorkouts(List<Workout> singleWorkouts) {
        this.singleWorkouts = singleWorkouts;
    }

    /**
     * Each method answers one clickable element built in buildModels.
     */
    public interface SchedulesListener {
        void onGoPremiumClick();

        void onScheduleClick(Schedule schedule);

        void onSingleWorkoutClick(Workout workout);

        void onViewAllExercisesClick();

        void onCoachAssessmentClick(CoachAssessment coachAssessment);

        void onCoachClick();
    }
}
