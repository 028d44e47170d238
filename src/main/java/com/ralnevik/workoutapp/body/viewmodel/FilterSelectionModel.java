/*
 * Epoxy row that hosts a nested horizontal RecyclerView of period chips. Each holder creates one
 * FilterSelectionController for its view, and every bind gives that controller the model's filter
 * and listener before asking it to rebuild.
 */
package com.ralnevik.workoutapp.body.viewmodel;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.data.model.Filter;
import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;

/**
 * Row of period chips (30 or 90 days) over the body page.
 */
public abstract class FilterSelectionModel extends EpoxyModelWithHolder<FilterSelectionModel.Holder> {

  public Filter filter;

  public FilterSelectionController.Listener listener;

  @Override
  public void bind(Holder holder) {
    holder.controller.setFilter(filter);
    holder.controller.setListener(listener);
    // The rebuild comes after both setters because buildModels reads the filter to pick the
    // checked chip and captures the listener in each chip's click handler.
    holder.controller.requestModelBuild();
  }

  public static class Holder extends BaseEpoxyHolder {

    public FilterSelectionController controller;

    @Override
    protected void bindView(View itemView) {
      super.bindView(itemView);
      RecyclerView recyclerView = itemView.findViewById(R.id.filter_selection_recycler_view);
      recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
      // A recycled row keeps this controller and its adapter, and bind only refreshes their state.
      controller = new FilterSelectionController(getContext());
      recyclerView.setAdapter(controller.getAdapter());
    }
  }
}
