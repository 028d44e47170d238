/*
 * Describes one workout card in the schedule detail carousel. Bind writes a formatted day label,
 * the workout name and an exercise count into the holder's text views, and puts the click listener
 * on the whole card.
 */
package com.ralnevik.workoutapp.scheduledetail.viewmodel;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.ralnevik.workoutapp.R;

import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;

@EpoxyModelClass(layout = R.layout.model_schedule_workout)
public abstract class WorkoutModel extends EpoxyModelWithHolder<WorkoutModel.Holder> {

    @EpoxyAttribute
    int day;

    @EpoxyAttribute
    String workoutName;

    @EpoxyAttribute
    int numberOfExercises;

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener clickListener;

    @Override
    public void bind(Holder holder) {
        // The day number is the format argument of a string resource, so the resource supplies the
        // wording around it.
        holder.dayTextView.setText(holder.getContext().getString(2131886966, day));
        holder.workoutNameTextView.setText(workoutName);

        // The count both selects the plural form and fills it in; for example, 4 picks the form
        // for 4 and shows 4.
        holder.numberOfExercisesTextView.setText(holder.getContext().getResources()
                .getQuantityString(2131755012, numberOfExercises, numberOfExercises));

        holder.getItemView().setOnClickListener(clickListener);
    }

    static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.day_text_view)
        TextView dayTextView;

        @BindView(R.id.workout_name_text_view)
        TextView workoutNameTextView;

        @BindView(R.id.number_of_exercises_text_view)
        TextView numberOfExercisesTextView;
    }
}
