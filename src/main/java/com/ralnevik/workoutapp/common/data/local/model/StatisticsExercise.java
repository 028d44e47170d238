/*
 * Holds a stored statistics entry for one exercise: a link to an Exercise, an optional chosen
 * graph kept as a string, and a position. Reading the graph converts the stored string back into
 * an ExerciseGraph. When that conversion yields null, a default is picked from the exercise's
 * category.
 */
package com.ralnevik.workoutapp.common.data.local.model;

import com.ralnevik.workoutapp.common.domain.model.ExerciseCategory;
import com.ralnevik.workoutapp.common.domain.model.ExerciseGraph;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A Realm object containing information about each exercise and information on how it should be graphed
 */

public class StatisticsExercise extends RealmObject {
    /**
     * Each constant names a field, except EXERCISE_ID, which is a path through the linked exercise
     * to its id.
     */
    public static final String ID = "id";
    public static final String EXERCISE_ID = "exercise.id";
    public static final String EXERCISE_GRAPH = "exerciseGraph";

    @PrimaryKey
    private String id;
    private Exercise exercise;
    private String exerciseGraph;
    private int position;

    public StatisticsExercise() {
    }

    public Exercise getExercise() {
        return this.exercise;
    }

    public void setExercise(Exercise exercise) {
        this.exercise = exercise;
    }

    /**
     * Fallback by category: REPS or ASSISTED_BODYWEIGHT_AND_REPS give BEST_REPS, DISTANCE_AND_TIME
     * gives BEST_DISTANCE, TIME gives LONGEST_DURATION, and WEIGHT_AND_REPS or any other category
     * give ESTIMATED_ONE_REP_MAX. For example, a TIME exercise with no stored graph reads back as
     * LONGEST_DURATION.
     */
    public ExerciseGraph getExerciseGraph() {
        ExerciseGraph exerciseGraph = ExerciseGraph.convert(this.exerciseGraph);
        if (exerciseGraph == null) {
            // No preferred graph selected, return preferred default
            if (this.exercise.getCategory() == ExerciseCategory.WEIGHT_AND_REPS) {
                return ExerciseGraph.ESTIMATED_ONE_REP_MAX;
            } else if (this.exercise.getCategory() == ExerciseCategory.ASSISTED_BODYWEIGHT_AND_REPS
                    || this.exercise.getCategory() == ExerciseCategory.REPS) {
                return ExerciseGraph.BEST_REPS;
            } else if (this.exercise.getCategory() == ExerciseCategory.DISTANCE_AND_TIME) {
                return ExerciseGraph.BEST_DISTANCE;
            } else if (this.exercise.getCategory() == ExerciseCategory.TIME) {
                return ExerciseGraph.LONGEST_DURATION;
            } else {
                return ExerciseGraph.ESTIMATED_ONE_REP_MAX;
            }
        } else {
            return exerciseGraph;
        }
    }

    public void setExerciseGraph(ExerciseGraph exerciseGraph) {
        // getExerciseGraph passes this stored string to ExerciseGraph.convert, so the two must
        // agree for a chosen graph to be kept.
        this.exerciseGraph = exerciseGraph.getValue();
    }

    public String getId() {
        return this.id;
    }

    public int getPosition() {
        return this.position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
