/*
 * List model for the summary's date card. bind shows the day the session started and a time range
 * from its start to its end, both formatted by DateFormatter. create and getViewType use the same
 * layout id.
 */
package com.ralnevik.workoutapp.workoutsessionsummary.viewmodel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSession;
import com.ralnevik.workoutapp.helper.viewmodel.ViewModel;

import unnamed.DateFormatter;

/**
 * When the session took place: its date, and its start and end time.
 */
public class WorkoutSessionViewModel extends ViewModel<WorkoutSessionViewModel.ViewHolder> {

    public final WorkoutSession workoutSession;

    public WorkoutSessionViewModel(WorkoutSession workoutSession) {
        this.workoutSession = workoutSession;
    }

    public static ViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workout_session_summary_session, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getViewType() {
        return R.layout.item_workout_session_summary_session;
    }

    @Override
    public void bind(ViewHolder holder) {
        Context context = holder.itemView.getContext();
        // The date line uses only the start, so a session that runs past midnight is shown under
        // the day it began.
        holder.dateTextView.setText(DateFormatter.formatDate(workoutSession.getStartDate()));
        // The two times are formatted with the context, unlike the date, and fill the
        // duration_range format string in start, end order.
        holder.timeTextView.setText(context.getString(R.string.duration_range,
                DateFormatter.formatTime(workoutSession.getStartDate(), context),
                DateFormatter.formatTime(workoutSession.getEndDate(), context)));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView dateTextView;
        final TextView timeTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            dateTextView = itemView.findViewById(R.id.date_text_view);
            timeTextView = itemView.findViewById(R.id.time_text_view);
        }
    }
}
