// Stand-in for material-calendarview (com.prolificinteractive.materialcalendarview), which the
// registry serves only for the old support libraries: decides which days get a decoration.
package com.prolificinteractive.materialcalendarview;

public interface DayViewDecorator {

    boolean shouldDecorate(CalendarDay day);

    /** Called for each day shouldDecorate accepted. */
    void decorate(DayViewFacade view);
}
