/*
 * Builds the home screen's scrolling list as Epoxy models from state that callers push in through
 * the setters, and sends every tap on those models back to a single Listener. buildModels adds
 * models in display order: weekly goal header, optional what's-new card, optional schedule-started
 * card, one card per unfinished session, current schedules, coach assessments, the optional
 * wear-app card and the quick-start cards. Fixed rows use package-visible fields that
 * HomeController_EpoxyHelper replaces with fresh, fixed-id instances before each build. List rows
 * are created inline with ids taken from the data. The three lists must be set to non-null values
 * before the first build.
 */
package com.ralnevik.workoutapp.home;

import static unnamed.EpoxyModelBase.SpacingValue.SMALL;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.domain.model.CoachAssessmentData;
import com.ralnevik.workoutapp.common.domain.model.ScheduleData;
import com.ralnevik.workoutapp.common.domain.model.WeeklyGoalData;
import com.ralnevik.workoutapp.common.domain.model.WorkoutSessionData;
import com.ralnevik.workoutapp.helper.viewmodel.DiscoveryCardModel2;
import com.ralnevik.workoutapp.helper.viewmodel.SubheaderItemModel;
import com.ralnevik.workoutapp.helper.viewmodel.TwoLineCardItemModel;
import com.ralnevik.workoutapp.home.viewmodel.HomeCoachAssessmentModelBuilder;
import com.ralnevik.workoutapp.home.viewmodel.InstallWearAppModelBuilder;
import com.ralnevik.workoutapp.home.viewmodel.WeeklyGoalModel_;
import com.ralnevik.workoutapp.home.viewmodel.WhatsNewModelBuilder;
import com.ralnevik.workoutapp.home.viewmodel.WorkoutSessionModelBuilder;
import com.ralnevik.workoutapp.schedules.viewmodel.ScheduleModelItem;

import java.util.List;

import unnamed.ScheduleType;
import unnamed.PaddingModel;
import unnamed.WorkoutTextFormatter;

/**
 * Setters only store values and nothing here requests a rebuild, so a caller that changes state
 * must trigger a new model build afterward for it to show.
 */
public class HomeController extends EpoxyController {
    /**
     * Used only to read string and string-array resources while building models.
     */
    private Context context;
    /**
     * Receives every click from every model; each lambda calls it when tapped, not when the model
     * is built.
     */
    private Listener listener;

    // State
    private boolean showScheduleStartedMessage;
    /**
     * Only whether this is null matters here: the schedule-started card needs it non-null and
     * showScheduleStartedMessage true.
     */
    private String scheduleId;
    private boolean showInstallWearAppMessage;
    /**
     * Passed to the wear-app card as its installed state; whether that card appears at all depends
     * only on showInstallWearAppMessage.
     */
    private boolean isWearAppInstalled;
    private boolean isAppUpdated;

    // Progress
    private WeeklyGoalData weeklyGoalData;
    /**
     * These three lists are iterated and queried directly in buildModels, so a null list throws
     * there, while an empty list simply adds no rows.
     */
    private List<WorkoutSessionData> incompleteWorkoutSessions;
    private List<ScheduleData> currentSchedules;
    private List<CoachAssessmentData> currentCoachAssessments;

    // Header
    WeeklyGoalModel_ weeklyGoalModel;

    /**
     * This field and the model fields below it are replaced with new instances by the helper
     * before each build; assigning them directly or changing their ids is reported as an error by
     * the helper.
     */
    PaddingModel whatsNewPaddingModel;
    WhatsNewModelBuilder whatsNewModel;

    // Current Schedule
    PaddingModel scheduleStartedPaddingModel;
    DiscoveryCardModel2 scheduleStartedDiscoveryCardModel;

    SubheaderItemModel myWorkoutScheduleSubheader;

    // Current Coach Assessments
    SubheaderItemModel createdByYourCoachSubheader;

    // Log workout
    PaddingModel logWorkoutPaddingModel;
    TwoLineCardItemModel logWorkoutTwoLineCardModel;

    // Find Schedule
    PaddingModel findSchedulePaddingModel;
    TwoLineCardItemModel findScheduleTwoLineCardModel;

    // Build Schedule
    TwoLineCardItemModel addScheduleTwoLineCardModel;
    PaddingModel addSchedulePaddingModel;

    // Create coach schedule
    TwoLineCardItemModel createCoachWorkoutPlanTwoLineCardModel;

    // Install wear app
    SubheaderItemModel setupYourDevicesSubheader;

    InstallWearAppModelBuilder installWearAppModel;

    SubheaderItemModel quickStartSubheader;

