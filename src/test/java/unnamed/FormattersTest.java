/*
 * Checks the text formatters for durations, relative dates, period bounds, set values and
 * measurements. The default locale is fixed to US English so month names, words and decimal points
 * are predictable. Dates are built with Calendar in the default time zone, so expected bounds are
 * local midnights.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.ralnevik.workoutapp.common.data.local.model.WorkoutSessionSet;
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;
import com.ralnevik.workoutapp.settings.DayOfWeek;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FormattersTest {

  private Context context;

  @Before
  public void setUp() {
    // US English fixes "Today", "Mar 5," and the decimal point in the expected strings.
    Locale.setDefault(Locale.US);
    context = ApplicationProvider.getApplicationContext();
  }

  @Test
  public void durationsShowHoursOnlyFromOneHourOn() {
    // 90 s gives "1:30" with no hour part. 3665 s is 1 h 1 min 5 s, so it gives "1:01:05".
    assertEquals("1:30", DateFormatter.formatDuration(TimeUnit.SECONDS.toMillis(90)));
    assertEquals("1:01:05", DateFormatter.formatDuration(TimeUnit.SECONDS.toMillis(3665)));
    long start = 1_000_000L;
    // 330 s is 5 min 30 s. formatDurationBetween pads the minutes to "05:30", unlike
    // formatDuration's "1:30".
    assertEquals("05:30", DurationFormat.formatDurationBetween(start, start + TimeUnit.SECONDS.toMillis(330)));
    assertEquals("2:00:00", DurationFormat.format(start, start + TimeUnit.HOURS.toMillis(2)));
  }

  @Test
  public void relativeDatesNameTodayAndYesterday() {
    long now = System.currentTimeMillis();
    Calendar yesterday = Calendar.getInstance();
    yesterday.add(Calendar.DAY_OF_MONTH, -1);
    Calendar lastYear = Calendar.getInstance();
    // A date in last year is neither today nor yesterday, so the full date with its year is
    // expected.
    lastYear.set(lastYear.get(Calendar.YEAR) - 1, Calendar.MARCH, 5);

    assertEquals("Today", DateFormatter.formatRelativeDate(now, context));
    assertEquals("Yesterday", DateFormatter.formatRelativeDate(yesterday.getTimeInMillis(), context));
    assertEquals("Mar 5, " + lastYear.get(Calendar.YEAR),
        DateFormatter.formatRelativeDate(lastYear.getTimeInMillis(), context));
  }

  @Test
  public void periodBoundsCoverTheWholeMonthAndWeek() {
    Calendar day = Calendar.getInstance();
    day.set(2024, Calendar.MARCH, 14, 15, 30);
    long time = day.getTimeInMillis();

    Calendar expected = Calendar.getInstance();
    expected.clear();
    expected.set(2024, Calendar.FEBRUARY, 1);
    long previousMonth = DateFormatter.previousPeriod(time, DateInterval.MONTH);
    // previousPeriod moves 14 March to a time in February. startOfPeriod then gives 1 February at
    // midnight, since clear() zeroed the time fields.
    assertEquals(expected.getTimeInMillis(), DateFormatter.startOfPeriod(previousMonth, DateInterval.MONTH, DayOfWeek.MONDAY));
    expected.set(2024, Calendar.MARCH, 1);
    // The end of February is 1 March's midnight minus 1 ms, so the end bound is the last
    // millisecond of the period.
    assertEquals(expected.getTimeInMillis() - 1, DateFormatter.endOfPeriod(previousMonth, DateInterval.MONTH, DayOfWeek.MONDAY));

    // Thursday 14 March 2024: its Monday-first week runs from the 11th to the end of the 17th.
    expected.set(2024, Calendar.MARCH, 11);
    assertEquals(expected.getTimeInMillis(), DateFormatter.startOfPeriod(time, DateInterval.WEEK, DayOfWeek.MONDAY));
    expected.set(2024, Calendar.MARCH, 18);
    assertEquals(expected.getTimeInMillis() - 1, DateFormatter.endOfPeriod(time, DateInterval.WEEK, DayOfWeek.MONDAY));
  }

  @Test
  public void setTextConvertsTheWeightAndAddsDurationAndRpe() {
    WorkoutSessionSet set = new WorkoutSessionSet();
    set.setWeight(100f);
    set.setMeasurementUnit(MeasurementUnit.KILOGRAMS);
    set.setReps(8);
    set.setDuration(TimeUnit.SECONDS.toMillis(45));
    set.setRpe(8.5f);

    // 100 kg in pounds is 100 × 2.20462 = 220.462. Duration and RPE are appended as ", 0:45 @ RPE
    // 8.5".
    assertEquals("220.462 lbs x 8 reps, 0:45 @ RPE 8.5",
        WorkoutTextFormatter.setValueText(context, set, MeasurementUnit.POUNDS));
    // MILES is not a weight unit, and the weight is then shown in its stored kilograms.
    assertEquals("100 kg x 8 reps, 0:45 @ RPE 8.5",
        WorkoutTextFormatter.setValueText(context, set, MeasurementUnit.MILES));
    // 25.04 with one decimal place is shown as "25%", with no trailing decimal.
    assertEquals("25%", MeasurementFormatter.formatMeasurement(25.04f, MeasurementUnit.PERCENTAGE, 1));
  }
}
