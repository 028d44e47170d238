/*
 * Builds the history screen's list from data the caller stores beforehand through the four
 * setters. The list is a calendar marked with session start dates, a padding row, an optional
 * rate-app prompt, an empty-state row when there are no sessions, and one row per session. User
 * actions in those rows are passed on to the Listener given to the constructor.
 * HistoryController_EpoxyHelper puts new instances in the auto-model fields before each build, so
 * buildModels only configures and adds them.
 */
package com.ralnevik.workoutapp.history;

import com.airbnb.epoxy.EpoxyController;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSession;
import com.ralnevik.workoutapp.history.viewmodel.CalendarModelBuilder;
import com.ralnevik.workoutapp.history.viewmodel.RateAppModel;
import com.ralnevik.workoutapp.history.viewmodel.RateAppModelBuilder;
import com.ralnevik.workoutapp.history.viewmodel.WorkoutSessionModelBuilder;
import com.ralnevik.workoutapp.settings.DayOfWeek;

import java.util.List;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.ralnevik.workoutapp.history.viewmodel.EmptyModel_;
import unnamed.EpoxyModelBase;
import unnamed.PaddingModel;

/**
 * Controller to build the views for history page
 */

public class HistoryController extends EpoxyController {

    /**
     * Callbacks for the screen; each lambda in buildModels calls exactly one of these.
     */
    public interface Listener {
        void onWorkoutSessionClicked(WorkoutSession workoutSession);

        void onRateAppResponse(boolean isPositive);

        void onDateSelected(CalendarDay calendarDay);
    }

    /*
     * Models
     */
    EmptyModel_ emptyModel;

    RateAppModelBuilder rateAppModel;

    CalendarModelBuilder calendarModel;

    PaddingModel calendarPaddingModel;

    /*
     * Fields to store models' data
     */
    private DayOfWeek firstDayOfWeek;
    private RateAppModel.Stage rateAppStage;
    private List<Long> workoutSessionStartDates;
    private List<WorkoutSession> workoutSessions;

    private Listener listener;

    public HistoryController(Listener listener) {
        this.listener = listener;
    }

    /**
     * Rows are added in a fixed order, calendar first and sessions last. workoutSessions must be
     * set before the first build, because isEmpty and size are called on it with no null check.
     */
    @Override
    public void buildModels() {
        // Calendar
        calendarModel
                .setFirstDayOfWeek(firstDayOfWeek)
                .setWorkoutSessionStartDates(workoutSessionStartDates)
                .setOnDateSelectedListener((widget, day, selected) -> listener.onDateSelected(day))
                .addTo(this);

        // Calendar padding
        calendarPaddingModel
                .setSpacing(EpoxyModelBase.SpacingValue.SMALL)
                .addTo(this);

        // Prompt user to rate app
        rateAppModel
                .setStage(rateAppStage)
                .setNegativeClickListener(v -> listener.onRateAppResponse(false))
                .setPositiveClickListener(v -> listener.onRateAppResponse(true))
                .addIf(rateAppStage != null, this);

        // Empty state
        emptyModel.addIf(workoutSessions.isEmpty(), this);

        // Each session row takes the session's id as its Epoxy id and its list index as its
        // position. The lambda captures this iteration's workoutSession, so a click reports the
        // session for that row.
        for (int i = 0; i < workoutSessions.size(); i++) {
            WorkoutSession workoutSession = workoutSessions.get(i);

            new WorkoutSessionModelBuilder()
                    .id(workoutSession.getId())
                    .setPosition(i)
                    .setStartDate(workoutSession.getStartDate())
                    .setWorkoutSessionName(workoutSession.getName())
                    .setNotes(workoutSession.getNotes())
                    .setWorkoutSessionClickListener(v -> listener.onWorkoutSessionClicked(workoutSession))
                    .addTo(this);
        }
    }

    /**
     * The setters only store values; the caller must call requestModelBuild afterwards for a
     * change to show.
     */
    public void setFirstDayOfWeek(DayOfWeek firstDayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek;
    }

    public void setRateAppStage(RateAppModel.Stage rateAppStage) {
        this.rateAppStage = rateAppStage;
    }

    public void setWorkoutSessionStartDates(List<Long> workoutSessionStartDates) {
        this.workoutSessionStartDates = workoutSessionStartDates;
    }

    public void setWorkoutSessions(List<WorkoutSession> workoutSessions) {
        this.workoutSessions = workoutSessions;
    }
}
