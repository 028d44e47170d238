package com.ralnevik.workoutapp.history.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSession;
import com.ralnevik.workoutapp.history.HistoryController;
import com.ralnevik.workoutapp.settings.DayOfWeek;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalendarModelTest {

  @Test
  public void historyCalendarMarksSessionDaysAndReportsTappedDay() {
    Calendar today = Calendar.getInstance();
    CalendarDay sessionDay = CalendarDay.from(today.get(Calendar.YEAR), today.get(Calendar.MONTH), 3);
    CalendarDay[] tapped = new CalendarDay[1];
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    RecyclerView list = new RecyclerView(activity);
    list.setLayoutManager(new LinearLayoutManager(activity));
    HistoryController controller = new HistoryController(new HistoryController.Listener() {
      @Override
      public void onWorkoutSessionClicked(WorkoutSession workoutSession) {
      }

      @Override
      public void onRateAppResponse(boolean isPositive) {
      }

      @Override
      public void onDateSelected(CalendarDay calendarDay) {
        tapped[0] = calendarDay;
      }
    });
    controller.setFirstDayOfWeek(DayOfWeek.MONDAY);
    controller.setWorkoutSessionStartDates(Arrays.asList(sessionDay.getDate().getTime() + 3_600_000L));
    controller.setWorkoutSessions(Collections.emptyList());
    list.setAdapter(controller.getAdapter());
    activity.setContentView(list);
    controller.requestModelBuild();
    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 480, 800);

    MaterialCalendarView calendar = list.getChildAt(0).findViewById(R.id.calendar_view);
    assertEquals(Calendar.MONDAY, calendar.state().firstDayOfWeek);
    TextView marked = calendar.findViewWithTag(sessionDay);
    TextView plain = calendar.findViewWithTag(CalendarDay.from(sessionDay.getYear(), sessionDay.getMonth(), 4));
    DotSpan[] dots = ((Spanned) marked.getText()).getSpans(0, marked.length(), DotSpan.class);
    assertEquals(1, dots.length);
    assertEquals(activity.getResources().getColor(R.color.teal), dots[0].getColor());
    assertTrue(!(plain.getText() instanceof Spanned)
        || ((Spanned) plain.getText()).getSpans(0, plain.length(), DotSpan.class).length == 0);

    plain.performClick();
    assertEquals(CalendarDay.from(sessionDay.getYear(), sessionDay.getMonth(), 4), tapped[0]);
  }
}
