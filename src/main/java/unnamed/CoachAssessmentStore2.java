/*
 * Coroutine-style contract for storing CoachAssessmentData by a string key. save takes the data,
 * while load, clear and delete take the key, and each operation completes through its Continuation
 * argument.
 */
package unnamed;

import com.ralnevik.workoutapp.common.domain.model.CoachAssessmentData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface CoachAssessmentStore2 {
    Object clearCoachAssessment(String str, Continuation<? super Unit> continuation);

    Object deleteCoachAssessment(String str, Continuation<? super Unit> continuation);

    Object loadCoachAssessment(String str, Continuation<? super CoachAssessmentData> continuation);

    Object saveCoachAssessment(CoachAssessmentData coachAssessmentData, Continuation<? super Unit> continuation);
}
