/*
 * Epoxy model for one legend row: a swatch filled with the given colour resource, the muscle's
 * display label, and a set count written with plural rules.
 */
package com.ralnevik.workoutapp.statistics.viewmodel;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.domain.model.Muscle;

import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import unnamed.WorkoutTextFormatter;

public abstract class MuscleLegendModel extends EpoxyModelWithHolder<MuscleLegendModel.Holder> {

	/**
	 * A colour resource id, resolved to an actual colour at bind time.
	 */
	public int colorRes;

	public Muscle muscle;

	public int setCount;

	@Override
	public void bind(Holder holder) {
		holder.colorView.setBackgroundColor(holder.getContext().getResources().getColor(colorRes));
		holder.muscleTextView.setText(WorkoutTextFormatter.muscleLabel(holder.getContext(), muscle));
		// setCount is passed twice: once to choose the plural quantity and once as the number
		// written into the chosen string.
		holder.setsTextView.setText(holder.getContext().getResources().getQuantityString(R.plurals.number_of_sets, setCount, setCount));
	}

	public static class Holder extends BaseEpoxyHolder {

		@BindView(R.id.color_view)
		View colorView;

		@BindView(R.id.muscle_text_view)
		TextView muscleTextView;

		@BindView(R.id.sets_text_view)
		TextView setsTextView;

	}

}
