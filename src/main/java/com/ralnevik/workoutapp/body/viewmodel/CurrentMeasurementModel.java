/*
 * An Epoxy row model that reads the latest and previous logs from its CurrentMeasurementData on
 * each bind. It fills four text views: name, value, date and signed change. The holder looks the
 * views up once, and bind rewrites all of them, so a recycled row never shows old text.
 */
package com.ralnevik.workoutapp.body.viewmodel;

import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.MeasurementLog;
import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;

import unnamed.CurrentMeasurementData;
import unnamed.DateFormatter;
import unnamed.MeasurementFormatter;
import unnamed.WorkoutTextFormatter;

/**
 * A measurement's latest value with its date and its change since the log before; tapping it
 * enters a new value.
 */
public abstract class CurrentMeasurementModel extends EpoxyModelWithHolder<CurrentMeasurementModel.Holder> {

  public CurrentMeasurementData currentMeasurementData;

  public View.OnClickListener clickListener;

  @Override
  public void bind(Holder holder) {
    MeasurementLog latest = currentMeasurementData.getLatestLog();
    MeasurementLog previous = currentMeasurementData.getPreviousLog();
    holder.nameTextView.setText(WorkoutTextFormatter.measurementLabel(holder.getContext(), currentMeasurementData.getMeasurement()));
    // Without a latest log, the value shows the no_value string and the date is left blank.
    holder.valueTextView.setText(latest != null
        ? WorkoutTextFormatter.measurementLogValue(latest) : holder.getContext().getString(R.string.no_value));
    holder.dateTextView.setText(latest != null ? DateFormatter.formatDate(latest.getDate()) : "");
    if (latest != null && previous != null) {
      // The sign is written by hand and the size of the change is formatted in the latest log's
      // unit. For example, latest 80.5 and previous 81.0 give -0.5, shown as "-" followed by the
      // formatted 0.5. Equal values show no sign.
      float change = latest.getValue() - previous.getValue();
      holder.changeTextView.setText((change > 0 ? "+" : change < 0 ? "-" : "")
          + MeasurementFormatter.formatMeasurement(Math.abs(change), latest.getMeasurementUnit(), 1));
    } else {
      // With fewer than two logs there is no change to show, and clearing the text keeps a
      // recycled row from showing an old change.
      holder.changeTextView.setText("");
    }
    // The whole row is the tap target.
    holder.getItemView().setOnClickListener(clickListener);
  }

  public static class Holder extends BaseEpoxyHolder {
    public TextView nameTextView;
    public TextView valueTextView;
    public TextView dateTextView;
    public TextView changeTextView;

    @Override
    protected void bindView(View itemView) {
      super.bindView(itemView);
      nameTextView = itemView.findViewById(R.id.name_text_view);
      valueTextView = itemView.findViewById(R.id.value_text_view);
      dateTextView = itemView.findViewById(R.id.date_text_view);
      changeTextView = itemView.findViewById(R.id.change_text_view);
    }
  }
}
