/*
 * List model for the summary's header card. It holds one WorkoutSummary and writes its four values
 * into the views that ViewHolder finds once per inflation. create inflates the same layout whose
 * id getViewType returns, so the view type identifies which factory to use.
 */
package com.ralnevik.workoutapp.workoutsessionsummary.viewmodel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.helper.viewmodel.ViewModel;

import unnamed.WorkoutSummary;
import unnamed.WorkoutTextFormatter;

/**
 * The session's totals in its summary: duration, completed sets and volume in the weight unit.
 */
public class HeaderViewModel extends ViewModel<HeaderViewModel.ViewHolder> {

    public final WorkoutSummary workoutSummary;

    public HeaderViewModel(WorkoutSummary workoutSummary) {
        this.workoutSummary = workoutSummary;
    }

    public static ViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workout_session_summary_header, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getViewType() {
        return R.layout.item_workout_session_summary_header;
    }

    @Override
    public void bind(ViewHolder holder) {
        holder.durationValueTextView.setText(workoutSummary.getDuration());
        // The set count is an int and goes through Integer.toString, because setText(int) would
        // treat it as a string resource id.
        holder.setsCompletedValueTextView.setText(Integer.toString(workoutSummary.getSetsCompleted()));
        // The title is built from a format string with the unit's toString, so the label follows
        // the summary's measurement unit.
        holder.volumeTitleTextView.setText(holder.itemView.getContext().getString(R.string.volume_with_unit, workoutSummary.getMeasurementUnit().toString()));
        // The number is formatted by WorkoutTextFormatter.formatDecimal, separately from the title
        // that carries the unit.
        holder.volumeValueTextView.setText(WorkoutTextFormatter.formatDecimal(workoutSummary.getVolume()));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView durationValueTextView;
        final TextView setsCompletedValueTextView;
        final TextView volumeTitleTextView;
        final TextView volumeValueTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            durationValueTextView = itemView.findViewById(R.id.duration_value_text_view);
            setsCompletedValueTextView = itemView.findViewById(R.id.sets_completed_value_text_view);
            volumeTitleTextView = itemView.findViewById(R.id.volume_title_text_view);
            volumeValueTextView = itemView.findViewById(R.id.volume_value_text_view);
        }
    }
}
