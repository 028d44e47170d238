/*
 * Lists the progress graphs an exercise can show, each with a camelCase key, and chooses which of
 * them apply to a given exercise from its weight, reps, distance and time flags.
 */
package com.ralnevik.workoutapp.common.domain.model;

import com.ralnevik.workoutapp.common.data.local.model.Exercise;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum ExerciseGraph {

  ESTIMATED_ONE_REP_MAX("estimatedOneRepMax"),
  BEST_WEIGHT("bestWeight"),
  TOTAL_VOLUME("totalVolume"),
  BEST_REPS("bestReps"),
  BEST_DISTANCE("bestDistance"),
  LONGEST_DURATION("longestDuration");

  private static final Map<String, ExerciseGraph> valueMap = new HashMap<>();

  static {
    for (ExerciseGraph exerciseGraph : values()) {
      valueMap.put(exerciseGraph.value, exerciseGraph);
    }
  }

  private final String value;

  ExerciseGraph(String value) {
    this.value = value;
  }

  public static ExerciseGraph convert(String value) {
    return valueMap.get(value);
  }

  /**
   * The exercise must be non-null. Graphs are added in declaration order, with one check per
   * graph. A weight-and-reps exercise gets ESTIMATED_ONE_REP_MAX, BEST_WEIGHT, TOTAL_VOLUME and
   * BEST_REPS; the same flags under ASSISTED_BODYWEIGHT_AND_REPS drop the one-rep max. A time-only
   * exercise gets just LONGEST_DURATION, and an exercise with no flags set gets an empty array.
   */
  public static ExerciseGraph[] getExerciseGraphs(Exercise exercise) {
    List<ExerciseGraph> exerciseGraphs = new ArrayList<>();

    if (exercise.isWeightBased() && exercise.isRepsBased() && exercise.getCategory() != ExerciseCategory.ASSISTED_BODYWEIGHT_AND_REPS) {
      exerciseGraphs.add(ExerciseGraph.ESTIMATED_ONE_REP_MAX);
    }

    if (exercise.isWeightBased()) {
      exerciseGraphs.add(ExerciseGraph.BEST_WEIGHT);
    }

    if (exercise.isWeightBased() && exercise.isRepsBased()) {
      exerciseGraphs.add(ExerciseGraph.TOTAL_VOLUME);
    }

    if (exercise.isRepsBased()) {
      exerciseGraphs.add(ExerciseGraph.BEST_REPS);
    }

    if (exercise.isDistanceBased()) {
      exerciseGraphs.add(ExerciseGraph.BEST_DISTANCE);
    }

    if (exercise.isTimeBased()) {
      exerciseGraphs.add(ExerciseGraph.LONGEST_DURATION);
    }

    return exerciseGraphs.toArray(new ExerciseGraph[0]);
  }

  public String getValue() {
    return value;
  }
}
