// Stand-in for material-calendarview (com.prolificinteractive.materialcalendarview), which the
// registry serves only for the old support libraries: one month as a grid of days under a title
// with arrows to the previous and next month. Decorators mark days (their spans go over the day's
// number); tapping a day of the month selects it and tells the listener.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class MaterialCalendarView extends LinearLayout {

    private static final int WEEKS = 6;

    /** The settings the calendar is laid out with; change them through edit(). */
    public class State {
        public final int firstDayOfWeek;

        private State(StateBuilder builder) {
            firstDayOfWeek = builder.firstDayOfWeek;
        }

        public StateBuilder edit() {
            return new StateBuilder(this);
        }
    }

    public class StateBuilder {
        private int firstDayOfWeek;

        private StateBuilder(State state) {
            firstDayOfWeek = state == null ? Calendar.getInstance().getFirstDayOfWeek() : state.firstDayOfWeek;
        }

        /** A java.util.Calendar day, e.g. Calendar.MONDAY. */
        public StateBuilder setFirstDayOfWeek(int day) {
            firstDayOfWeek = day;
            return this;
        }

        public void commit() {
            state = new State(this);
            showMonth();
        }
    }

    private State state = new State(new StateBuilder(null));
    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private OnDateSelectedListener listener;
    private CalendarDay currentMonth;
    private CalendarDay selectedDate;
    private final TextView title;
    private final TextView[] weekdayViews = new TextView[7];
    private final TextView[] dayViews = new TextView[7 * WEEKS];

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        // The attributes reach only LinearLayout: the library's own mcv_ attributes, such as first
        // day of week and colours, are not read here.
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = row();
        TextView previous = cell(header, "\u2039");
        title = cell(header, "");
        ((LayoutParams) title.getLayoutParams()).weight = 5f;
        TextView next = cell(header, "\u203A");
        // Months change only through these arrows or setCurrentDate, with no swiping between
        // months as in the library's pager.
        previous.setOnClickListener(v -> goToPrevious());
        next.setOnClickListener(v -> goToNext());
        LinearLayout weekdays = row();
        for (int i = 0; i < 7; i++) weekdayViews[i] = cell(weekdays, "");
        for (int w = 0; w < WEEKS; w++) {
            LinearLayout week = row();
            for (int d = 0; d < 7; d++) {
                TextView day = cell(week, "");
                day.setOnClickListener(v -> onDayClicked((CalendarDay) v.getTag()));
                dayViews[w * 7 + d] = day;
            }
        }
        Calendar today = Calendar.getInstance();
        currentMonth = CalendarDay.from(today.get(Calendar.YEAR), today.get(Calendar.MONTH), 1);
        showMonth();
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView cell(LinearLayout row, String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        row.addView(view, new LayoutParams(0, height, 1f));
        return view;
    }

    public State state() {
        return state;
    }

    public void addDecorator(DayViewDecorator decorator) {
        if (decorator != null) {
            decorators.add(decorator);
            showMonth();
        }
    }

    public void removeDecorators() {
        decorators.clear();
        showMonth();
    }

    /** Asks every decorator again, e.g. after the days it marks changed. */
    public void invalidateDecorators() {
        showMonth();
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    /** The first day of the month shown. */
    public CalendarDay getCurrentDate() {
        return currentMonth;
    }

    public void setCurrentDate(CalendarDay day) {
        currentMonth = CalendarDay.from(day.getYear(), day.getMonth(), 1);
        showMonth();
    }

    public void goToPrevious() {
        Calendar calendar = currentMonth.getCalendar();
        calendar.add(Calendar.MONTH, -1);
        setCurrentDate(CalendarDay.from(calendar));
    }

    public void goToNext() {
        Calendar calendar = currentMonth.getCalendar();
        calendar.add(Calendar.MONTH, 1);
        setCurrentDate(CalendarDay.from(calendar));
    }

    public CalendarDay getSelectedDate() {
        return selectedDate;
    }

    public void setSelectedDate(CalendarDay day) {
        selectedDate = day;
        showMonth();
    }

    private void onDayClicked(CalendarDay day) {
        setSelectedDate(day);
        if (listener != null) {
            listener.onDateSelected(this, day, true);
        }
    }

    /** Lays out the current month from its first week, as the first day of the week says. */
    private void showMonth() {
        title.setText(new SimpleDateFormat("LLLL yyyy", Locale.getDefault()).format(currentMonth.getDate()));
        String[] names = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
        for (int i = 0; i < 7; i++) {
            weekdayViews[i].setText(names[(state.firstDayOfWeek - 1 + i) % 7 + 1]);
        }
        Calendar calendar = currentMonth.getCalendar();
        int offset = (calendar.get(Calendar.DAY_OF_WEEK) - state.firstDayOfWeek + 7) % 7;
        calendar.add(Calendar.DAY_OF_MONTH, -offset);
        CalendarDay today = CalendarDay.today();
        for (TextView view : dayViews) {
            CalendarDay day = CalendarDay.from(calendar);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            boolean inMonth = day.getMonth() == currentMonth.getMonth();
            view.setVisibility(inMonth ? View.VISIBLE : View.INVISIBLE);
            view.setClickable(inMonth);
            view.setTag(inMonth ? day : null);
            SpannableString text = new SpannableString(String.valueOf(day.getDay()));
            if (inMonth) {
                DayViewFacade facade = new DayViewFacade();
                for (DayViewDecorator decorator : decorators) {
                    if (decorator.shouldDecorate(day)) decorator.decorate(facade);
                }
                for (Object span : facade.getSpans()) {
                    text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            view.setText(text);
            view.setTypeface(null, day.equals(today) ? Typeface.BOLD : Typeface.NORMAL);
            boolean selected = inMonth && day.equals(selectedDate);
            view.setSelected(selected);
            view.setBackground(selected ? selectionCircle() : null);
        }
    }

    /** A grey circle as big as the cell's shorter side, behind the selected day. */
    private Drawable selectionCircle() {
        // The circle is always a translucent grey, while the library draws it in the selection
        // colour, by default the theme's accent.
        return new ColorDrawable(Color.argb(80, 128, 128, 128)) {
            private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            @Override
            public void draw(Canvas canvas) {
                paint.setColor(getColor());
                canvas.drawCircle(getBounds().exactCenterX(), getBounds().exactCenterY(),
                        Math.min(getBounds().width(), getBounds().height()) / 2f, paint);
            }
        };
    }
}
