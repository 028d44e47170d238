/*
 * Checks the Statistics page, the first page of the Dashboard tab, against sessions written
 * directly into Realm. dashboardPage selects the tab, switches its pager and returns that page's
 * fragment, idling the main looper after each change. models takes a copy of the page's Epoxy
 * models after idling, and card, muscleChart and exerciseCards search that copy, so they are
 * called again after every tap. logSession writes one complete session with one exercise. The
 * tests read counts for this month, last month, the month after and all time, and also check the
 * secondary-muscle filter, the premium gate on adding exercises and removing a tracked exercise.
 */
package com.ralnevik.workoutapp.dashboard;

import com.ralnevik.workoutapp.ReturningUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyControllerAdapter;
import com.airbnb.epoxy.EpoxyModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.Exercise;
import com.ralnevik.workoutapp.common.data.local.model.StatisticsExercise;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSession;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSessionExercise;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSessionSet;
import com.ralnevik.workoutapp.common.domain.model.ExerciseType;
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;
import com.ralnevik.workoutapp.common.domain.model.Muscle;
import com.ralnevik.workoutapp.exercises.ExercisesActivity;
import com.ralnevik.workoutapp.helper.viewmodel.SingleValueCardModel;
import com.ralnevik.workoutapp.main.MainActivity;
import com.ralnevik.workoutapp.premium.PremiumActivity;
import com.ralnevik.workoutapp.statistics.StatisticsFragment;
import com.ralnevik.workoutapp.statistics.viewmodel.SetsPerMuscleChartModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ExerciseData;
import unnamed.ExerciseGraphModelBuilder;
import unnamed.Injection;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

  /** Opens the Dashboard tab and returns its first (or second) page. */
  static Fragment dashboardPage(MainActivity main, int page) {
    ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.action_dashboard);
    // Selecting the tab commits the dashboard fragment on the main looper; idling lets
    // findFragmentById find it.
    ShadowLooper.idleMainLooper();
    DashboardFragment dashboard = (DashboardFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    dashboard.dashboardViewPager.setCurrentItem(page);
    ShadowLooper.idleMainLooper();
    // The page number is used directly as the index into the child fragment list.
    return dashboard.getChildFragmentManager().getFragments().get(page);
  }

  static StatisticsFragment openStatistics() {
    ReturningUser.onboarded();
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    return (StatisticsFragment) dashboardPage(main, 0);
  }

  static List<EpoxyModel<?>> models(StatisticsFragment statistics) {
    ShadowLooper.idleMainLooper();
    RecyclerView list = statistics.getView().findViewById(R.id.statistics_recycler_view);
    return ((EpoxyControllerAdapter) list.getAdapter()).getCopyOfModels();
  }

  static String card(StatisticsFragment statistics, int title) {
    for (EpoxyModel<?> model : models(statistics)) {
      // Matches the card whose title equals the text of the given string resource.
      if (model instanceof SingleValueCardModel && statistics.getString(title).equals(((SingleValueCardModel) model).title)) {
        return ((SingleValueCardModel) model).value;
      }
    }
    // Throwing here fails the test and names the missing card, instead of returning null.
    throw new AssertionError("no card " + statistics.getString(title));
  }

  /** Taps the chip of that label in the row, which must lay it out within its width. */
  static void tapChip(ViewGroup row, int label) {
    ArrayList<View> chips = new ArrayList<>();
    // findViewsWithText matches any view whose text contains the label, ignoring case; only the
    // first match is tapped.
    row.findViewsWithText(chips, row.getContext().getString(label), View.FIND_VIEWS_WITH_TEXT);
    Rect bounds = new Rect();
    chips.get(0).getDrawingRect(bounds);
    // The chip's drawing rect, in its own coordinates, is moved into the row's coordinates so it
    // can be compared with the row's width.
    row.offsetDescendantRectToMyCoords(chips.get(0), bounds);
    // For example, a 400 px row with 16 px right padding needs the chip to end at 384 or less; a
    // chip laid out past that fails.
    assertTrue(bounds.right <= row.getWidth() - row.getPaddingRight());
    chips.get(0).performClick();
  }

  static SetsPerMuscleChartModel muscleChart(StatisticsFragment statistics) {
    for (EpoxyModel<?> model : models(statistics)) {
      if (model instanceof SetsPerMuscleChartModel) return (SetsPerMuscleChartModel) model;
    }
    throw new AssertionError("no sets-per-muscle chart");
  }

  static List<ExerciseData> exerciseCards(StatisticsFragment statistics) {
    List<ExerciseData> cards = new ArrayList<>();
    for (EpoxyModel<?> model : models(statistics)) {
      // Only models of type ExerciseGraphModelBuilder count, and they are kept in list order.
      if (model instanceof ExerciseGraphModelBuilder) cards.add(((ExerciseGraphModelBuilder) model).getExerciseData());
    }
    return cards;
  }

  /** A completed session at the given time with completed sets of the named exercise (60 kg x 8). */
  public static void logSession(String id, long startDate, String exerciseName, int completedSets) {
    try (Realm realm = Realm.getDefaultInstance()) {
      realm.executeTransaction(r -> {
        WorkoutSession session = r.createObject(WorkoutSession.class, id);
        session.setStartDate(startDate);
        // The session lasts 45 minutes: it ends 45 × 60,000 = 2,700,000 ms after the start.
        session.setEndDate(startDate + 45 * 60_000L);
        session.setComplete(true);
        WorkoutSessionExercise logged = r.createObject(WorkoutSessionExercise.class, id + "-exercise");
        logged.setType(ExerciseType.EXERCISE);
        // The exercise is found by its exact name; without such a seeded exercise the link is
        // null.
        logged.setExercise(r.where(Exercise.class).equalTo("name", exerciseName).findFirst());
        session.getWorkoutSessionExercises().add(logged);
        // The bound is inclusive, so completedSets + 1 sets are made; for 3, sets 0 to 3 weigh 60
        // to 63 kg.
        for (int i = 0; i <= completedSets; i++) {
          // Keys are derived from the session id, so each id can be used only once per test.
          WorkoutSessionSet set = r.createObject(WorkoutSessionSet.class, id + "-set-" + i);
          set.setWeight(60f + i);
          set.setReps(8);
          set.setOneRepMax(75f + i);
          set.setMeasurementUnit(MeasurementUnit.KILOGRAMS);
          // One set more than asked for stays incomplete and counts nowhere.
          set.setIsComplete(i < completedSets);
          logged.getWorkoutSessionSets().add(set);
        }
      });
    }
  }

  /**
   * monthsAgo(0) is now, and monthsAgo(1) is the same moment one calendar month back.
   */
  public static long monthsAgo(int months) {
    Calendar calendar = Calendar.getInstance();
    calendar.add(Calendar.MONTH, -months);
    return calendar.getTimeInMillis();
  }

  @Test
  public void statisticsPageCountsTheChosenPeriodAndMovesBetweenPeriods() {
    logSession("bench", monthsAgo(0), "Barbell Bench Press", 3);
    logSession("curl", monthsAgo(0), "Barbell Curl", 2);
    logSession("older", monthsAgo(1), "Barbell Bench Press", 1);

    StatisticsFragment statistics = openStatistics();
    // Two sessions fall in this month; "older" does not.
    assertEquals("2", card(statistics, R.string.workouts));
    // 3 + 2 completed sets; the extra incomplete sets add nothing.
    assertEquals("5", card(statistics, R.string.sets_completed));
    // The bench press's three sets count toward chest, and the curl's two toward biceps.
    assertEquals(3, (int) muscleChart(statistics).setsPerMuscle.get(Muscle.CHEST));
    assertEquals(2, (int) muscleChart(statistics).setsPerMuscle.get(Muscle.BICEPS));
    // The tracked exercise (the seeded Bench Press) charts its best set of the month.
    ExerciseData bench = exerciseCards(statistics).get(0);
    // With 3 sets logged, the completed weights are 60, 61 and 62, so the best is 62; the
    // incomplete 63 doesn't count.
    assertEquals(62f, bench.getBestWeightData().getBestWorkoutSessionSet().getWeight(), 0f);

    // Last month holds only "older", with its one completed set.
    statistics.getView().findViewById(R.id.previous_button).performClick();
    assertEquals("1", card(statistics, R.string.workouts));
    assertEquals("1", card(statistics, R.string.sets_completed));
    assertEquals(0, (int) muscleChart(statistics).setsPerMuscle.get(Muscle.BICEPS));

    // The first Next returns to this month; the second moves to the month after, which has no
    // sessions.
    statistics.getView().findViewById(R.id.next_button).performClick();
    statistics.getView().findViewById(R.id.next_button).performClick();
    assertEquals("0", card(statistics, R.string.workouts));

    // "All" counts every logged session, which gives 3.
    tapChip(statistics.getView().findViewById(R.id.date_interval_selection_recycler_view), R.string.all);
    assertEquals("3", card(statistics, R.string.workouts));
  }

  @Test
  public void secondaryMusclesChipCountsSecondaryMusclesToo() {
    logSession("bench", monthsAgo(0), "Barbell Bench Press", 3);
    StatisticsFragment statistics = openStatistics();
    // With only primary muscles counted, the bench press adds nothing to triceps.
    assertEquals(0, (int) muscleChart(statistics).setsPerMuscle.get(Muscle.TRICEPS));

    // The listener is called directly with a null view; the chart is then fetched again because
    // the models are replaced.
    muscleChart(statistics).secondaryMusclesClickListener.onClick(null);
    SetsPerMuscleChartModel chart = muscleChart(statistics);
    assertTrue(chart.primaryMusclesSelected);
    assertTrue(chart.secondaryMusclesSelected);
    assertEquals(3, (int) chart.setsPerMuscle.get(Muscle.CHEST));
    assertEquals(3, (int) chart.setsPerMuscle.get(Muscle.TRICEPS));

    // Turning primaries off leaves only the secondary count: chest drops to 0 and triceps keeps 3.
    muscleChart(statistics).primaryMusclesClickListener.onClick(null);
    chart = muscleChart(statistics);
    assertFalse(chart.primaryMusclesSelected);
    assertEquals(0, (int) chart.setsPerMuscle.get(Muscle.CHEST));
    assertEquals(3, (int) chart.setsPerMuscle.get(Muscle.TRICEPS));
  }

  @Test
  public void addingExercisesNeedsPremium() {
    StatisticsFragment statistics = openStatistics();
    statistics.onAddExerciseClicked();
    // getNextStartedActivity consumes the intent, so the second read below sees only the second
    // start.
    Intent next = shadowOf(statistics.requireActivity()).getNextStartedActivity();
    assertEquals(PremiumActivity.class.getName(), next.getComponent().getClassName());

    // After premium is enabled, the same tap opens the exercise picker.
    Injection.provideSettingsRepository(statistics.requireContext()).setPremiumEnabled(true);
    statistics.onAddExerciseClicked();
    next = shadowOf(statistics.requireActivity()).getNextStartedActivity();
    assertEquals(ExercisesActivity.class.getName(), next.getComponent().getClassName());
  }

  @Test
  public void removingATrackedExerciseTakesItsChartAway() {
    logSession("bench", monthsAgo(0), "Barbell Bench Press", 2);
    StatisticsFragment statistics = openStatistics();
    List<ExerciseData> cards = exerciseCards(statistics);
    // There is one card: the seeded Bench Press, here with two logged sets.
    assertEquals(1, cards.size());

    // Clicking a card removes it from the page and deletes its StatisticsExercise from Realm.
    statistics.onExerciseDataClicked(cards.get(0));
    assertTrue(exerciseCards(statistics).isEmpty());
    try (Realm realm = Realm.getDefaultInstance()) {
      assertEquals(0, realm.where(StatisticsExercise.class).findAll().size());
    }
  }
}
