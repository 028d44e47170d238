/*
 * Turns one schedule into the rows of a list. The rows are an optional creator card, then
 * description, goal, level and days-per-week rows, each followed by a divider. After them come a
 * workouts subheader with one card and one spacer per workout, and an end-plan button when the
 * schedule is the user's current one. A host supplies the schedule, the user's preferences and the
 * premium flag through the setters, then requests a build. buildModels reads those three fields
 * and adds models in that fixed top-to-bottom order. Clicks on the creator, a workout or the end
 * button go to the Listener given at construction.
 */
package com.ralnevik.workoutapp.scheduleoverview;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.Schedule;
import com.ralnevik.workoutapp.common.data.local.model.User;
import com.ralnevik.workoutapp.common.data.local.model.UserPreferences;
import com.ralnevik.workoutapp.common.data.local.model.Workout;
import com.ralnevik.workoutapp.helper.viewmodel.IconTextModel;
import com.ralnevik.workoutapp.helper.viewmodel.OutlinedButtonModel2;
import com.ralnevik.workoutapp.helper.viewmodel.SubheaderItemModel;
import com.ralnevik.workoutapp.scheduleoverview.viewmodel.DescriptionModelBuilder;
import com.ralnevik.workoutapp.scheduleoverview.viewmodel.UserModelBuilder;
import com.ralnevik.workoutapp.scheduleoverview.viewmodel.WorkoutModelBuilder;

import unnamed.DividerModel;
import unnamed.EpoxyModelBase;
import unnamed.PaddingModel;
import unnamed.WorkoutTextFormatter;

public class ScheduleOverviewController extends EpoxyController {

    private final Context context;
    private final Listener listener;

    private Schedule schedule;
    private UserPreferences userPreferences;
    private boolean premiumEnabled;

    /**
     * Before each build, the companion helper replaces these package-private fields with fresh
     * instances and fixed ids. buildModels only configures and adds them and must never assign
     * them.
     */
    IconTextModel mainGoalModel;

    OutlinedButtonModel2 endScheduleOutlinedButtonModel;
    DividerModel trainingLevelDividerModel;
    PaddingModel endScheduleOutlinedButtonPaddingModel;
    PaddingModel userPaddingModel;
    DividerModel descriptionDividerModel;
    DividerModel mainGoalDividerModel;
    IconTextModel trainingLevelModel;
    IconTextModel daysPerWeekModel;
    DividerModel daysPerWeekDividerModel;

    SubheaderItemModel workoutsSubheaderModel;

    DescriptionModelBuilder descriptionModel;

