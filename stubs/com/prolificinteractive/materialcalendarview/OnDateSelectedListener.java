// Stand-in for material-calendarview (com.prolificinteractive.materialcalendarview), which the
// registry serves only for the old support libraries: told when the user taps a day.
package com.prolificinteractive.materialcalendarview;

public interface OnDateSelectedListener {

    void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
