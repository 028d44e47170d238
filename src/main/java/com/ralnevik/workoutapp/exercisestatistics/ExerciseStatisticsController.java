/*
 * Builds the statistics list for one exercise with Epoxy. setData() stores the data and requests a
 * rebuild. buildModels() then adds, in order, a small top padding, the interval selector, the date
 * range selector, an extra-small padding, and for each graph a graph model followed by its own
 * padding. The four fixed models live in public fields that resetAutoModels() in
 * ExerciseStatisticsController_EpoxyHelper fills, and their getters throw if read while a field is
 * still null. Selector actions are forwarded to the listener passed at construction.
 */
package com.ralnevik.workoutapp.exercisestatistics;

import com.airbnb.epoxy.EpoxyController;
import com.ralnevik.workoutapp.common.domain.model.ExerciseGraph;
import com.ralnevik.workoutapp.statistics.viewmodel.DateSelectionModel2;
import com.ralnevik.workoutapp.statistics.viewmodel.DateIntervalSelectionModel2;

import java.util.Collection;

import unnamed.DateInterval;
import unnamed.EpoxyModelBase;
import unnamed.ExerciseGraphModelBuilder;
import unnamed.ExerciseStatisticsData;
import unnamed.PaddingModel;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ExerciseStatisticsController extends EpoxyController {

    public interface ExerciseStatisticsListener {
        void onStartDateClicked();
        void onEndDateClicked();
        void onIntervalSelected(DateInterval dateInterval);
    }

    public static final int $stable = 8;

    /**
     * Receives every selector interaction; the controller itself keeps no selection state.
     */
    private final ExerciseStatisticsListener listener;

    /**
     * Filled by the helper with a fixed negative id; assigning this or the other three model
     * fields from outside makes the helper's next validation fail.
     */
    public DateIntervalSelectionModel2 dateIntervalSelectionModel;

    public PaddingModel dateIntervalSelectionTopPaddingModel;

    public DateSelectionModel2 dateSelectionModel;

    public PaddingModel dateSelectionPaddingModel;

    /**
     * Null until setData() is first called; until then buildModels() adds nothing.
     */
    private ExerciseStatisticsData data;

    public ExerciseStatisticsController(ExerciseStatisticsListener listener) {
        this.listener = listener;
    }

    private final void buildModels(ExerciseStatisticsData data) {
        getDateIntervalSelectionTopPaddingModel().setSpacing(EpoxyModelBase.SpacingValue.SMALL).addTo(this);
        // The selector offers the same four intervals in this order every time, with the data's
        // interval as the current choice.
        getDateIntervalSelectionModel().setDateInterval(data.getDateInterval()).setDateIntervals(CollectionsKt.listOf(new DateInterval[]{DateInterval.NINETY_DAYS, DateInterval.MONTH, DateInterval.YEAR, DateInterval.ALL}))
                .setListener(dateInterval -> {
                    listener.onIntervalSelected(dateInterval);
                }).addTo(this);

        // The selector's previous click reports onStartDateClicked and its next click reports
        // onEndDateClicked; this code does not move the range itself.
        getDateSelectionModel().setDateInterval(data.getDateInterval()).setStartDate(data.getStartDate()).setEndDate(data.getEndDate()).setFirstDayOfWeek(data.getFirstDayOfWeek())
                .setPreviousClickListener(view -> {
                    listener.onStartDateClicked();
                })
                .setNextClickListener(view -> {
                    listener.onEndDateClicked();
                }).addTo(this);
        getDateSelectionPaddingModel().setSpacing(EpoxyModelBase.SpacingValue.XSMALL).addTo(this);

        Collection<ExerciseGraph> exerciseGraphs = data.getExerciseGraphs();
        // The graphs are added in the collection's iteration order, each followed directly by its
        // padding.
        for (ExerciseGraph graph : exerciseGraphs) {
            new ExerciseGraphModelBuilder().setGraphKey(graph.getValue()).setExerciseData(data.getExerciseData()).setExerciseGraph(graph).addTo(this);
            // The padding id is derived from the graph value, so a value "volume" gives
            // "volume_padding"; paddings stay distinct as long as graph values are distinct.
            new PaddingModel().setId(graph.getValue() + "_padding").setSpacing(EpoxyModelBase.SpacingValue.XSMALL).addTo(this);
        }
    }

    /**
     * Returns the field or, if it is still null, throws UninitializedPropertyAccessException
     * naming it; the return after the throw is never reached. The other three getters work the
     * same way.
     */
    public final DateIntervalSelectionModel2 getDateIntervalSelectionModel() {
        DateIntervalSelectionModel2 dateIntervalSelectionModel = this.dateIntervalSelectionModel;
        if (dateIntervalSelectionModel != null) {
            return dateIntervalSelectionModel;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dateIntervalSelectionModel");
            return null;
        }
    }

    public final PaddingModel getDateIntervalSelectionTopPaddingModel() {
        PaddingModel dateIntervalSelectionTopPaddingModel = this.dateIntervalSelectionTopPaddingModel;
        if (dateIntervalSelectionTopPaddingModel != null) {
            return dateIntervalSelectionTopPaddingModel;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dateIntervalSelectionTopPaddingModel");
            return null;
        }
    }

    public final DateSelectionModel2 getDateSelectionModel() {
        DateSelectionModel2 dateSelectionModel = this.dateSelectionModel;
        if (dateSelectionModel != null) {
            return dateSelectionModel;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dateSelectionModel");
            return null;
        }
    }

    public final PaddingModel getDateSelectionPaddingModel() {
        PaddingModel dateSelectionPaddingModel = this.dateSelectionPaddingModel;
        if (dateSelectionPaddingModel != null) {
            return dateSelectionPaddingModel;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dateSelectionPaddingModel");
            return null;
        }
    }

    /**
     * Replaces the data and asks Epoxy to rebuild, which reads the new value through
     * buildModels().
     */
    public final void setData(ExerciseStatisticsData data) {
        this.data = data;
        requestModelBuild();
    }

    public final void setDateIntervalSelectionModel(DateIntervalSelectionModel2 dateIntervalSelectionModel) {
        this.dateIntervalSelectionModel = dateIntervalSelectionModel;
    }

    public final void setDateIntervalSelectionTopPaddingModel(PaddingModel dateIntervalSelectionTopPaddingModel) {
        this.dateIntervalSelectionTopPaddingModel = dateIntervalSelectionTopPaddingModel;
    }

    public final void setDateSelectionModel(DateSelectionModel2 dateSelectionModel) {
        this.dateSelectionModel = dateSelectionModel;
    }

    public final void setDateSelectionPaddingModel(PaddingModel dateSelectionPaddingModel) {
        this.dateSelectionPaddingModel = dateSelectionPaddingModel;
    }

    @Override
    public void buildModels() {
        ExerciseStatisticsData data = this.data;
        // The field is copied into a local first, so the null check and the build use the same
        // reference.
        if (data != null) {
            buildModels(data);
        }
    }
}
