/*
 * Epoxy model for a muscle grid tile. bind sets the muscle's icon, resizes the image when an
 * ImageSize is given, writes the label and shows an outline while the tile is selected. The
 * holder's views come from ButterKnife bindings.
 */
package com.ralnevik.workoutapp.coachassessmentdetail.viewmodel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.domain.model.Muscle;
import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;

import unnamed.EquipmentMuscleIcons;
import unnamed.WorkoutTextFormatter;

/**
 * Grid tile for one muscle: its icon at the given size and its name, outlined while selected.
 */
public abstract class MuscleGroupModel extends EpoxyModelWithHolder<MuscleGroupModel.Holder> {

    /**
     * XLARGE is the only size. A null size keeps the image size from the layout.
     */
    public enum ImageSize {
        XLARGE(R.dimen.muscle_image_size_xlarge);

        private final int dimenRes;

        ImageSize(int dimenRes) {
            this.dimenRes = dimenRes;
        }

        public int getDimenRes() {
            return dimenRes;
        }
    }

    public Muscle muscle;
    public ImageSize muscleImageViewSize;
    public boolean selected;
    public View.OnClickListener clickListener;

    @Override
    public void bind(Holder holder) {
        holder.muscleImageView.setImageResource(EquipmentMuscleIcons.getMuscleIcon(muscle));
        if (muscleImageViewSize != null) {
            // The dimension resource is converted to whole pixels for the current screen density
            // and used as both width and height.
            int size = holder.getContext().getResources().getDimensionPixelSize(muscleImageViewSize.getDimenRes());
            ViewGroup.LayoutParams layoutParams = holder.muscleImageView.getLayoutParams();
            layoutParams.width = size;
            layoutParams.height = size;
            // Passing the layout params back through setLayoutParams makes the view lay out again
            // at the new size.
            holder.muscleImageView.setLayoutParams(layoutParams);
        }
        holder.muscleTextView.setText(WorkoutTextFormatter.muscleLabel(holder.getContext(), muscle));
        // Background resource 0 clears the background, so a recycled tile that was selected loses
        // its outline.
        holder.getItemView().setBackgroundResource(selected ? R.drawable.background_color_accent_stroke : 0);
        holder.getItemView().setOnClickListener(clickListener);
    }

    public static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.muscle_image_view)
        ImageView muscleImageView;

        @BindView(R.id.muscle_text_view)
        TextView muscleTextView;
    }
}
