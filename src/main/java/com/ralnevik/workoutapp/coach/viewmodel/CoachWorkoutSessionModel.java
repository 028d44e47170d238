/*
 * Fills a completed workout's summary card: the start shown as a relative date, the duration from
 * start to end, the sets completed, the volume with its unit in the title, and a button that opens
 * the full summary.
 */
package com.ralnevik.workoutapp.coach.viewmodel;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;

import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;
import unnamed.DateFormatter;
import unnamed.DurationFormat;
import unnamed.WorkoutTextFormatter;
import com.airbnb.epoxy.EpoxyModelWithHolder;

public abstract class CoachWorkoutSessionModel
    extends EpoxyModelWithHolder<CoachWorkoutSessionModel.Holder> {
  public static class Holder extends BaseEpoxyHolder {
    @BindView(R.id.date_text_view) TextView dateTextView;
    @BindView(R.id.duration_value_text_view) TextView durationValueTextView;
    @BindView(R.id.sets_completed_value_text_view) TextView setsCompletedValueTextView;
    @BindView(R.id.weight_title_text_view) TextView weightTitleTextView;
    @BindView(R.id.weight_value_text_view) TextView weightValueTextView;
    @BindView(R.id.view_summary_button) Button viewSummaryButton;
  }

  public long startTime;
  public long endTime;
  public int setsCompleted;
  public float volume;
  /**
   * Must be non-null when bound, because its toString is placed into the weight title.
   */
  public MeasurementUnit weightUnit;
  public View.OnClickListener viewSummaryListener;

  @Override
  public void bind(Holder holder) {
    holder.dateTextView.setText(DateFormatter.formatRelativeDate(startTime, holder.getContext()));
    holder.durationValueTextView.setText(DurationFormat.formatDurationBetween(startTime, endTime));
    holder.setsCompletedValueTextView.setText(Integer.toString(setsCompleted));
    holder.weightTitleTextView.setText(
        holder.getContext().getString(R.string.weight_with_unit, weightUnit.toString()));
    holder.weightValueTextView.setText(WorkoutTextFormatter.formatDecimal(volume));

    // The listener is set as given, so a null value removes whatever a previous bind of this
    // holder had set.
    holder.viewSummaryButton.setOnClickListener(viewSummaryListener);
  }
}
