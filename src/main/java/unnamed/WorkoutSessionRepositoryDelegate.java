/*
 * Implements the workout session repository by forwarding each call to a local data source,
 * sometimes under a different method name. Calls that return a result pass the delegate's value
 * back as is. Unit calls pass the coroutine suspension marker through and otherwise replace
 * whatever the delegate returned with Unit.INSTANCE. No method adds validation, caching or
 * threading of its own.
 */
package unnamed;

import com.ralnevik.workoutapp.common.domain.model.WorkoutSessionData;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class WorkoutSessionRepositoryDelegate implements WorkoutSessionRepository {
    public final WorkoutSessionLocalDataSource delegate;

    public WorkoutSessionRepositoryDelegate(WorkoutSessionLocalDataSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object addWorkoutSession(String str, Continuation<? super String> continuation) {
        // The new session's String result, or the suspension marker, comes straight from the
        // delegate.
        return this.delegate.addWorkoutSession(str, continuation);
    }

    @Override
    public Object getWorkoutSessionsSince(long j, Continuation<? super List<WorkoutSessionData>> continuation) {
        // The timestamp j is passed unchanged to the delegate's getCompletedWorkoutSessionsSince.
        return this.delegate.getCompletedWorkoutSessionsSince(j, continuation);
    }

    @Override
    public Object deleteWorkoutSession(String str, Continuation<? super Unit> continuation) {
        Object result = this.delegate.deleteWorkoutSession(str, continuation);
        // If the delegate suspends, the marker is returned so the coroutine machinery resumes the
        // continuation later. If it finishes at once with any value, the caller gets Unit.INSTANCE
        // instead.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public Flow<WorkoutSessionData> observeWorkoutSession(String str) {
        // Both observe methods hand back the delegate's Flow without mapping or filtering it.
        return this.delegate.observeWorkoutSession(str);
    }

    @Override
    public Object finishWorkoutSession(String sessionId, Continuation<? super Unit> continuation) {
        Object result = this.delegate.finishWorkoutSession(sessionId, continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public Object setRestTimer(String sessionId, Long startTime, Long endTime, Continuation<? super Unit> continuation) {
        // Either time may be null; clearRestTimer relies on this by sending null for both.
        Object result = this.delegate.updateRestTime(sessionId, startTime, endTime, continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public Object getSessions(String str, int i, Continuation<? super List<WorkoutSessionData>> continuation) {
        // The count i is forwarded without any range check.
        return this.delegate.getPreviousWorkoutSessions(str, i, continuation);
    }

    @Override
    public Flow<List<WorkoutSessionData>> observeIncompleteWorkoutSessions() {
        return this.delegate.observeIncompleteWorkoutSessions();
    }

    @Override
    public Object saveSession(WorkoutSessionData workoutSessionData, Continuation<? super Unit> continuation) {
        // Saving full session data uses the overload of addWorkoutSession that takes
        // WorkoutSessionData, not the String overload used by addWorkoutSession above.
        Object result = this.delegate.addWorkoutSession(workoutSessionData, continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public Object updateSession(String str, Continuation<? super Unit> continuation) {
        // Forwards only the session id to updateModifiedDate; no session data is passed.
        Object result = this.delegate.updateModifiedDate(str, continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public Object updateLastCompletedTime(String str, long j, Continuation<? super Unit> continuation) {
        // The timestamp j is forwarded to updateLastSetCompletionChangedDate.
        Object result = this.delegate.updateLastSetCompletionChangedDate(str, j, continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public Object getWorkoutSession(String str, Continuation<? super WorkoutSessionData> continuation) {
        return this.delegate.getWorkoutSession(str, continuation);
    }

    @Override
    public Object updateWorkoutSessionExercisesOrder(String str, List<String> list, Continuation<? super Unit> continuation) {
        Object result = this.delegate.updateWorkoutSessionExercisesOrder(str, list, continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public Object clearRestTimer(String sessionId, Continuation<? super Unit> continuation) {
        // Clearing uses the same delegate call as setRestTimer, with both times null.
        Object result = this.delegate.updateRestTime(sessionId, null, null, continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
