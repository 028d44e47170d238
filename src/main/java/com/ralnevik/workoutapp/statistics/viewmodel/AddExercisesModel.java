/*
 * Epoxy model for a single button row: the holder gets its button through view binding, and each
 * bind hands the button the model's current click listener, so a null listener removes the one set
 * earlier.
 */
package com.ralnevik.workoutapp.statistics.viewmodel;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.ralnevik.workoutapp.R;

import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

public abstract class AddExercisesModel extends EpoxyModelWithHolder<AddExercisesModel.Holder> {

	public View.OnClickListener clickListener;

	@Override
	public void bind(AddExercisesModel.Holder holder) {
		holder.addExercisesButton.setOnClickListener(clickListener);
	}

	public static class Holder extends BaseEpoxyHolder {
		@BindView(R.id.add_exercises_button)
		Button addExercisesButton;
	}

}
