/*
 * Robolectric test of the statistics tab on the exercise detail screen. It logs two bench press
 * sessions, one now and one five months back, opens the detail screen through the picker, and
 * moves the ViewPager to page index 2. It then reads the Epoxy models behind the statistics list
 * to collect the graphs and the data of the best-weight graph. Finally, it calls the fragment's
 * interval callback with ALL and expects PremiumActivity to be started.
 */
package com.ralnevik.workoutapp.exercisestatistics;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.epoxy.EpoxyControllerAdapter;
import com.airbnb.epoxy.EpoxyModel;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.domain.model.ExerciseGraph;
import com.ralnevik.workoutapp.dashboard.StatisticsTest;
import com.ralnevik.workoutapp.exercisedetail.ExerciseDetailActivity;
import com.ralnevik.workoutapp.exercises.ExercisePickerTest;
import com.ralnevik.workoutapp.exercises.ExercisesActivity;
import com.ralnevik.workoutapp.premium.PremiumActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.DateInterval;
import unnamed.ExerciseGraphModelBuilder;
import unnamed.ExercisePickerMode;

@RunWith(RobolectricTestRunner.class)
public class ExerciseStatisticsTest {

  @Test
  public void statisticsTabGraphsTheLast90DaysAndOffersPremiumForOtherPeriods() {
    StatisticsTest.logSession("bench", System.currentTimeMillis(), "Barbell Bench Press", 3);
    // monthsAgo(5) places this session outside the last 90 days, the period the tab graphs by
    // default.
    StatisticsTest.logSession("older", StatisticsTest.monthsAgo(5), "Barbell Bench Press", 1);
    ExercisesActivity picker = ExercisePickerTest.openPicker(null, ExercisePickerMode.VIEW);
    ExercisePickerTest.row(picker, "Barbell Bench Press").performClick();
    Intent intent = shadowOf(picker).getNextStartedActivity();
    // visible() shows the activity's window, so the ViewPager and its pages get laid out.
    ExerciseDetailActivity detail = Robolectric.buildActivity(ExerciseDetailActivity.class, intent).setup().visible().get();
    ((ViewPager) detail.findViewById(R.id.exercise_detail_view_pager)).setCurrentItem(2);
    // Index 2 is the statistics page, the same index used below to pick the statistics fragment.
    // Idling lets the page build its list.
    ShadowLooper.idleMainLooper();

    RecyclerView list = detail.findViewById(R.id.exercise_statistics_recycler_view);
    List<ExerciseGraph> graphs = new ArrayList<>();
    ExerciseGraphModelBuilder weight = null;
    for (EpoxyModel<?> model : ((EpoxyControllerAdapter) list.getAdapter()).getCopyOfModels()) {
      // Graphs are read from the adapter's models rather than from views, so off-screen graphs
      // count too. weight keeps the BEST_WEIGHT model for the data checks.
      if (model instanceof ExerciseGraphModelBuilder) {
        graphs.add(((ExerciseGraphModelBuilder) model).getExerciseGraph());
        if (((ExerciseGraphModelBuilder) model).getExerciseGraph() == ExerciseGraph.BEST_WEIGHT) weight = (ExerciseGraphModelBuilder) model;
      }
    }
    // Four graph models are built for the exercise.
    assertEquals(4, graphs.size());
    // The set of five months ago is out of the 90 days: three days of sets, one best a day.
    assertEquals(1, weight.getExerciseData().getBestWeightData().getWorkoutSessionSets().size());
    // 62 is the best set weight found within the 90-day window.
    assertEquals(62f, weight.getExerciseData().getBestWeightData().getBestWorkoutSessionSet().getWeight(), 0f);

    // The statistics fragment is the third child of the first fragment in the activity, matching
    // pager index 2.
    ExerciseStatisticsFragment statistics = (ExerciseStatisticsFragment) detail.getSupportFragmentManager()
        .getFragments().get(0).getChildFragmentManager().getFragments().get(2);
    // The callback is called directly instead of through the interval picker, and choosing ALL
    // sends the user to PremiumActivity.
    statistics.onIntervalSelected(DateInterval.ALL);
    assertEquals(PremiumActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
  }
}
