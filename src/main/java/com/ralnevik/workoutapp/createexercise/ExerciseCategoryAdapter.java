/*
 * Lists exercise categories in a spinner by turning each one into its localized label.
 */
package com.ralnevik.workoutapp.createexercise;

import android.content.Context;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.domain.model.ExerciseCategory;
import com.ralnevik.workoutapp.helper.SpinnerAdapter;

public class ExerciseCategoryAdapter extends SpinnerAdapter<ExerciseCategory> {

    public ExerciseCategoryAdapter(final Context context, final int layout,
                                   final int textViewId, final ExerciseCategory[] categories) {
        super(context, layout, textViewId, categories);
    }

    @Override
    protected String convertObjectToString(Context context, ExerciseCategory category) {
        // Each of the four named categories maps to a string resource, and any other value yields
        // null, so a category without a case here has no label.
        switch (category) {
            case WEIGHT_AND_REPS:
                return context.getString(R.string.weight_and_reps);
            case REPS:
                return context.getString(R.string.reps);
            case DISTANCE_AND_TIME:
                return context.getString(R.string.distance_and_time);
            case TIME:
                return context.getString(R.string.time);
            default:
                return null;
        }
    }
}
