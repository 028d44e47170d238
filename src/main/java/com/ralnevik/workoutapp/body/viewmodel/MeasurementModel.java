/*
 * Epoxy card that shows one measurement's label and goal and hands its two buttons the click
 * listeners set on the model. The holder looks up its four views once per view, and bind refills
 * them from measurementData every time.
 */
package com.ralnevik.workoutapp.body.viewmodel;

import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.domain.model.MeasurementData;
import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;

import unnamed.MeasurementFormatter;
import unnamed.MeasurementMapper;
import unnamed.WorkoutTextFormatter;

/**
 * Card of one tracked measurement: its name and goal, with buttons to set the goal and to open its
 * log history.
 */
public abstract class MeasurementModel extends EpoxyModelWithHolder<MeasurementModel.Holder> {

  public MeasurementData measurementData;

  public View.OnClickListener setGoalClickListener;

  public View.OnClickListener viewHistoryClickListener;

  @Override
  public void bind(Holder holder) {
    // The label comes from mapping the data to a measurement and formatting that, not from a
    // stored name.
    holder.nameTextView.setText(WorkoutTextFormatter.measurementLabel(holder.getContext(),
        MeasurementMapper.toMeasurement(measurementData)));
    // Only the goal value is checked for null, and a null value shows the no-goal text. Otherwise
    // the value and its unit are formatted and placed into the goal_value string.
    holder.goalTextView.setText(measurementData.getGoalValue() != null
        ? holder.getContext().getString(R.string.goal_value,
            MeasurementFormatter.formatMeasurement(measurementData.getGoalValue(), measurementData.getGoalUnit(), 1))
        : holder.getContext().getString(R.string.no_goal));
    // Listeners are set on every bind, so a recycled card never keeps another card's handlers. A
    // null listener leaves the button with no click handler.
    holder.setGoalButton.setOnClickListener(setGoalClickListener);
    holder.viewHistoryButton.setOnClickListener(viewHistoryClickListener);
  }

  public static class Holder extends BaseEpoxyHolder {
    public TextView nameTextView;
    public TextView goalTextView;
    public View setGoalButton;
    public View viewHistoryButton;

    @Override
    protected void bindView(View itemView) {
      super.bindView(itemView);
      nameTextView = itemView.findViewById(R.id.name_text_view);
      goalTextView = itemView.findViewById(R.id.goal_text_view);
      setGoalButton = itemView.findViewById(R.id.set_goal_button);
      viewHistoryButton = itemView.findViewById(R.id.view_history_button);
    }
  }
}
