/*
 * Binds exerciseSummaryRecyclerView from the inflated view by its id, failing when it is missing
 * or of another type.
 */
package com.ralnevik.workoutapp.exercisesummary;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class ExerciseSummaryFragment_ViewBinding implements Unbinder {

	public ExerciseSummaryFragment target;

	public ExerciseSummaryFragment_ViewBinding(ExerciseSummaryFragment target, View source) {
		this.target = target;

		target.exerciseSummaryRecyclerView = Utils.findRequiredViewAsType(
				source,
				R.id.exercise_summary_recycler_view,
				"field 'exerciseSummaryRecyclerView'",
				RecyclerView.class
		);
	}

	@Override
	public void unbind() {
		// Drops only the reference to the fragment; the bound RecyclerView field is left as it is.
		target = null;
	}

}
