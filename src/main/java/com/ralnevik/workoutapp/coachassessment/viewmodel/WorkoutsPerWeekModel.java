/*
 * An outer list item that hosts a nested RecyclerView driven by its own WorkoutsPerWeekController.
 * The holder creates that controller and attaches its adapter once, when the view is bound. Each
 * bind passes the model's listener to the controller and then requests a model build.
 */
package com.ralnevik.workoutapp.coachassessment.viewmodel;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.ralnevik.workoutapp.R;

import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;

public abstract class WorkoutsPerWeekModel extends EpoxyModelWithHolder<WorkoutsPerWeekModel.Holder> {

  WorkoutsPerWeekController.WorkoutsPerWeekListener listener;

  @Override
  public void bind(Holder holder) {
    holder.controller.setListener(listener);
    holder.controller.requestModelBuild();
  }

  static class Holder extends BaseEpoxyHolder {

    @BindView(R.id.workoutsPerWeekRecyclerView)
    RecyclerView workoutsPerWeekRecyclerView;

    WorkoutsPerWeekController controller;

    @Override
    protected void bindView(View view) {
      // The super call comes first because the lines after it use the bound RecyclerView field.
      super.bindView(view);

      workoutsPerWeekRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

      controller = new WorkoutsPerWeekController(getContext());
      workoutsPerWeekRecyclerView.setAdapter(controller.getAdapter());
    }

  }

}
