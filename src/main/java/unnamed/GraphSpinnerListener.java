/*
 * Redraws an exercise card when its graph spinner changes. setupSpinner builds one instance per
 * bind, holding the adapter, the holder and the card's data. On a selection it rebuilds the
 * holder's values and chart, and only then reports the new graph to the outside listener.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.ralnevik.workoutapp.common.data.local.model.StatisticsExercise;
import com.ralnevik.workoutapp.common.domain.model.ExerciseGraph;

public final class GraphSpinnerListener implements AdapterView.OnItemSelectedListener {

  public final ExerciseGraphAdapter adapter;
  public final StatisticsExerciseItem.StatisticsExerciseViewHolder holder;
  public final ExerciseData exerciseData;
  public final StatisticsExerciseItem.StatisticsExerciseListener listener;
  public final StatisticsExercise statisticsExercise;

  public GraphSpinnerListener(
      ExerciseGraphAdapter adapter,
      StatisticsExerciseItem.StatisticsExerciseViewHolder holder,
      ExerciseData exerciseData,
      StatisticsExerciseItem.StatisticsExerciseListener listener,
      StatisticsExercise statisticsExercise) {
    this.adapter = adapter;
    this.holder = holder;
    this.exerciseData = exerciseData;
    this.listener = listener;
    this.statisticsExercise = statisticsExercise;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    // The position indexes the adapter that setupSpinner gave this spinner, built from
    // ExerciseGraph values, so the cast holds.
    ExerciseGraph exerciseGraph = (ExerciseGraph) adapter.getItem(position);

    holder.bindValues(exerciseGraph, exerciseData);
    holder.updateChart(exerciseGraph, exerciseData);
    listener.onGraphSelected(statisticsExercise, exerciseGraph);
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {
    // noop
  }
}
