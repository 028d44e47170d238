/*
 * An outer list item that hosts a nested RecyclerView driven by its own WorkoutDurationController.
 * The holder creates that controller and attaches its adapter once, when the view is bound. bind
 * then hands the model's listener to the controller and asks it to rebuild its models.
 */
package com.ralnevik.workoutapp.coachassessment.viewmodel;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.ralnevik.workoutapp.R;

import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;

public abstract class WorkoutDurationModel extends EpoxyModelWithHolder<WorkoutDurationModel.Holder> {

  WorkoutDurationController.WorkoutDurationListener listener;

  @Override
  public void bind(Holder holder) {
    holder.controller.setListener(listener);
    holder.controller.requestModelBuild();
  }

  static class Holder extends BaseEpoxyHolder {

    @BindView(R.id.workoutDurationRecyclerView)
    RecyclerView workoutDurationRecyclerView;

    WorkoutDurationController controller;

    @Override
    protected void bindView(View view) {
      super.bindView(view);

      // The super call comes first because the lines after it use the bound RecyclerView field.
      workoutDurationRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

      controller = new WorkoutDurationController(getContext());
      workoutDurationRecyclerView.setAdapter(controller.getAdapter());
    }

  }

}
