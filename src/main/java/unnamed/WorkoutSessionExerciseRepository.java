/*
 * Declares the operations on an exercise's workout data, each keyed by exercise id: observing it
 * as a stream, reading, renaming, deleting, clearing, converting measurement units and updating
 * rest time. The methods that take a Continuation are Kotlin suspend functions, whose Object
 * return can be the suspension marker instead of a result.
 */
package unnamed;

import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;
import com.ralnevik.workoutapp.common.domain.model.WorkoutSessionExerciseData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface WorkoutSessionExerciseRepository {
    DataStream<WorkoutSessionExerciseData> observeExerciseData(String exerciseId);

    Object clearExerciseData(String exerciseId, Continuation<? super Unit> continuation);

    Object renameExercise(String exerciseId, String exerciseName, Continuation<? super Unit> continuation);

    Object deleteExercise(String exerciseId, Continuation<? super Unit> continuation);

    Object getExerciseData(String exerciseId, Continuation<? super WorkoutSessionExerciseData> continuation);

    Object convertUnits(String exerciseId, MeasurementUnit convertFrom, MeasurementUnit convertTo,
            Continuation<? super Unit> continuation);

    Object updateRestTime(String exerciseId, Integer restTime, Continuation<? super Unit> continuation);
}
