// Stand-in for material-calendarview (com.prolificinteractive.materialcalendarview), which the
// registry serves only for the old support libraries: what a decorator may add to a day; the
// spans are laid over the day's number.
package com.prolificinteractive.materialcalendarview;

import java.util.ArrayList;
import java.util.List;

public class DayViewFacade {

    private final List<Object> spans = new ArrayList<>();

    public void addSpan(Object span) {
        if (span != null) {
            spans.add(span);
        }
    }

    List<Object> getSpans() {
        return spans;
    }
}
