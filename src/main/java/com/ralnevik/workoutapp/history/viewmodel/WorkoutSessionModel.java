/*
 * Draws one session row in the history timeline. bind picks a pair of timeline images from the row
 * position, shows the formatted start date, the session name and the notes, and makes the whole
 * row respond to the click listener. The public fields are filled before binding. The holder's
 * views are supplied by WorkoutSessionModel$Holder_ViewBinding.
 */
package com.ralnevik.workoutapp.history.viewmodel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ralnevik.workoutapp.R;

import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;
import unnamed.DateFormatter;
import com.airbnb.epoxy.EpoxyModelWithHolder;

public abstract class WorkoutSessionModel extends EpoxyModelWithHolder<WorkoutSessionModel.Holder> {
    /**
     * Only this value modulo 4 matters for drawing. It selects which pair of timeline images the
     * row uses.
     */
    public int position;

    public long startDate;

    public String workoutSessionName;

    public String notes;

    public View.OnClickListener workoutSessionClickListener;

    @Override
    public void bind(Holder holder) {
        // The styles cycle every four rows. For example, position 6 gives 6 % 4 = 2, which selects
        // circle_3 and line_3.
        if (position % 4 == 0) {
            holder.timelineCircleImageView.setImageResource(R.drawable.timeline_circle_1);
            holder.timelineLineImageView.setImageResource(R.drawable.timeline_line_1);
        } else if (position % 4 == 1) {
            holder.timelineCircleImageView.setImageResource(R.drawable.timeline_circle_2);
            holder.timelineLineImageView.setImageResource(R.drawable.timeline_line_2);
        } else if (position % 4 == 2) {
            holder.timelineCircleImageView.setImageResource(R.drawable.timeline_circle_3);
            holder.timelineLineImageView.setImageResource(R.drawable.timeline_line_3);
        } else if (position % 4 == 3) {
            // Position 3 pairs the second circle image with the fourth line image.
            holder.timelineCircleImageView.setImageResource(R.drawable.timeline_circle_2);
            holder.timelineLineImageView.setImageResource(R.drawable.timeline_line_4);
        }

        // startDate is passed to DateFormatter.formatDate along with the holder's context, and the
        // result becomes the date text.
        holder.startDateTextView.setText(DateFormatter.formatDate(startDate, holder.getContext()));
        holder.workoutSessionNameTextView.setText(workoutSessionName);
        // A null name or notes value is passed straight to setText, the same as a non-null one.
        holder.notesTextView.setText(notes);
        // The listener goes on the row's item view, so a tap anywhere on the row reaches it. It is
        // reset on each bind, so a reused row never keeps an earlier session's listener.
        holder.getItemView().setOnClickListener(workoutSessionClickListener);
    }

    public static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.timeline_circle_image_view)
        ImageView timelineCircleImageView;

        @BindView(R.id.timeline_line_image_view)
        ImageView timelineLineImageView;

        @BindView(R.id.start_date_text_view)
        TextView startDateTextView;

        @BindView(R.id.workout_session_name_text_view)
        TextView workoutSessionNameTextView;

        @BindView(R.id.notes_text_view)
        TextView notesTextView;
    }
}
