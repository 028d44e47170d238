/*
 * A suspending source of exercise results keyed by string id: fetchResult loads one result and
 * remove deletes one, both reporting through a continuation.
 */
package unnamed;

import com.ralnevik.workoutapp.common.domain.model.ExerciseResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ExerciseResultSource {
    Object fetchResult(String id, Continuation<? super ExerciseResult> continuation);

    Object remove(String id, Continuation<? super Unit> continuation);
}
