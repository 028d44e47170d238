/*
 * Epoxy model for a horizontal row of interval chips. The holder creates a nested controller once,
 * when its view is bound. Each model bind copies the model's interval list, selection and listener
 * into that controller and asks it to rebuild, so the chips follow the current model.
 */
package com.ralnevik.workoutapp.statistics.viewmodel;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralnevik.workoutapp.R;

import java.util.List;

import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;
import unnamed.DateInterval;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import unnamed.SpacingItemDecoration;

public abstract class DateIntervalSelectionModel extends EpoxyModelWithHolder<DateIntervalSelectionModel.Holder> {

	public List<DateInterval> dateIntervals;

	public DateInterval dateInterval;

	public DateIntervalSelectionController.DateIntervalListener listener;

	@Override
	public void bind(Holder holder) {
		holder.controller.setDateInterval(dateInterval);
		holder.controller.setDateIntervals(dateIntervals);
		holder.controller.setListener(listener);
		// Comes after the three setters because the build reads the values they store.
		holder.controller.requestModelBuild();
	}

	public static class Holder extends BaseEpoxyHolder {

		@BindView(R.id.date_interval_selection_recycler_view)
		RecyclerView dateIntervalSelectionRecyclerView;

		public DateIntervalSelectionController controller;

		@Override
		public void bindView(View view) {
			// Kept before the setup below, which uses the annotated RecyclerView.
			super.bindView(view);
			dateIntervalSelectionRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
			dateIntervalSelectionRecyclerView.addItemDecoration(new SpacingItemDecoration((int) getContext().getResources().getDimension(R.dimen.list_item_spacing_extra_small), 0));

			// There is one controller per holder, and its adapter stays attached, so later binds
			// only push new data into it.
			controller = new DateIntervalSelectionController(getContext());
			dateIntervalSelectionRecyclerView.setAdapter(controller.getAdapter());
		}

	}

}
