/*
 * Actions the coach assessment screen asks of its presenter: one save per answer, toggles for
 * equipment and muscle importance, and a final saveCoachAssessment that persists what was
 * collected.
 */
package com.ralnevik.workoutapp.coachassessment;

import com.ralnevik.workoutapp.BasePresenter;
import com.ralnevik.workoutapp.data.model.EquipmentOption;
import com.ralnevik.workoutapp.common.domain.model.ExperienceLevel;
import com.ralnevik.workoutapp.common.domain.model.MainGoal;
import com.ralnevik.workoutapp.common.domain.model.Muscle;
import com.ralnevik.workoutapp.common.domain.model.MuscleImportanceLevel;
import com.ralnevik.workoutapp.common.domain.model.WorkoutDuration;
import com.ralnevik.workoutapp.common.domain.model.WorkoutsPerWeek;

public interface CoachAssessmentContract$Presenter extends BasePresenter {
    void loadData();

    void saveFitnessGoal(MainGoal fitnessGoal);

    void saveExperienceLevel(ExperienceLevel experienceLevel);

    void saveWorkoutsPerWeek(WorkoutsPerWeek workoutsPerWeek);

    void saveWorkoutDuration(WorkoutDuration workoutDuration);

    /**
     * Takes one option per call; the implementation here toggles it in or out of the current
     * selection.
     */
    void updateSelectedEquipmentOptions(EquipmentOption selectedOption);

    void clearSelectedEquipmentOptions();

    void updateMuscleImportanceLevel(Muscle muscle, MuscleImportanceLevel importanceLevel);

    void saveCoachAssessment();
}
