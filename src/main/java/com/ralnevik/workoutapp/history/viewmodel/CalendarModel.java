/*
 * Draws the workout history calendar. Before the model is bound, its three public fields are set.
 * On each bind it applies the chosen first weekday to the calendar and marks every day that has a
 * session start with a teal circle. It also routes date taps to the listener. The Holder gets its
 * calendar view from CalendarModel$Holder_ViewBinding, which is why that field is package-visible.
 */
package com.ralnevik.workoutapp.history.viewmodel;

import butterknife.BindView;

import com.ralnevik.workoutapp.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.Date;
import java.util.HashSet;
import java.util.List;

import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;
import com.ralnevik.workoutapp.history.EventDecorator;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.ralnevik.workoutapp.settings.DayOfWeek;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.CalendarDay;

public abstract class CalendarModel extends EpoxyModelWithHolder<CalendarModel.Holder> {
    public DayOfWeek firstDayOfWeek;

    /**
     * These are epoch milliseconds. The list must be non-null, because bind iterates over it.
     */
    public List<Long> workoutSessionStartDates;

    public OnDateSelectedListener dateSelectedListener;

    @Override
    public void bind(Holder holder) {
        // Rebuilding the state through edit().commit() reconfigures the calendar. Comparing first
        // means a rebind with the same weekday leaves the current state alone.
        int currentFirstDayOfWeek = holder.calendarView.state().firstDayOfWeek;
        int updatedFirstDayOfWeek = firstDayOfWeek.getValue();

        // Only rebuild the calendar state when the first day of the week changed
        if (currentFirstDayOfWeek != updatedFirstDayOfWeek) {
            holder.calendarView.state().edit()
                    .setFirstDayOfWeek(updatedFirstDayOfWeek)
                    .commit();
        }

        // Holders are reused, so old decorators are removed first. Without this, each bind would
        // stack another circle decorator on top of the previous ones.
        holder.calendarView.removeDecorators();

        // CalendarDay has day granularity, so two sessions started on the same date collapse into
        // one entry.
        HashSet<CalendarDay> timelineDecoratorDates = new HashSet<>();
        for (Long date : workoutSessionStartDates) {
            timelineDecoratorDates.add(CalendarDay.from(new Date(date)));
        }

        int circleColor = holder.getContext().getResources().getColor(R.color.teal);
        // Integer division halves the circle size. For example, a 25px dimension gives a radius of
        // 12.
        int circleRadius = holder.getContext().getResources()
                .getDimensionPixelSize(R.dimen.timeline_circle_size) / 2;
        holder.calendarView.addDecorator(new EventDecorator(circleColor, circleRadius, timelineDecoratorDates));

        // The listener is set on every bind, so a reused holder never keeps a listener from an
        // earlier model.
        holder.calendarView.setOnDateChangedListener(dateSelectedListener);
    }

    public static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.calendar_view)
        MaterialCalendarView calendarView;
    }
}
