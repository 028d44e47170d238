/*
 * Adapts a UserPreferencesDataSource to WeeklyGoalRepository by forwarding every call to it, with
 * arguments unchanged. Getters and flow methods return the delegate's result as is. Setter-style
 * methods pass COROUTINE_SUSPENDED straight back so the caller's coroutine suspends; any other
 * return value is dropped and replaced by Unit. The delegate is the only state, and the same
 * Continuation goes to it, so resumption with the real result happens inside the delegate.
 */
package unnamed;

import com.ralnevik.workoutapp.common.domain.model.CoachAssessmentData;
import com.ralnevik.workoutapp.common.domain.model.Gender;
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnitsData;
import com.ralnevik.workoutapp.common.domain.model.ScheduleData;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;

public final class CoachDataRepositoryWrapper implements WeeklyGoalRepository {

    /**
     * Single delegate that every method forwards to; it is fixed at construction.
     */
    public final UserPreferencesDataSource repository;

    public CoachDataRepositoryWrapper(UserPreferencesDataSource repository) {
        super();
        this.repository = repository;
    }

    @Override
    public Object getCoachAssessments(Continuation<? super List<CoachAssessmentData>> continuation) {
        return repository.getCoachAssessments(continuation);
    }

    @Override
    public Object setWeeklyGoal(int week, Continuation<? super Unit> continuation) {
        Object result = repository.setWeeklyGoal(week, continuation);
        // When the delegate suspends, the marker must be returned unchanged or the caller would
        // resume early with Unit. Otherwise the delegate's return value is discarded.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public Object getGender(Continuation<? super Gender> continuation) {
        return repository.getGender(continuation);
    }

    @Override
    public Object getYearOfBirth(Continuation<? super Integer> continuation) {
        return repository.getYearOfBirth(continuation);
    }

    @Override
    public Object getWeeklyGoal(Continuation<? super Integer> continuation) {
        return repository.getWeeklyGoal(continuation);
    }

    @Override
    public Object getShowCoachTips(Continuation<? super Boolean> continuation) {
        return repository.getShowCoachTips(continuation);
    }

    @Override
    public Flow<List<ScheduleData>> observeSchedules() {
        // Returns the delegate's flow without collecting it; any work happens when the caller
        // collects.
        return repository.observeSchedules();
    }

    @Override
    public Object addCoachAssessmentIfMissing(String name, Continuation<? super Unit> continuation) {
        // Same suspend-or-Unit pattern as setWeeklyGoal, so the caller sees Unit whatever the
        // delegate returns on completion.
        Object result = this.repository.addCoachAssessmentIfMissing(name, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object removeCoachAssessment(String id, Continuation<? super Unit> continuation) {
        Object result = this.repository.removeCoachAssessment(id, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object getSchedules(Continuation<? super List<ScheduleData>> continuation) {
        return this.repository.getSchedules(continuation);
    }

    @Override
    public Object setMeasurementUnits(MeasurementUnitsData units, Continuation<? super Unit> continuation) {
        Object result = this.repository.setMeasurementUnits(units, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object setCoachAssessments(List<CoachAssessmentData> assessments, Continuation<? super Unit> continuation) {
        Object result = this.repository.setCoachAssessments(assessments, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Flow<List<CoachAssessmentData>> observeCoachAssessments() {
        return this.repository.observeCoachAssessments();
    }

    @Override
    public Object setGender(Gender gender, Continuation<? super Unit> continuation) {
        Object result = this.repository.setGender(gender, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object setSchedules(List<com.ralnevik.workoutapp.common.domain.model.ScheduleData> schedules, Continuation<? super Unit> continuation) {
        Object result = this.repository.setSchedules(schedules, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object hasCoachAssessment(String id, Continuation<? super Boolean> continuation) {
        return this.repository.hasCoachAssessment(id, continuation);
    }

    @Override
    public Object setYearOfBirth(int weekCount, Continuation<? super Unit> continuation) {
        // The weekCount argument is forwarded unchanged as the delegate's year-of-birth value.
        Object result = this.repository.setYearOfBirth(weekCount, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
