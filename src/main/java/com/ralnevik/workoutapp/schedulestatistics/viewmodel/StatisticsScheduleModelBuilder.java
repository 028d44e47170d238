/*
 * Concrete Epoxy model for StatisticsScheduleModel in the shape Epoxy generates. Chained setters
 * fill the parent's fields, and addTo registers the model with debug validation. equals and
 * hashCode let Epoxy decide whether a rebuilt row changed. Both compare listeners only by
 * presence, so a controller can pass fresh lambdas on every build without forcing a rebind, while
 * a change of graph, data, unit, interval or dates does rebind.
 */
package com.ralnevik.workoutapp.schedulestatistics.viewmodel;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;

import java.util.List;
import java.util.Objects;

import unnamed.DateInterval;
import unnamed.ExerciseItem2;
import unnamed.ScheduleGraph;

/**
 * Generated-style model of StatisticsScheduleModel: each setter records the mutation and returns
 * this; equality covers the values shown, and for listeners only whether one is set.
 */
public class StatisticsScheduleModelBuilder extends StatisticsScheduleModel implements GeneratedModel<StatisticsScheduleModel.Holder> {

    /**
     * Each created view gets its own Holder, and Epoxy calls its bindView before bind.
     */
    @Override
    public Holder createNewHolder(ViewParent parent) {
        return new Holder();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Holder object, int position) {
        // Epoxy records the model's hash code when the model is added; this check throws if a
        // setter ran after that and before the bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(Holder object, int position) {
        // The same check after bind catches bind code that changed a field, which would break
        // later diffing.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public StatisticsScheduleModelBuilder setScheduleGraph(ScheduleGraph scheduleGraph) {
        // onMutation makes Epoxy reject the change once the model has been added to a controller,
        // so every setter calls it before writing.
        onMutation();
        this.scheduleGraph = scheduleGraph;
        return this;
    }

    public StatisticsScheduleModelBuilder setScheduleWeekDataList(List<ExerciseItem2> scheduleWeekDataList) {
        onMutation();
        this.scheduleWeekDataList = scheduleWeekDataList;
        return this;
    }

    public StatisticsScheduleModelBuilder setWeightUnit(MeasurementUnit weightUnit) {
        onMutation();
        this.weightUnit = weightUnit;
        return this;
    }

    public StatisticsScheduleModelBuilder setDateInterval(DateInterval dateInterval) {
        onMutation();
        this.dateInterval = dateInterval;
        return this;
    }

    public StatisticsScheduleModelBuilder setStartDate(long startDate) {
        onMutation();
        this.startDate = startDate;
        return this;
    }

    public StatisticsScheduleModelBuilder setEndDate(long endDate) {
        onMutation();
        this.endDate = endDate;
        return this;
    }

    public StatisticsScheduleModelBuilder setScheduleGraphSelectionListener(ScheduleGraphSelectionListener listener) {
        onMutation();
        this.scheduleGraphSelectionListener = listener;
        return this;
    }

    public StatisticsScheduleModelBuilder setPreviousDateClickListener(View.OnClickListener listener) {
        onMutation();
        this.previousDateClickListener = listener;
        return this;
    }

    public StatisticsScheduleModelBuilder setNextDateClickListener(View.OnClickListener listener) {
        onMutation();
        this.nextDateClickListener = listener;
        return this;
    }

    public StatisticsScheduleModelBuilder setDateIntervalSelectionListener(DateIntervalSelectionListener listener) {
        onMutation();
        this.dateIntervalSelectionListener = listener;
        return this;
    }

    /**
     * Wraps spanSizeOverride only to return this type, so the call can sit in the setter chain.
     */
    public StatisticsScheduleModelBuilder setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public StatisticsScheduleModelBuilder id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo adds the model, and addWithDebugValidation then lets Epoxy check later
        // mutations against this point.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.item_statistics_schedule;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof StatisticsScheduleModelBuilder) || !super.equals(o)) return false;
        StatisticsScheduleModelBuilder that = (StatisticsScheduleModelBuilder) o;
        // The list is compared with its own equals, so the result rests on ExerciseItem2's
        // equality; listeners count only as set or not set.
        return scheduleGraph == that.scheduleGraph
                && Objects.equals(scheduleWeekDataList, that.scheduleWeekDataList)
                && weightUnit == that.weightUnit
                && dateInterval == that.dateInterval
                && startDate == that.startDate
                && endDate == that.endDate
                && (scheduleGraphSelectionListener == null) == (that.scheduleGraphSelectionListener == null)
                && (previousDateClickListener == null) == (that.previousDateClickListener == null)
                && (nextDateClickListener == null) == (that.nextDateClickListener == null)
                && (dateIntervalSelectionListener == null) == (that.dateIntervalSelectionListener == null);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, listener presence included, so equal
        // models always hash alike and the mutation checks above notice any setter change.
        return Objects.hash(super.hashCode(), scheduleGraph, scheduleWeekDataList, weightUnit, dateInterval, startDate, endDate,
                scheduleGraphSelectionListener != null, previousDateClickListener != null,
                nextDateClickListener != null, dateIntervalSelectionListener != null);
    }

    @Override
    public String toString() {
        return "StatisticsScheduleModel_{scheduleGraph=" + scheduleGraph + ", dateInterval=" + dateInterval
                + ", startDate=" + startDate + ", endDate=" + endDate + "}" + super.toString();
    }
}
