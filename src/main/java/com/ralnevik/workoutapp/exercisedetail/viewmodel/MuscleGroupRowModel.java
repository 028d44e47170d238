/*
 * Describes one muscle row in an Epoxy list: bind writes the muscle's icon into the holder's image
 * view and its formatted label into the text view, after view binding has filled both fields.
 */
package com.ralnevik.workoutapp.exercisedetail.viewmodel;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.domain.model.Muscle;

import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;
import unnamed.EquipmentMuscleIcons;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import unnamed.WorkoutTextFormatter;

public abstract class MuscleGroupRowModel extends EpoxyModelWithHolder<MuscleGroupRowModel.Holder> {

    /**
     * Read on every bind, so it must be set before the model is bound; equality and hashing in the
     * concrete model also depend on it.
     */
    public Muscle muscle;

    @Override
    public void bind(Holder holder) {
        holder.muscleImageView.setImageResource(EquipmentMuscleIcons.getMuscleIcon(muscle));
        holder.muscleTextView.setText(WorkoutTextFormatter.muscleLabel(holder.getContext(), muscle));
    }

    public static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.muscle_image_view)
        ImageView muscleImageView;

        @BindView(R.id.muscle_text_view)
        TextView muscleTextView;
    }
}
