/*
 * A list item holding a next button and a nested RecyclerView, driven by a
 * MuscleImportanceController that the holder creates once. Each bind passes the model's listener
 * and muscle-to-level map to that controller, which rebuilds the inner list. It also attaches the
 * click listener to the button.
 */
package com.ralnevik.workoutapp.coachassessment.viewmodel;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.domain.model.Muscle;
import com.ralnevik.workoutapp.common.domain.model.MuscleImportanceLevel;

import java.util.Map;

import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;

@EpoxyModelClass(layout = R.layout.coachassessment_model_muscle_importance)
public abstract class MuscleImportanceModel extends EpoxyModelWithHolder<MuscleImportanceModel.Holder> {

  @EpoxyAttribute(hash = false)
  MuscleImportanceController.MuscleImportanceListener listener;

  @EpoxyAttribute(hash = false)
  View.OnClickListener nextClickListener;

  /**
   * Not hashed, so changing the map alone does not mark this model as changed. The inner list is
   * refreshed only when bind runs.
   */
  @EpoxyAttribute(hash = false)
  Map<Muscle, MuscleImportanceLevel> muscleImportanceMap;

  static class Holder extends BaseEpoxyHolder {
    @BindView(R.id.muscle_importance_recycler_view)
    RecyclerView muscleImportanceRecyclerView;

    @BindView(R.id.next_button)
    Button nextButton;

    MuscleImportanceController controller;

    @Override
    protected void bindView(@NonNull View itemView) {
      super.bindView(itemView);

      muscleImportanceRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
      // Created once per holder in bindView; bind reuses it for whatever model the holder
      // currently shows.
      controller = new MuscleImportanceController(getContext());
      muscleImportanceRecyclerView.setAdapter(controller.getAdapter());
    }
  }

  @Override
  public void bind(@NonNull Holder holder) {
    // The listener is set first so it is in place when setting the map requests the inner rebuild.
    holder.controller.setListener(this.listener);
    holder.controller.setMuscleImportanceMap(this.muscleImportanceMap);
    holder.nextButton.setOnClickListener(nextClickListener);
  }
}