    /**
     * Only keeps both references; no model is built until buildModels runs.
     */
    public HomeController(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void buildModels() {
        // Always the first row; weeklyGoalData is passed as-is, including null if it was never
        // set.
        weeklyGoalModel
                .weeklyGoalData(weeklyGoalData)
                .setGoalClickListener(view -> listener.onWeeklyGoalClick())
                .addTo(this);

        // New feature message
        if (isAppUpdated) {
            // The small spacer is added before the card so it sits between the card and the weekly
            // goal header.
            whatsNewPaddingModel.setSpacing(SMALL).addTo(this);

            // Features and emojis come from two separate string arrays; each button has its own
            // Listener method, with rate-app mapped to the first, Instagram, Reddit and Facebook
            // to the second through fourth, and dismiss to the last.
            whatsNewModel
                    .setFeatures(context.getResources().getStringArray(R.array.whats_new_array))
                    .setEmojis(context.getResources().getStringArray(R.array.whats_new_emoji_array))
                    .setLinkClickListener(link -> listener.onWhatsNewClick(link))
                    .setRateAppClickListener(view -> listener.onWhatsNewFirstClick())
                    .setInstagramClickListener(view -> listener.onWhatsNewSecondClick())
                    .setRedditClickListener(view -> listener.onWhatsNewThirdClick())
                    .setFacebookClickListener(view -> listener.onWhatsNewFourthClick())
                    .setDismissClickListener(view -> listener.onWhatsNewLastClick())
                    .addTo(this);
        }

        // Schedule started message
        if (scheduleId != null && showScheduleStartedMessage) {
            // Both conditions must hold: a stored id with the flag false, or the flag with a null
            // id, adds neither the spacer nor the card.
            scheduleStartedPaddingModel.setSpacing(SMALL).addTo(this);

            scheduleStartedDiscoveryCardModel
                    .title(context.getString(R.string.schedule_started_message))
                    .description(context.getString(R.string.schedule_started_message_description))
                    .clickListener(view -> listener.onScheduleStartedClick())
                    .addTo(this);
        }

        // Incomplete workout sessions
        for (WorkoutSessionData workout : incompleteWorkoutSessions) {
            // A spacer precedes each session card, and its id is the session id plus "_padding" so
            // it differs from the card's own key within the same build.
            new PaddingModel()
                    .setId(workout.getId() + "_padding")
                    .setSpacing(SMALL)
                    .addTo(this);

            // The close button calls onWorkoutSessionClick while tapping the card calls
            // onWorkoutSessionResume, both with the session captured for this iteration.
            new WorkoutSessionModelBuilder()
                    .setKey(workout.getId())
                    .setWorkoutSessionName(workout.getName())
                    .setCloseClickListener(view -> listener.onWorkoutSessionClick(workout))
                    .setWorkoutSessionClickListener(view -> listener.onWorkoutSessionResume(workout))
                    .addTo(this);
        }

        // Current Schedule
        myWorkoutScheduleSubheader
                .subheader(context.getString(R.string.my_workout_plans))
                .addIf(!currentSchedules.isEmpty(), this);

        // An index loop is used so the last schedule can be recognised when adding spacers.
        for (int i = 0; i < currentSchedules.size(); i++) {
            ScheduleData schedule = currentSchedules.get(i);

            // Keyed by the schedule id, so the same schedule keeps the same model id across
            // rebuilds.
            new ScheduleModelItem()
                    .id(schedule.getId())
                    .setType(ScheduleType.HOME)
                    .setCoverPhoto(schedule.getCoverPhoto())
                    .setName(schedule.getName())
                    .setClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onScheduleClick(schedule);
                        }
                    })
                    .addTo(this);

