package unnamed;

import com.ralnevik.workoutapp.common.domain.model.WorkoutSessionData;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Forwards every call to the data source unchanged.
 */
public final class WorkoutSessionRepositoryDelegate implements WorkoutSessionRepository {
    public final WorkoutSessionDataSource delegate;

    public WorkoutSessionRepositoryDelegate(WorkoutSessionDataSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object getSessionName(String str, Continuation<? super String> continuation) {
        return this.delegate.getSessionName(str, continuation);
    }

    @Override
    public Object getSessionsSince(long j, Continuation<? super List<WorkoutSessionData>> continuation) {
        return this.delegate.getSessionsSince(j, continuation);
    }

    @Override
    public Object deleteSession(String str, Continuation<? super Unit> continuation) {
        Object result = this.delegate.deleteSession(str, continuation);
        // Unit-returning calls pass the suspension marker through unchanged, and otherwise map any
        // completed result to Unit, so a caller sees either suspension or Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public DataFlow<WorkoutSessionData> observeSession(String str) {
        return this.delegate.observeSession(str);
    }

    @Override
    public Object finishSession(String sessionId, Continuation<? super Unit> continuation) {
        Object result = this.delegate.finishSession(sessionId, continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public Object updateSessionTimes(String sessionId, Long startTime, Long endTime, Continuation<? super Unit> continuation) {
        Object result = this.delegate.updateSessionTimes(sessionId, startTime, endTime, continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public Object getRecentSessions(String str, int i, Continuation<? super List<WorkoutSessionData>> continuation) {
        return this.delegate.getRecentSessions(str, i, continuation);
    }

    @Override
    public DataFlow<List<WorkoutSessionData>> observeSessions() {
        return this.delegate.observeSessions();
    }

    @Override
    public Object saveSession(WorkoutSessionData workoutSessionData, Continuation<? super Unit> continuation) {
        Object result = this.delegate.saveSession(workoutSessionData, continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public Object clearSession(String str, Continuation<? super Unit> continuation) {
        Object result = this.delegate.clearSession(str, continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public Object setSessionTime(String str, long j, Continuation<? super Unit> continuation) {
        Object result = this.delegate.setSessionTime(str, j, continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public Object getSession(String str, Continuation<? super WorkoutSessionData> continuation) {
        return this.delegate.getSession(str, continuation);
    }

    @Override
    public Object updateSessionExercises(String str, List<String> list, Continuation<? super Unit> continuation) {
        Object result = this.delegate.updateSessionExercises(str, list, continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
