/*
 * Defines the view and presenter contract for the screen that edits one exercise within a workout
 * session. The presenter loads the exercise and saves per-set edits, some as single fields and
 * some as grouped data objects, then calls back into the view to redraw it with its progress and
 * superset flag.
 */
package com.ralnevik.workoutapp.workoutsessionexercise;

import com.ralnevik.workoutapp.BasePresenter;
import com.ralnevik.workoutapp.BaseView;
import com.ralnevik.workoutapp.data.model.WorkoutSessionExercise;
import com.ralnevik.workoutapp.data.model.WorkoutSessionSet;

public interface WorkoutSessionExerciseContract {

    interface View extends BaseView<Presenter> {
        void updateView(WorkoutSessionExercise workoutSessionExercise, float workoutSessionExerciseProgress, boolean isSuperset);
        void updateWorkoutSessionExercise(WorkoutSessionExercise workoutSessionExercise);
        void showEnableNotificationsDialog();
        /**
         * The view builds the prompt text from the exercise, so the wording stays with the view
         * while the presenter only asks for it.
         */
        String getChatGptCoachTipPrompt(WorkoutSessionExercise workoutSessionExercise);
    }

    interface Presenter extends BasePresenter {
        void loadWorkoutSessionExercise();
        /**
         * Takes the grouped SetData, while saveWeight, saveReps and saveDistance take a set and
         * one value each.
         */
        void saveWorkoutSessionSet(SetData setData);
        void saveWeight(WorkoutSessionSet workoutSessionSet, Float weight);
        void saveReps(WorkoutSessionSet workoutSessionSet, Integer reps);
        void saveDistance(WorkoutSessionSet workoutSessionSet, Float distance);
        void saveDuration(DurationData durationData);
        void updateRpe(WorkoutSessionSet workoutSessionSet);
        void updateWorkoutSessionRestTime(WorkoutSessionSet workoutSessionSet);
        void updateWorkoutSessionSetToIncomplete(WorkoutSessionSet workoutSessionSet);
        void addWorkoutSessionSet();
        void saveSetNotes(SetNotesData setNotesData);
        /**
         * showEnableNotificationsDialog on the view is how this check can surface a prompt to the
         * user.
         */
        void loadNotificationPermission();
        void deleteWorkoutSessionSet(WorkoutSessionSet workoutSessionSet);
    }
}
