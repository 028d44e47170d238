/*
 * Collects coach assessment answers in memory and writes them to Realm as one record. The
 * constructor hands this presenter to the view; subscribe must run before saveCoachAssessment,
 * because it opens the Realm used by the save and later closed by unsubscribe. Three of the four
 * answer setters store the value and call nextStep, while the equipment and muscle updates resend
 * the whole current collection to the view. saveCoachAssessment copies the stored answers and ten
 * muscle levels into a record keyed by a random UUID, then passes that id to the view.
 */
package com.ralnevik.workoutapp.coachassessment;

import com.ralnevik.workoutapp.data.model.EquipmentOption;
import com.ralnevik.workoutapp.data.model.CoachAssessment;
import com.ralnevik.workoutapp.common.domain.model.ExperienceLevel;
import com.ralnevik.workoutapp.common.domain.model.MainGoal;
import com.ralnevik.workoutapp.common.domain.model.Muscle;
import com.ralnevik.workoutapp.common.domain.model.MuscleImportanceLevel;
import com.ralnevik.workoutapp.common.domain.model.WorkoutDuration;
import com.ralnevik.workoutapp.common.domain.model.WorkoutsPerWeek;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class CoachAssessmentPresenter implements CoachAssessmentContract$Presenter {
    private final CoachAssessmentContract$View coachAssessmentView;
    private Realm realm;
    private MainGoal fitnessGoal;
    /**
     * Starts at ONE, so it is saved even if the user never picks a level; goal, workouts per week
     * and duration stay null until set.
     */
    private ExperienceLevel experienceLevel = ExperienceLevel.ONE;
    private WorkoutsPerWeek workoutsPerWeek;
    private WorkoutDuration workoutDuration;
    /**
     * Wrapped in an ArrayList because the list returned by Arrays.asList has a fixed size and
     * would throw on the add and remove calls made by the toggle.
     */
    private List<EquipmentOption> selectedEquipmentOptions = new ArrayList<>(Arrays.asList(
            EquipmentOption.BARBELLS,
            EquipmentOption.DUMBBELLS,
            EquipmentOption.CABLE_MACHINES,
            EquipmentOption.WEIGHT_MACHINES
    ));

    /**
     * A LinkedHashMap, so the view receives the muscles in the order they were first put.
     */
    private Map<Muscle, MuscleImportanceLevel> muscleImportanceMap;

    public CoachAssessmentPresenter(CoachAssessmentContract$View coachAssessmentView) {
        this.coachAssessmentView = coachAssessmentView;
        coachAssessmentView.setPresenter(this);
        muscleImportanceMap = createMuscleImportanceMap();
    }

    @Override
    public void subscribe() {
        // Opens the default Realm; each call should be paired with one unsubscribe to close it.
        realm = Realm.getDefaultInstance();
    }

    @Override
    public void unsubscribe() {
        realm.close();
    }

    @Override
    public void loadData() {
        // The view receives the presenter's own list and map, not copies, so later toggles change
        // the objects it holds.
        coachAssessmentView.updateEquipment(selectedEquipmentOptions);
        coachAssessmentView.updateMuscleImportance(muscleImportanceMap);
    }

    @Override
    public void saveFitnessGoal(MainGoal fitnessGoal) {
        this.fitnessGoal = fitnessGoal;
        coachAssessmentView.nextStep();
    }

    @Override
    public void saveExperienceLevel(ExperienceLevel experienceLevel) {
        // Unlike the other answer setters, this one does not call nextStep.
        this.experienceLevel = experienceLevel;
    }

    @Override
    public void saveWorkoutsPerWeek(WorkoutsPerWeek workoutsPerWeek) {
        this.workoutsPerWeek = workoutsPerWeek;
        coachAssessmentView.nextStep();
    }

    @Override
    public void saveWorkoutDuration(WorkoutDuration workoutDuration) {
        this.workoutDuration = workoutDuration;
        coachAssessmentView.nextStep();
    }

    @Override
    public void updateSelectedEquipmentOptions(EquipmentOption selectedOption) {
        // The contains check keeps the list free of duplicates; for example, DUMBBELLS is removed
        // on the first call and appended at the end on the next.
        if (selectedEquipmentOptions.contains(selectedOption)) {
            selectedEquipmentOptions.remove(selectedOption);
        } else{
            selectedEquipmentOptions.add(selectedOption);
        }

        coachAssessmentView.updateEquipment(selectedEquipmentOptions);
    }

    @Override
    public void clearSelectedEquipmentOptions() {
        selectedEquipmentOptions.clear();
        coachAssessmentView.updateEquipment(selectedEquipmentOptions);
    }

    @Override
    public void updateMuscleImportanceLevel(Muscle muscle, MuscleImportanceLevel importanceLevel) {
        // put replaces the level for a muscle already present, while a new key would be appended
        // after FOREARMS.
        muscleImportanceMap.put(muscle, importanceLevel);
        coachAssessmentView.updateMuscleImportance(muscleImportanceMap);
    }

    @Override
    public void saveCoachAssessment() {
        // executeTransaction runs the block synchronously on this thread and commits at the end;
        // if the block throws, Realm cancels the transaction.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The random UUID string is the object's primary key.
                CoachAssessment coachAssessment = realm.createObject(CoachAssessment.class, UUID.randomUUID().toString());
                coachAssessment.setFitnessGoal(fitnessGoal);
                coachAssessment.setExperienceLevel(experienceLevel);
                coachAssessment.setWorkoutsPerWeek(workoutsPerWeek);
                coachAssessment.setWorkoutDuration(workoutDuration);
                // All ten muscles are prefilled in the constructor and only replaced by put, so
                // each get finds an entry.
                coachAssessment.setChestImportanceLevel(muscleImportanceMap.get(Muscle.CHEST));
                coachAssessment.setBackImportanceLevel(muscleImportanceMap.get(Muscle.BACK));
                coachAssessment.setShouldersImportanceLevel(muscleImportanceMap.get(Muscle.SHOULDERS));
                coachAssessment.setLegsImportanceLevel(muscleImportanceMap.get(Muscle.LEGS));
                coachAssessment.setBicepsImportanceLevel(muscleImportanceMap.get(Muscle.BICEPS));
                coachAssessment.setTricepsImportanceLevel(muscleImportanceMap.get(Muscle.TRICEPS));
                coachAssessment.setAbsImportanceLevel(muscleImportanceMap.get(Muscle.ABS));
                coachAssessment.setCalvesImportanceLevel(muscleImportanceMap.get(Muscle.CALVES));
                coachAssessment.setGlutesImportanceLevel(muscleImportanceMap.get(Muscle.GLUTES));
                coachAssessment.setForearmsImportanceLevel(muscleImportanceMap.get(Muscle.FOREARMS));
                // Called inside the open transaction, before the commit.
                coachAssessmentView.showCoachAssessmentLoadingView(coachAssessment.getId());
            }
        });
    }

    private Map<Muscle, MuscleImportanceLevel> createMuscleImportanceMap() {
        // Six muscles default to IMPORTANT, abs and calves to SOMEWHAT_IMPORTANT, and glutes and
        // forearms to NOT_IMPORTANT.
        Map<Muscle, MuscleImportanceLevel> muscleImportanceMap = new LinkedHashMap<>();
        muscleImportanceMap.put(Muscle.CHEST, MuscleImportanceLevel.IMPORTANT);
        muscleImportanceMap.put(Muscle.BACK, MuscleImportanceLevel.IMPORTANT);
        muscleImportanceMap.put(Muscle.SHOULDERS, MuscleImportanceLevel.IMPORTANT);
        muscleImportanceMap.put(Muscle.LEGS, MuscleImportanceLevel.IMPORTANT);
        muscleImportanceMap.put(Muscle.BICEPS, MuscleImportanceLevel.IMPORTANT);
        muscleImportanceMap.put(Muscle.TRICEPS, MuscleImportanceLevel.IMPORTANT);
        muscleImportanceMap.put(Muscle.ABS, MuscleImportanceLevel.SOMEWHAT_IMPORTANT);
        muscleImportanceMap.put(Muscle.CALVES, MuscleImportanceLevel.SOMEWHAT_IMPORTANT);
        muscleImportanceMap.put(Muscle.GLUTES, MuscleImportanceLevel.NOT_IMPORTANT);
        muscleImportanceMap.put(Muscle.FOREARMS, MuscleImportanceLevel.NOT_IMPORTANT);
        return muscleImportanceMap;
    }
}