    public ScheduleOverviewController(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void buildModels() {
        // With no schedule nothing is added, so the list stays empty until setSchedule has
        // supplied a value.
        if (schedule == null) {
            return;
        }

        if (schedule.getUser() != null) {
            userPaddingModel
                    .setSpacing(EpoxyModelBase.SpacingValue.SMALL)
                    .addTo(this);

            // A new builder is made on every build and keyed by the creator's id, so a different
            // creator gives a row with a different id.
            new UserModelBuilder()
                    .setId(schedule.getUser().getId())
                    .setProfilePhotoUrl(schedule.getUser().getProfilePhoto())
                    .setCreatorName(schedule.getUser().getName())
                    .setShortBio(schedule.getUser().getShortBio())
                    .setClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads the schedule field when the click happens, not when the row
                            // was built, so it reports the creator of whatever schedule is current
                            // at that moment.
                            listener.onUserClicked(schedule.getUser());
                        }
                    })
                    .addTo(this);
        }

        // A null or empty description adds neither the text row nor its divider.
        if (schedule.getDescription() != null && !schedule.getDescription().isEmpty()) {
            descriptionModel
                    .setDescription(schedule.getDescription())
                    .addTo(this);

            descriptionDividerModel
                    .padding(DividerModel.Padding.PADDING_LEFT_AND_RIGHT)
                    .addTo(this);
        }

        // Each optional property adds its row and its divider together, so a missing value leaves
        // no stray divider.
        if (schedule.getMainGoal() != null) {
            mainGoalModel
                    .imageResourceId(R.drawable.ic_target)
                    .text(WorkoutTextFormatter.mainGoalLabel(context, schedule.getMainGoal()))
                    .addTo(this);

            mainGoalDividerModel
                    .padding(DividerModel.Padding.PADDING_LEFT_AND_RIGHT)
                    .addTo(this);
        }

        if (schedule.getTrainingLevel() != null) {
            trainingLevelModel
                    .imageResourceId(R.drawable.ic_speed)
                    .text(WorkoutTextFormatter.trainingLevelLabel(context, schedule.getTrainingLevel()))
                    .addTo(this);

            trainingLevelDividerModel
                    .padding(DividerModel.Padding.PADDING_LEFT_AND_RIGHT)
                    .addTo(this);
        }

        // Worked example: a value of 3 is passed both to choose the plural form and as the format
        // argument, giving the form for three days.
        if (schedule.getDaysPerWeek() != null) {
            daysPerWeekModel
                    .imageResourceId(R.drawable.ic_calendar_range)
                    .text(context.getResources()
                            .getQuantityString(R.plurals.days_per_week,
                                    schedule.getDaysPerWeek(),
                                    schedule.getDaysPerWeek()))
                    .addTo(this);

            daysPerWeekDividerModel
                    .padding(DividerModel.Padding.PADDING_LEFT_AND_RIGHT)
                    .addTo(this);
        }

        if (schedule.getWorkouts() != null && !schedule.getWorkouts().isEmpty()) {
            workoutsSubheaderModel
                    .subheader(context.getString(R.string.workouts))
                    .addTo(this);

            // Cards appear in list order, but the position shown on each card comes from the
            // workout itself, not from the index i.
            for (int i = 0; i < schedule.getWorkouts().size(); i++) {
                final Workout workout = schedule.getWorkouts().get(i);
                // A card is locked only when the schedule is premium and premium is not enabled.
                // For example, a premium schedule with premiumEnabled false is locked, and every
                // other combination is open.
                WorkoutModelBuilder workoutModelBuilder = new WorkoutModelBuilder()
                        .setId(workout.getId())
                        .setWorkoutPosition(workout.getPosition())
                        .setWorkoutName(workout.getName())
                        .setNumberOfExercises(workout.getExerciseList().size())
                        .setLocked(schedule.isPremium() && !premiumEnabled)
                        .setClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                listener.onWorkoutClicked(workout);
                            }
                        });
                workoutModelBuilder.addTo(this);

                // The spacer's id is the workout id plus "_padding". Workout w1 gets spacer
                // w1_padding, which differs from its own card and from every other workout's
                // spacer.
                new PaddingModel()
                        .setId(workout.getId() + "_padding")
                        .setSpacing(EpoxyModelBase.SpacingValue.SMALL)
                        .addTo(this);
            }
        }

        // Called whenever a schedule is present, so setUserPreferences must have supplied a value
        // before the build.
        if (userPreferences.isCurrentSchedule(schedule)) {
            endScheduleOutlinedButtonPaddingModel
                    .setSpacing(EpoxyModelBase.SpacingValue.LARGE)
                    .addTo(this);

            endScheduleOutlinedButtonModel
                    .text(context.getString(R.string.end_plan))
                    .clickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onEndScheduleClicked();
                        }
                    })
                    .addTo(this);
        }
    }

    /**
     * Setters only store the value, and nothing is redrawn until the host calls requestModelBuild.
     */
    public void setSchedule(Schedule schedule) {
        this.schedule = schedule;
    }

    public void setUserPreferences(UserPreferences userPreferences) {
        this.userPreferences = userPreferences;
    }

    public void setPremiumEnabled(boolean premiumEnabled) {
        this.premiumEnabled = premiumEnabled;
    }

    /**
     * Callbacks for the three clickable row kinds. The workout and user passed are objects taken
     * from the schedule that was set.
     */
    public interface Listener {
        void onWorkoutClicked(Workout workout);

        void onEndScheduleClicked();

        void onUserClicked(User user);
    }
}