            // Spacers go only between schedules: with 3 schedules, i runs 0, 1, 2 and padding is
            // added for i=0 and i=1, none after the last card.
            new PaddingModel()
                    .setId(schedule.getId() + "_padding")
                    .setSpacing(SMALL)
                    .addIf(i < currentSchedules.size() - 1, this);
        }

        // Shown only when at least one assessment exists, matching the schedules subheader above.
        createdByYourCoachSubheader
                .subheader(context.getString(R.string.created_by_your_coach))
                .addIf(!currentCoachAssessments.isEmpty(), this);

        for (int i = 0; i < currentCoachAssessments.size(); i++) {
            CoachAssessmentData coachAssessment = currentCoachAssessments.get(i);

            // The cover photo is null when the assessment has no coach schedule, and the week
            // label is given that schedule even when it is null.
            new HomeCoachAssessmentModelBuilder()
                    .setKey(coachAssessment.getId())
                    .setType(ScheduleType.HOME)
                    .setCoverPhoto(coachAssessment.getCoachSchedule() != null
                            ? coachAssessment.getCoachSchedule().getCoverPhoto() : null)
                    .setName(WorkoutTextFormatter.mainGoalLabel(context, coachAssessment.getFitnessGoal()))
                    .setOverview(WorkoutTextFormatter.coachAssessmentDataSummary(context,
                            coachAssessment, true))
                    .setCurrentProgressDescription(WorkoutTextFormatter.coachScheduleWeekLabel(
                            context, coachAssessment.getCoachSchedule()))
                    .setClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onCoachAssessmentClick(coachAssessment);
                        }
                    })
                    .addTo(this);

            // Same between-items rule as for schedules: no spacer after the last assessment.
            new PaddingModel()
                    .setId(coachAssessment.getId() + "_padding")
                    .setSpacing(SMALL)
                    .addIf(i < currentCoachAssessments.size() - 1, this);
        }

        // Install wear app
        setupYourDevicesSubheader.subheader(context.getString(R.string.setup_your_devices))
                .addIf(showInstallWearAppMessage, this);
        // Uses the same flag as the subheader just above, so the two appear or disappear together.
        installWearAppModel
                .setInstalled(isWearAppInstalled)
                .setInstallClickListener(view -> listener.onInstallWearAppClick())
                .setDismissClickListener(view -> listener.onDismissInstallWearAppClick())
                .addIf(showInstallWearAppMessage, this);

        // Quick Start
        quickStartSubheader.subheader(context.getString(R.string.quick_start)).addTo(this);

        // The quick-start block is added on every build regardless of state, as four cards in a
        // fixed order.
        addScheduleTwoLineCardModel
                .setIconResource(R.drawable.ic_calendar)
                .setColorResource(R.color.colorAccent)
                .setPrimaryText(context.getString(R.string.build_workout_plan))
                .setSecondaryText(context.getString(R.string.build_workout_plan_subtitle))
                .setClickListener(v -> listener.onAddScheduleClick())
                .addTo(this);
        // Each of the first three quick-start cards is followed by a spacer; the last card has
        // none.
        addSchedulePaddingModel.setSpacing(SMALL).addTo(this);

        logWorkoutTwoLineCardModel
                .setIconResource(R.drawable.ic_dumbbell)
                .setColorResource(R.color.green)
                .setPrimaryText(context.getString(R.string.start_logging_workout))
                .setSecondaryText(context.getString(R.string.start_logging_workout_subtitle))
                .setClickListener(v -> listener.onLogWorkoutClick())
                .addTo(this);
        logWorkoutPaddingModel.setSpacing(SMALL).addTo(this);

        findScheduleTwoLineCardModel
                .setIconResource(R.drawable.ic_search)
                .setColorResource(R.color.teal)
                .setPrimaryText(context.getString(R.string.find_workout_plan))
                .setSecondaryText(context.getString(R.string.find_workout_plan_subtitle))
                .setClickListener(v -> listener.onFindScheduleClick())
                .addTo(this);
        findSchedulePaddingModel.setSpacing(SMALL).addTo(this);

        // Last model in the list, so no trailing spacer follows it.
        createCoachWorkoutPlanTwoLineCardModel
                .setIconResource(R.drawable.ic_whistle)
                .setColorResource(R.color.colorAccent)
                .setPrimaryText(context.getString(R.string.create_coach_workout_plan))
                .setSecondaryText(context.getString(R.string.create_coach_workout_plan_subtitle))
                .setClickListener(v -> listener.onCreateCoachWorkoutPlanClick())
                .addTo(this);
    }

    /**
     * Setters store the reference as given; it is read only during the next build, so later
     * changes to the same list show up only after a rebuild.
     */
    public void setCurrentCoachAssessments(List<CoachAssessmentData> currentCoachAssessments) {
        this.currentCoachAssessments = currentCoachAssessments;
    }

    public void setCurrentSchedules(List<ScheduleData> currentSchedules) {
        this.currentSchedules = currentSchedules;
    }

    public void setIncompleteWorkoutSessions(List<WorkoutSessionData> incompleteWorkoutSessions) {
        this.incompleteWorkoutSessions = incompleteWorkoutSessions;
    }

    public void setIsAppUpdated(boolean isAppUpdated) {
        this.isAppUpdated = isAppUpdated;
    }

    public void setIsWearAppInstalled(boolean isWearAppInstalled) {
        this.isWearAppInstalled = isWearAppInstalled;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setShowInstallWearAppMessage(boolean showInstallWearAppMessage) {
        this.showInstallWearAppMessage = showInstallWearAppMessage;
    }

    public void setShowScheduleStartedMessage(boolean showScheduleStartedMessage) {
        this.showScheduleStartedMessage = showScheduleStartedMessage;
    }

    public void setWeeklyGoalData(WeeklyGoalData weeklyGoalData) {
        this.weeklyGoalData = weeklyGoalData;
    }

    /**
     * Each method matches one tap target built in buildModels, and none of them is called while
     * models are being built.
     */
    public interface Listener {
        void onAddScheduleClick();

        void onCoachAssessmentClick(CoachAssessmentData coachAssessmentData);

        void onCreateCoachWorkoutPlanClick();

        void onDismissInstallWearAppClick();

        void onFindScheduleClick();

        void onInstallWearAppClick();

        void onLogWorkoutClick();

        void onScheduleClick(ScheduleData scheduleData);

        void onScheduleStartedClick();

        void onWeeklyGoalClick();

        void onWhatsNewClick(String link);

        void onWhatsNewFirstClick();

        void onWhatsNewSecondClick();

        void onWhatsNewThirdClick();

        void onWhatsNewFourthClick();

        void onWhatsNewLastClick();

        void onWorkoutSessionClick(WorkoutSessionData workout);

        void onWorkoutSessionResume(WorkoutSessionData workoutSession);
    }
}
