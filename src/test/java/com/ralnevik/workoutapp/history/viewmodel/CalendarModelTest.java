package com.ralnevik.workoutapp.history.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyController;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.settings.DayOfWeek;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalendarModelTest {

  @Test
  public void calendarMarksSessionDaysAndReportsTappedDay() {
    Calendar today = Calendar.getInstance();
    CalendarDay sessionDay = CalendarDay.from(today.get(Calendar.YEAR), today.get(Calendar.MONTH), 3);
    CalendarDay[] tapped = new CalendarDay[1];
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    RecyclerView list = new RecyclerView(activity);
    list.setLayoutManager(new LinearLayoutManager(activity));
    EpoxyController controller = new EpoxyController() {
      @Override
      protected void buildModels() {
        new CalendarModelBuilder().id(1)
            .setFirstDayOfWeek(DayOfWeek.MONDAY)
            .setWorkoutSessionStartDates(Arrays.asList(sessionDay.getDate().getTime() + 3_600_000L))
            .setOnDateSelectedListener((widget, day, selected) -> tapped[0] = day)
            .addTo(this);
      }
    };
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
