/*
 * Wraps construction of the platform Health Connect repetitions completion goal for a given total
 * count.
 */
package unnamed;

import android.health.connect.datatypes.ExerciseCompletionGoal;

public final class RepetitionsGoalFactory {
  public static ExerciseCompletionGoal.RepetitionsGoal createRepetitionsGoal(int total) {
    return new ExerciseCompletionGoal.RepetitionsGoal(total);
  }
}
