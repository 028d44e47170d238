package unnamed;

import com.ralnevik.workoutapp.common.domain.model.CoachAssessmentData;
import com.ralnevik.workoutapp.common.domain.model.Gender;
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnitsData;
import com.ralnevik.workoutapp.common.domain.model.ScheduleData;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class CoachDataRepositoryWrapper implements WeeklyGoalRepository {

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
    public Object setWeek(int week, Continuation<? super Unit> continuation) {
        Object result = repository.setWeek(week, continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public Object getGender(Continuation<? super Gender> continuation) {
        return repository.getGender(continuation);
    }

    @Override
    public Object getHeightCm(Continuation<? super Integer> continuation) {
        return repository.getHeightCm(continuation);
    }

    @Override
    public Object getWeightKg(Continuation<? super Integer> continuation) {
        return repository.getWeightKg(continuation);
    }

    @Override
    public Object isMetric(Continuation<? super Boolean> continuation) {
        return repository.isMetric(continuation);
    }

    @Override
    public StateFlowLike<List<ScheduleData>> getScheduleFlow() {
        return repository.getScheduleFlow();
    }

    @Override
    public Object setAssessmentName(String name, Continuation<? super Unit> continuation) {
        Object result = this.repository.setAssessmentName(name, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object deleteAssessment(String id, Continuation<? super Unit> continuation) {
        Object result = this.repository.deleteAssessment(id, continuation);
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
    public Object saveMeasurementUnits(MeasurementUnitsData units, Continuation<? super Unit> continuation) {
        Object result = this.repository.saveMeasurementUnits(units, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object saveAssessments(List<CoachAssessmentData> assessments, Continuation<? super Unit> continuation) {
        Object result = this.repository.saveAssessments(assessments, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public StateFlowLike<List<CoachAssessmentData>> getAssessmentsFlow() {
        return this.repository.getAssessmentsFlow();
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
    public Object saveSchedules(List<com.ralnevik.workoutapp.common.domain.model.ScheduleData> schedules, Continuation<? super Unit> continuation) {
        Object result = this.repository.saveSchedules(schedules, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object hasAssessment(String id, Continuation<? super Boolean> continuation) {
        return this.repository.hasAssessment(id, continuation);
    }

    @Override
    public Object setWeekCount(int weekCount, Continuation<? super Unit> continuation) {
        Object result = this.repository.setWeekCount(weekCount, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
