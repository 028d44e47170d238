/*
 * Immutable holder of a workout exercise and its superset members; the list is stored as passed,
 * not copied, so later changes to it show through getSupersetExercises.
 */
package unnamed;

import com.ralnevik.workoutapp.common.data.local.model.WorkoutExercise;

import java.util.List;

/**
 * One entry of a workout's exercise list while it is rebuilt: the exercise and, for a superset,
 * its members in order.
 */
public class ExerciseGroup {
    private final WorkoutExercise exercise;
    private final List<WorkoutExercise> supersetExercises;

    public ExerciseGroup(WorkoutExercise exercise, List<WorkoutExercise> supersetExercises) {
        this.exercise = exercise;
        this.supersetExercises = supersetExercises;
    }

    public WorkoutExercise getExercise() {
        return exercise;
    }

    public List<WorkoutExercise> getSupersetExercises() {
        return supersetExercises;
    }
}
