/*
 * Static helpers that reduce a list of sessions to statistics figures. toSessionSets flattens
 * every completed set, superset partners included. The two duration methods share one millisecond
 * total and format it through DurationFormat. The class cannot be instantiated.
 */
package unnamed;

import com.ralnevik.workoutapp.common.data.local.model.WorkoutSession;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSessionExercise;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSessionSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Totals over completed workout sessions for the statistics page: their completed sets (superset
 * exercises included), the average session length and the time trained.
 */
public final class SessionTotals {

  private SessionTotals() {
  }

  /**
   * Order is session, then exercise, then set; each exercise's superset partners follow right
   * after its own sets. Sessions without exercises add nothing, and an empty input gives an empty
   * list.
   */
  public static List<WorkoutSessionSet> toSessionSets(List<WorkoutSession> sessions) {
    List<WorkoutSessionSet> sets = new ArrayList<>();
    for (WorkoutSession session : sessions) {
      for (WorkoutSessionExercise exercise : session.getWorkoutSessionExercises()) {
        addCompletedSets(exercise, sets);
        for (WorkoutSessionExercise supersetExercise : exercise.getSupersetExercises()) {
          addCompletedSets(supersetExercise, sets);
        }
      }
    }
    return sets;
  }

  /** Average length of the sessions, "0:00" when there are none. */
  public static String averageSessionDuration(List<WorkoutSession> sessions) {
    // Integer division drops leftover milliseconds: 3 sessions totalling 10,000 ms average 3,333
    // ms. The isEmpty check avoids dividing by zero.
    return DurationFormat.format(sessions.isEmpty() ? 0L : totalMillis(sessions) / sessions.size());
  }

  public static String totalTime(List<WorkoutSession> sessions) {
    return DurationFormat.format(totalMillis(sessions));
  }

  /**
   * Summed in a long, so many long sessions do not overflow an int.
   */
  private static long totalMillis(List<WorkoutSession> sessions) {
    long total = 0L;
    for (WorkoutSession session : sessions) {
      total += session.getDuration();
    }
    return total;
  }

  private static void addCompletedSets(WorkoutSessionExercise exercise, List<WorkoutSessionSet> sets) {
    for (WorkoutSessionSet set : exercise.getWorkoutSessionSets()) {
      // Incomplete sets are left out, so counts built on this list are of completed sets only.
      if (set.isComplete()) {
        sets.add(set);
      }
    }
  }
}
