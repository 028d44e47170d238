/*
 * Describes one workout row in an Epoxy list. Bind writes the model's attributes into the holder's
 * three text views and puts the click listener on the whole row view.
 */
package com.ralnevik.workoutapp.home.viewmodel;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.ralnevik.workoutapp.R;

import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;

@EpoxyModelClass(layout = R.layout.model_workout)
public abstract class WorkoutModel extends EpoxyModelWithHolder<WorkoutModel.Holder> {
    @EpoxyAttribute
    int position;

    @EpoxyAttribute
    String name;

    @EpoxyAttribute
    int numberOfExercises;

    /**
     * DoNotHash keeps the listener out of the model's equality and hash, so a new listener
     * instance alone does not count as a changed row.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener clickListener;

    @Override
    public void bind(Holder holder) {
        // The int is turned into text first, because setText with a bare int would be read as a
        // string resource id.
        holder.positionTextView.setText(String.valueOf(position));
        holder.nameTextView.setText(name);
        holder.numberOfExercisesTextView.setText(holder.getContext().getResources()
                .getQuantityString(2131755012, numberOfExercises, numberOfExercises));

        holder.getItemView().setOnClickListener(clickListener);
    }

    static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.position_text_view)
        TextView positionTextView;

        @BindView(R.id.name_text_view)
        TextView nameTextView;

        @BindView(R.id.number_of_exercises_text_view)
        TextView numberOfExercisesTextView;
    }
}
