/*
 * Epoxy card with a nested vertical list of current measurements and an edit button. The holder
 * makes one SummaryController per view. bind gives it the list and the listener, rebuilds it, and
 * sends the edit button's taps to that same listener.
 */
package com.ralnevik.workoutapp.body.viewmodel;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;

import java.util.List;

import unnamed.CurrentMeasurementData;

/**
 * Card listing the latest value of each tracked measurement, with a button to choose which are
 * tracked.
 */
public abstract class SummaryModel extends EpoxyModelWithHolder<SummaryModel.Holder> {

  public List<CurrentMeasurementData> currentMeasurementDataList;

  public SummaryController.Listener listener;

  @Override
  public void bind(Holder holder) {
    holder.controller.setCurrentMeasurementDataList(currentMeasurementDataList);
    holder.controller.setListener(listener);
    // The rebuild comes after both setters because buildModels walks the list and captures the
    // listener in each row's click handler.
    holder.controller.requestModelBuild();
    // The lambda reads the listener field when the button is tapped, so it reaches whichever
    // listener the model holds at that moment.
    holder.editMeasurementsButton.setOnClickListener(view -> listener.onEditMeasurementsClicked());
  }

  public static class Holder extends BaseEpoxyHolder {

    public SummaryController controller;
    public View editMeasurementsButton;

    @Override
    protected void bindView(View itemView) {
      super.bindView(itemView);
      RecyclerView recyclerView = itemView.findViewById(R.id.summary_recycler_view);
      // LinearLayoutManager is vertical by default, so the rows stack inside the card.
      recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
      controller = new SummaryController();
      recyclerView.setAdapter(controller.getAdapter());
      editMeasurementsButton = itemView.findViewById(R.id.edit_measurements_button);
    }
  }
}
