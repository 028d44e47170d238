/*
 * A list item that hosts a nested RecyclerView driven by its own FitnessGoalController. The holder
 * creates that controller and attaches its adapter once, when its views are bound. Each model bind
 * then hands the current listener to the controller and requests a rebuild of the inner list.
 */
package com.ralnevik.workoutapp.coachassessment.viewmodel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.ralnevik.workoutapp.R;

import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;

@EpoxyModelClass(layout = R.layout.coachassessment_model_fitness_goal)
public abstract class FitnessGoalModel extends EpoxyModelWithHolder<FitnessGoalModel.Holder> {

  /**
   * Excluded from the hash, so a new listener alone does not make Epoxy treat the model as
   * changed.
   */
  @EpoxyAttribute(hash = false)
  FitnessGoalController.FitnessGoalListener listener;

  static class Holder extends BaseEpoxyHolder {
    @BindView(R.id.fitness_goal_recycler_view)
    RecyclerView fitnessGoalRecyclerView;

    FitnessGoalController controller;

    @Override
    protected void bindView(@NonNull View itemView) {
      super.bindView(itemView);

      fitnessGoalRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
      // One controller per holder, so a recycled holder keeps reusing the controller and adapter
      // it created.
      controller = new FitnessGoalController(getContext());
      fitnessGoalRecyclerView.setAdapter(controller.getAdapter());
    }
  }

  @Override
  public void bind(@NonNull Holder holder) {
    holder.controller.setListener(listener);
    holder.controller.requestModelBuild();
  }
}
