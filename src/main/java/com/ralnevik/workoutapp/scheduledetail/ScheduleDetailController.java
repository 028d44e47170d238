/*
 * Builds the schedule detail screen as a list of Epoxy models from two pieces of state, the
 * schedule and an error flag, which the caller sets before a rebuild. When the flag is set, only
 * an error row with a retry action is shown. Otherwise each part of the schedule that is present
 * adds its row in a fixed order, and workouts go into a horizontal carousel. Clicks on retry and
 * on a workout are passed to the Listener given at construction.
 */
package com.ralnevik.workoutapp.scheduledetail;

import unnamed.WorkoutTextFormatter;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.AutoModel;
import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.CarouselModel_;
import com.airbnb.epoxy.EpoxyController;
import com.ralnevik.workoutapp.data.model.Schedule;
import com.ralnevik.workoutapp.data.model.Workout;
import com.ralnevik.workoutapp.helper.viewmodel.IconTextModel;
import com.ralnevik.workoutapp.helper.viewmodel.SubheaderModel;
import com.ralnevik.workoutapp.scheduledetail.viewmodel.BannerModel_;
import com.ralnevik.workoutapp.scheduledetail.viewmodel.DescriptionModel_;
import com.ralnevik.workoutapp.scheduledetail.viewmodel.ErrorModel_;
import com.ralnevik.workoutapp.scheduledetail.viewmodel.WorkoutModel_;

import java.util.ArrayList;
import java.util.List;

import unnamed.DividerModel;

public class ScheduleDetailController extends EpoxyController {
    private Context context;
    private Listener listener;
    private Schedule schedule;
    private boolean showLoadScheduleError;

    /**
     * The companion helper replaces the AutoModel fields with fresh instances carrying fixed ids
     * before each build, so they must not be assigned here.
     */
    @AutoModel
    ErrorModel_ errorModel;

    @AutoModel
    BannerModel_ bannerModel;

    @AutoModel
    IconTextModel mainGoalModel;

    @AutoModel
    DividerModel mainGoalDividerModel;

    @AutoModel
    IconTextModel daysPerWeekModel;

    @AutoModel
    DividerModel daysPerWeekDividerModel;

    @AutoModel
    DescriptionModel_ descriptionModel;

    @AutoModel
    DividerModel descriptionDividerModel;

    @AutoModel
    SubheaderModel workoutsSubheaderModel;

    @AutoModel
    CarouselModel_ workoutsCarouselModel;

    public ScheduleDetailController(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void buildModels() {
        // Error and content are exclusive: with the flag set, nothing from the schedule is added
        // even if one is stored.
        if (showLoadScheduleError) {
            errorModel.retryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onRetry();
                }
            }).addTo(this);
        } else {
            // With no error and no schedule yet, the build adds no models and the list stays
            // empty.
            if (schedule != null) {
                bannerModel.coverPhoto(schedule.getCoverPhoto())
                        .scheduleName(schedule.getName())
                        .trainingLevel(schedule.getTrainingLevel())
                        .addTo(this);

                // A null or empty description adds neither the text row nor its divider, so each
                // divider appears only under a row that exists.
                if (schedule.getDescription() != null && !schedule.getDescription().isEmpty()) {
                    descriptionModel
                            .description(schedule.getDescription())
                            .addTo(this);

                    descriptionDividerModel.padding(DividerModel.Padding.PADDING_LEFT_AND_RIGHT).addTo(this);
                }

                if (schedule.getMainGoal() != null) {
                    mainGoalModel
                            .icon(2131231033)
                            .text(WorkoutTextFormatter.mainGoalLabel(context, schedule.getMainGoal()))
                            .addTo(this);

                    mainGoalDividerModel.padding(DividerModel.Padding.PADDING_LEFT_AND_RIGHT).addTo(this);
                }

                // The day count both selects the plural form and fills it in; for 3, the quantity
                // 3 picks the form and 3 is inserted into it.
                if (schedule.getDaysPerWeek() != null) {
                    daysPerWeekModel
                            .icon(2131230942)
                            .text(context.getResources().getQuantityString(
                                    2131755010,
                                    schedule.getDaysPerWeek(),
                                    schedule.getDaysPerWeek()))
                            .addTo(this);

                    daysPerWeekDividerModel.padding(DividerModel.Padding.PADDING_LEFT_AND_RIGHT).addTo(this);
                }

                // The subheader is added only together with a non-empty workout list, so a heading
                // never appears without its carousel.
                if (schedule.getWorkouts() != null && !schedule.getWorkouts().isEmpty()) {
                    workoutsSubheaderModel
                            .title(context.getString(2131886980))
                            .addTo(this);
                    addWorkoutsCarouselModel(schedule.getWorkouts());
                }
            }
        }
    }

    /**
     * Builds one row model per workout, using the workout id as the model id so that rows keep
     * their identity across rebuilds. All the rows are then placed in the single carousel model.
     */
    private void addWorkoutsCarouselModel(final List<Workout> workouts) {
        List<WorkoutModel_> workoutModels = new ArrayList<>();
        for (final Workout workout : workouts) {
            workoutModels.add(new WorkoutModel_()
                    .id(workout.getId())
                    .day(workout.getPosition())
                    .workoutName(workout.getName())
                    .numberOfExercises(workout.getExerciseList().size())
                    .clickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The listener reports the Workout object captured for this row rather
                            // than a position.
                            listener.onWorkoutClicked(workout);
                        }
                    }));
        }

        // Dimension resources for left, top, right and bottom padding and item spacing
        workoutsCarouselModel.models(workoutModels)
                .padding(Carousel.Padding.resource(2131165413, 2131165412, 2131165413, 2131165412, 2131165415))
                .addTo(this);
    }

    /**
     * Only stores the value; the shown list changes after the next requestModelBuild on this
     * controller.
     */
    public void setSchedule(Schedule schedule) {
        this.schedule = schedule;
    }

    public void setShowLoadScheduleError(boolean show) {
        this.showLoadScheduleError = show;
    }

    public interface Listener {
        void onWorkoutClicked(Workout workout);

        void onRetry();
    }
}
