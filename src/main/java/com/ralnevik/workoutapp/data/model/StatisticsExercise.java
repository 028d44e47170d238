/*
 * Realm-backed record tying an Exercise to a list position and a chosen graph, with the graph kept
 * as a string. getExerciseGraph turns that string into a d_2 value and, when none results, picks a
 * default from the exercise's category.
 */
package com.ralnevik.workoutapp.data.model;

import com.ralnevik.workoutapp.statistics.d_2;

import io.realm.U0_2;
import io.realm.e0_2;
import io.realm.internal.q_2;

public class StatisticsExercise extends e0_2 implements U0_2 {

    public static final String ID = "id";
    /**
     * A dotted path naming the id field of the linked exercise rather than a field of this class.
     */
    public static final String EXERCISE_ID = "exercise.id";
    public static final String EXERCISE_GRAPH = "exerciseGraph";

    private String id;

    private int position;

    private Exercise exercise;
    private String exerciseGraph;

    public StatisticsExercise() {
        if (this instanceof q_2) {
            ((q_2) this).a();
        }
    }

    public Exercise getExercise() {
        return realmGet$exercise();
    }

    /**
     * Uses the value d_2.f returns for the stored string; when that is null it falls back by
     * category: WEIGHT_AND_REPS gives ESTIMATED_ONE_REP_MAX, REPS and ASSISTED_BODYWEIGHT_AND_REPS
     * give BEST_REPS, DISTANCE_AND_TIME gives BEST_DISTANCE, TIME gives LONGEST_DURATION, and any
     * other category ESTIMATED_ONE_REP_MAX. The fallback is returned, not stored, and needs a
     * non-null exercise.
     */
    public d_2 getExerciseGraph() {
        d_2 exerciseGraph = d_2.f(realmGet$exerciseGraph());
        if (exerciseGraph == null) {
            if (realmGet$exercise().getCategory() == ExerciseCategory.WEIGHT_AND_REPS) {
                return d_2.ESTIMATED_ONE_REP_MAX;
            } else if (realmGet$exercise().getCategory() == ExerciseCategory.ASSISTED_BODYWEIGHT_AND_REPS || realmGet$exercise().getCategory() == ExerciseCategory.REPS) {
                return d_2.BEST_REPS;
            } else if (realmGet$exercise().getCategory() == ExerciseCategory.DISTANCE_AND_TIME) {
                return d_2.BEST_DISTANCE;
            } else if (realmGet$exercise().getCategory() == ExerciseCategory.TIME) {
                return d_2.LONGEST_DURATION;
            } else {
                return d_2.ESTIMATED_ONE_REP_MAX;
            }
        }
        return exerciseGraph;
    }

    public String getId() {
        return realmGet$id();
    }

    public int getPosition() {
        return realmGet$position();
    }

    public void setExercise(Exercise exercise) {
        realmSet$exercise(exercise);
    }

    /**
     * Stores exerciseGraph.k() as the string; a null argument throws NullPointerException.
     */
    public void setExerciseGraph(d_2 exerciseGraph) {
        realmSet$exerciseGraph(exerciseGraph.k());
    }

    public void setPosition(int position) {
        realmSet$position(position);
    }

    @Override
    public Exercise realmGet$exercise() {
        return exercise;
    }

    @Override
    public String realmGet$exerciseGraph() {
        return exerciseGraph;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$position() {
        return position;
    }

    @Override
    public void realmSet$exercise(Exercise exercise) {
        this.exercise = exercise;
    }

    @Override
    public void realmSet$exerciseGraph(String exerciseGraph) {
        this.exerciseGraph = exerciseGraph;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$position(int position) {
        this.position = position;
    }
}
