/*
 * A single callback method; the row is identified only by its list position.
 */
package unnamed;

/**
 * Told the list position of a workout-exercise row whose exercise was deleted.
 */
public interface WorkoutExerciseListener {

    void onDeleteClick(int position);
}
