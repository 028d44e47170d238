package unnamed;

import com.ralnevik.workoutapp.common.domain.model.CoachAssessmentData;

public interface CoachAssessmentStore2 {
    Object clearCoachAssessment(String str, Continuation<? super UnitResult> continuation);

    Object deleteCoachAssessment(String str, Continuation<? super UnitResult> continuation);

    Object loadCoachAssessment(String str, Continuation<? super CoachAssessmentData> continuation);

    Object saveCoachAssessment(CoachAssessmentData coachAssessmentData, Continuation<? super UnitResult> continuation);
}
