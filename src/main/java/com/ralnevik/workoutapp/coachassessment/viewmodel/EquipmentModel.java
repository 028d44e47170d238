/*
 * Hosts the equipment grid as one item of an outer Epoxy list. Its holder builds a three-column
 * grid with a nested EquipmentController once per view. On every bind, the model pushes the
 * listener, the current selection and the next-button handler into that controller.
 */
package com.ralnevik.workoutapp.coachassessment.viewmodel;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.data.model.EquipmentOption;

import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;
import unnamed.SpacingItemDecoration;

import java.util.List;

public abstract class EquipmentModel extends EpoxyModelWithHolder<EquipmentModel.Holder> {

  EquipmentController.EquipmentListener equipmentListener;

  List<EquipmentOption> selectedEquipmentOptions;

  View.OnClickListener nextClickListener;

  @Override
  public void bind(Holder holder) {
    holder.controller.setListener(equipmentListener);
    // This call also requests the nested rebuild, so the tiles' selected states follow this
    // model's list after each bind.
    holder.controller.setSelectedEquipmentOptions(selectedEquipmentOptions);
    holder.nextButton.setOnClickListener(nextClickListener);
  }

  static class Holder extends BaseEpoxyHolder {
    @BindView(R.id.equipment_recycler_view)
    RecyclerView equipmentRecyclerView;

    @BindView(R.id.button_next)
    Button nextButton;

    EquipmentController controller;

    /**
     * Must match the span count given to the controller so that the headline's full-row override
     * covers all three columns.
     */
    private final int spanCount = 3;

    @Override
    protected void bindView(View view) {
      super.bindView(view);

      GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
      equipmentRecyclerView.setLayoutManager(layoutManager);

      int spacingInPixels = getContext().getResources().getDimensionPixelSize(2131165409);
      equipmentRecyclerView.addItemDecoration(new SpacingItemDecoration(spacingInPixels));

      controller = new EquipmentController(getContext());
      controller.setSpanCount(spanCount);
      // The lookup lets per-model span sizes, such as the headline's full-row override, take
      // effect; without it the grid gives every item one span.
      layoutManager.setSpanSizeLookup(controller.getSpanSizeLookup());
      equipmentRecyclerView.setAdapter(controller.getAdapter());
    }
  }
}
