/*
 * Epoxy model for the header of one exercise in a workout session. The caller sets the public
 * fields, and bind copies them into the holder's views. It shows the exercise image, name and rest
 * time, attaches five click listeners, and adds a red dot to the notes button when notes exist.
 * The holder's fields are filled by the matching ViewBinding class, so bind expects all seven
 * views to be present.
 */
package com.ralnevik.workoutapp.workoutsessionexercise.viewmodel;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.customviews.ExerciseImageView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;

public abstract class WorkoutSessionExerciseHeaderModel extends EpoxyModelWithHolder<WorkoutSessionExerciseHeaderModel.Holder> {

    public String exerciseName;
    public String restTime;
    public String thumbnailUrl;
    public String standardResolutionUrl;
    public boolean isCustomExercise;
    /**
     * When false, the notes button label gets a red dot prefix. When true, it shows the plain
     * label.
     */
    public boolean notesEmpty;
    public View.OnClickListener imageClickListener;
    public View.OnClickListener exerciseNameClickListener;
    public View.OnClickListener historyClickListener;
    public View.OnClickListener notesClickListener;
    public View.OnClickListener statisticsClickListener;

    /**
     * bind writes every view's state on every call, including listeners that may be null (null
     * clears a previous listener). A recycled holder therefore keeps nothing from the model it
     * showed before.
     */
    @Override
    public void bind(Holder holder) {
        holder.exerciseImageView
                .setImageUrls(exerciseName, thumbnailUrl, standardResolutionUrl, isCustomExercise);
        holder.exerciseNameLayout.setOnClickListener(exerciseNameClickListener);

        holder.exerciseNameTextView.setText(exerciseName);
        holder.restTimeTextView.setText(restTime);

        holder.exerciseImageView.setOnClickListener(imageClickListener);

        holder.exerciseHistoryButton.setOnClickListener(historyClickListener);
        holder.exerciseNotesButton.setOnClickListener(notesClickListener);
        holder.exerciseStatisticsButton.setOnClickListener(statisticsClickListener);

        // Both branches set the label. Without the plain branch, a holder reused from a model that
        // had notes would keep its dot.
        if (notesEmpty) {
            holder.exerciseNotesButton.setText(R.string.notes);
        } else {
            // Prefix the label with a red dot
            Spannable spannable = new SpannableString("\u25CF " + holder.getContext().getString(R.string.notes));
            // The span runs from index 0 to 1, which covers only the dot, so for a label L the
            // button shows "● L" with just the dot in red. EXCLUSIVE_EXCLUSIVE keeps text inserted
            // at either edge from taking the colour.
            spannable.setSpan(
                    new ForegroundColorSpan(holder.getContext().getResources().getColor(R.color.red)),
                    0,
                    1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );

            holder.exerciseNotesButton.setText(spannable);
        }
    }

    /**
     * The fields are not private, so the binding class in the same package can assign and clear
     * them.
     */
    public static class Holder extends BaseEpoxyHolder {

        @BindView(R.id.exercise_image_view) ExerciseImageView exerciseImageView;

        @BindView(R.id.exercise_name_layout) LinearLayout exerciseNameLayout;
        @BindView(R.id.exercise_name_text_view) TextView exerciseNameTextView;
        @BindView(R.id.rest_time_text_view) TextView restTimeTextView;

        @BindView(R.id.exercise_history_button) Button exerciseHistoryButton;
        @BindView(R.id.exercise_notes_button) Button exerciseNotesButton;
        @BindView(R.id.exercise_statistics_button) Button exerciseStatisticsButton;

    }
}
