/*
 * Builds the schedule statistics screen as an Epoxy list in a fixed order: a top spacer, four stat
 * cards, then a full-width chart with a date range. The hosting view stores data through the
 * setters and then requests a rebuild. buildModels reads those fields, and user actions on the
 * chart model go to the listener. The model fields are replaced with fresh instances carrying
 * fixed negative ids by the companion helper before each build.
 */
package com.ralnevik.workoutapp.schedulestatistics;

import android.content.Context;

import com.airbnb.epoxy.EpoxyController;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;
import com.ralnevik.workoutapp.helper.viewmodel.CardModel;
import com.ralnevik.workoutapp.schedulestatistics.viewmodel.StatisticsScheduleModelBuilder;

import java.util.List;

import unnamed.DateInterval;
import unnamed.EpoxyModelBase;
import unnamed.ExerciseItem2;
import unnamed.ExerciseSet;
import unnamed.PaddingModel;
import unnamed.ScheduleGraph;
import unnamed.UnitSelection;

public class ScheduleStatisticsController extends EpoxyController {
    private final Context context;
    private final ScheduleStatisticsListener listener;
    private UnitSelection dateSelectionData;
    private ScheduleGraph scheduleGraph;
    private ExerciseSet scheduleStatisticsData;
    private List<ExerciseItem2> scheduleWeekDataList;
    private MeasurementUnit weightUnit;

    /**
     * These fields are filled and given fixed ids by the helper before each build, so assigning
     * them here makes the helper's check fail.
     */
    PaddingModel topPaddingModel;
    CardModel totalWorkoutSessionsCardModel;
    CardModel totalTimeCardModel;
    CardModel averageSessionDurationCardModel;
    StatisticsScheduleModelBuilder statisticsScheduleModel;
    CardModel setsCompletedCardModel;

    public ScheduleStatisticsController(Context context, ScheduleStatisticsListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void buildModels() {
        // Only these two fields gate the build. dateSelectionData is read unconditionally below,
        // so it has to be set before either of these is. Until both are set, the list stays empty
        // rather than showing cards with missing values.
        if (scheduleStatisticsData == null || scheduleWeekDataList == null) {
            return;
        }

        // Returning totalSpanSize makes the spacer fill the whole row, which is both columns with
        // the fragment's span count of 2.
        topPaddingModel.setSpacing(EpoxyModelBase.SpacingValue.SMALL)
                .applySpanSizeOverride((totalSpanSize, position, itemCount) -> totalSpanSize)
                .addTo(this);

        // The cards keep the default span of one column, so with two columns they pair up:
        // sessions with total time, then average duration with sets completed.
        totalWorkoutSessionsCardModel.title(context.getString(R.string.workout_sessions))
                .value(Integer.toString(scheduleStatisticsData.getWorkoutSessionCount()))
                .addTo(this);

        // Total time and average duration are passed to value as returned, while the two counts
        // are ints turned to text with Integer.toString.
        totalTimeCardModel.title(context.getString(R.string.total_time))
                .value(scheduleStatisticsData.getTotalTime())
                .addTo(this);

        averageSessionDurationCardModel.title(
                context.getString(R.string.average_session_duration))
                .value(scheduleStatisticsData.getAverageSessionDuration())
                .addTo(this);

        setsCompletedCardModel.title(context.getString(R.string.sets_completed))
                .value(Integer.toString(scheduleStatisticsData.getSetsCompleted()))
                .addTo(this);

        // This full-width chart model takes its interval, start and end from dateSelectionData,
        // and each callback forwards to the listener. The previous-date button reports
        // onEditClicked and the next-date button reports onAddClicked.
        statisticsScheduleModel.setScheduleGraph(scheduleGraph)
                .setScheduleWeekDataList(scheduleWeekDataList)
                .setWeightUnit(weightUnit)
                .setDateInterval(dateSelectionData.getDateInterval())
                .setStartDate(dateSelectionData.getStartDate())
                .setEndDate(dateSelectionData.getEndDate())
                .setScheduleGraphSelectionListener(scheduleGraph -> listener.
                        onScheduleGraphSelected(scheduleGraph))
                .setPreviousDateClickListener(v -> listener.onEditClicked())
                .setNextDateClickListener(v -> listener.onAddClicked())
                .setDateIntervalSelectionListener(dateInterval ->
                        listener.onDateIntervalSelected(dateInterval))
                .setSpanSizeOverride((totalSpanSize, position, itemCount) -> totalSpanSize)
                .addTo(this);
    }

    /**
     * The setters only store the value. A requestModelBuild call is needed for the change to show,
     * as the fragment does after each update.
     */
    public void setScheduleStatisticsData(ExerciseSet scheduleStatisticsData) {
        this.scheduleStatisticsData = scheduleStatisticsData;
    }

    public void setDateSelectionData(UnitSelection dateSelectionData) {
        this.dateSelectionData = dateSelectionData;
    }

    public void setScheduleWeekDataList(List<ExerciseItem2> scheduleWeekDataList) {
        this.scheduleWeekDataList = scheduleWeekDataList;
    }

    public void setWeightUnit(MeasurementUnit weightUnit) {
        this.weightUnit = weightUnit;
    }

    public void setScheduleGraph(ScheduleGraph scheduleGraph) {
        this.scheduleGraph = scheduleGraph;
    }

    /**
     * Implemented by the fragment, which passes each call straight to its presenter.
     */
    public interface ScheduleStatisticsListener {
        void onScheduleGraphSelected(ScheduleGraph scheduleGraph);

        void onAddClicked();

        void onEditClicked();

        void onDateIntervalSelected(DateInterval dateInterval);
    }
}
