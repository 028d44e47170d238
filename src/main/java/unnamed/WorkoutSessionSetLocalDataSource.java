/*
 * Local storage operations for workout sessions and their sets, each written as a suspending call.
 * The trailing Continuation receives completion, and the Object return carries either the result
 * or a suspension marker.
 */
package unnamed;

import com.ralnevik.workoutapp.common.domain.model.WorkoutSessionSetData;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface WorkoutSessionSetLocalDataSource {
    Object completeSession(String id, Continuation<? super Unit> continuation);

    Object deleteSession(String id, Continuation<? super Unit> continuation);

    Object deleteSet(String id, Continuation<? super Unit> continuation);

    Object saveSets(List<WorkoutSessionSetData> sets, Continuation<? super Unit> continuation);

    /**
     * Single-field updates take boxed values, so null can be passed; what a null means is up to
     * the implementation.
     */
    Object updateDistance(String setId, Float distance, Continuation<? super Unit> continuation);

    Object updateDuration(String setId, Long duration, Continuation<? super Unit> continuation);

    Object updateHeartRate(String setId, Integer heartRate, Continuation<? super Unit> continuation);

    Object updateNotes(String setId, String notes, Continuation<? super Unit> continuation);

    Object updateReps(String setId, Integer reps, Continuation<? super Unit> continuation);

    Object updateRpe(String setId, Float rpe, Continuation<? super Unit> continuation);

    /**
     * Unlike updateSetMetrics, duration here is a primitive long and cannot be null.
     */
    Object updateSetDetails(String setId, Float weight, Integer reps, Float rpe, Float distance, String notes, long duration, Continuation<? super Unit> continuation);

    Object updateSetMetrics(String setId, Float weight, Integer reps, Float distance, Long duration, Continuation<? super Unit> continuation);

    Object updateWeight(String setId, Float weight, Continuation<? super Unit> continuation);
}
