/*
 * Callbacks the presenter uses to drive the assessment screen: redraw the equipment and
 * muscle-importance choices, advance a step, and open the loading view for a newly saved
 * assessment by its id.
 */
package com.ralnevik.workoutapp.coachassessment;

import com.ralnevik.workoutapp.BaseView;
import com.ralnevik.workoutapp.data.model.EquipmentOption;
import com.ralnevik.workoutapp.common.domain.model.Muscle;
import com.ralnevik.workoutapp.common.domain.model.MuscleImportanceLevel;

import java.util.List;
import java.util.Map;

public interface CoachAssessmentContract$View extends BaseView<CoachAssessmentContract$Presenter> {
    void updateEquipment(List<EquipmentOption> selectedOptions);

    void updateMuscleImportance(Map<Muscle, MuscleImportanceLevel> muscleImportanceLevelMap);

    void nextStep();

    void showCoachAssessmentLoadingView(String assessmentId);
}
