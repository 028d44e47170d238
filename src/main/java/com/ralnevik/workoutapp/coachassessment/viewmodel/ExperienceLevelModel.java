/*
 * Shows the experience-level step as one outer item. Its holder creates a vertical list backed by
 * a nested ExperienceLevelController, and bind hands that controller the listener and the
 * next-button handler.
 */
package com.ralnevik.workoutapp.coachassessment.viewmodel;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.ralnevik.workoutapp.R;

import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;

public abstract class ExperienceLevelModel extends EpoxyModelWithHolder<ExperienceLevelModel.Holder> {

  ExperienceLevelController.ExperienceLevelListener listener;

  View.OnClickListener nextClickListener;

  @Override
  public void bind(Holder holder) {
    holder.controller.setListener(listener);
    holder.nextButton.setOnClickListener(nextClickListener);
    // ExperienceLevelController has no setter that requests a build, so bind asks for one
    // explicitly to fill the nested list.
    holder.controller.requestModelBuild();
  }

  static class Holder extends BaseEpoxyHolder {
    @BindView(R.id.experience_level_recycler_view)
    RecyclerView experienceLevelRecyclerView;

    @BindView(R.id.button_next)
    Button nextButton;

    ExperienceLevelController controller;

    @Override
    protected void bindView(View view) {
      super.bindView(view);

      experienceLevelRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
      // One controller is made per holder when its view is bound, and every later bind reuses it.
      controller = new ExperienceLevelController(getContext());
      experienceLevelRecyclerView.setAdapter(controller.getAdapter());
    }
  }
}
