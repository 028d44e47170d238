/*
 * Feeds an ExerciseGraph array to SpinnerAdapter and supplies each constant's label from localized
 * string resources.
 */
package com.ralnevik.workoutapp.statistics;

import android.content.Context;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.helper.SpinnerAdapter;

public class ExerciseGraphsAdapter extends SpinnerAdapter<ExerciseGraph> {

    public ExerciseGraphsAdapter(Context context, int resourceId, int textViewResourceId, ExerciseGraph[] objects) {
        super(context, resourceId, textViewResourceId, objects);
    }

    /**
     * Every current constant has a case; the empty string is returned for any constant without
     * one, and a null graph throws from the switch.
     */
    @Override
    protected String convertObjectToString(Context context, ExerciseGraph exerciseGraph) {
        switch (exerciseGraph) {
            case ESTIMATED_ONE_REP_MAX:
                return context.getString(R.string.estimated_one_rep_max);
            case BEST_WEIGHT:
                return context.getString(R.string.heaviest_weight);
            case BEST_REPS:
                return context.getString(R.string.most_reps);
            case BEST_DISTANCE:
                return context.getString(R.string.furthest_distance);
            case LONGEST_DURATION:
                return context.getString(R.string.longest_duration);
        }

        return "";
    }
}
