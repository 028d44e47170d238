/*
 * Shows a count of sets per muscle as a vertical stack of rows inside one Epoxy item. On each bind
 * it empties the holder's container and inflates one row for every map entry. Each row gets an
 * icon sized from muscleImageViewSize, a label and a set count whose plural form follows the
 * count. Holder finds the container once, and bind rebuilds the rows from the two public fields,
 * which must be set before binding.
 */
package com.ralnevik.workoutapp.coachassessmentdetail.viewmodel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.domain.model.Muscle;
import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;

import java.util.Map;

import unnamed.EquipmentMuscleIcons;
import unnamed.WorkoutTextFormatter;

/**
 * The plan overview's weekly sets: one row per muscle group with its icon, name and sets a week.
 */
public abstract class SetsPerMuscleGroupModel extends EpoxyModelWithHolder<SetsPerMuscleGroupModel.Holder> {

  /**
   * The map's iteration order is the row order. A null map makes bind throw on entrySet().
   */
  public Map<Muscle, Integer> setsPerMuscleGroupMap;

  public MuscleGroupModel.ImageSize muscleImageViewSize;

  @Override
  public void bind(Holder holder) {
    // Holders are recycled, so rows from an earlier bind are removed first; otherwise rows would
    // pile up.
    holder.muscleGroupLayout.removeAllViews();
    LayoutInflater inflater = LayoutInflater.from(holder.getContext());
    // Resolved in pixels once per bind and applied to both width and height, so every icon is
    // square.
    int imageSize = holder.getContext().getResources().getDimensionPixelSize(muscleImageViewSize.getDimenRes());
    for (Map.Entry<Muscle, Integer> entry : setsPerMuscleGroupMap.entrySet()) {
      // Inflated against the container without attaching, so the row gets LinearLayout params; it
      // is added once its views are filled.
      View row = inflater.inflate(R.layout.item_coach_assessment_detail_muscle_sets, holder.muscleGroupLayout, false);
      ImageView imageView = row.findViewById(R.id.muscle_image_view);
      ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
      layoutParams.width = imageSize;
      layoutParams.height = imageSize;
      imageView.setLayoutParams(layoutParams);
      imageView.setImageResource(EquipmentMuscleIcons.getMuscleIcon(entry.getKey()));
      ((TextView) row.findViewById(R.id.muscle_text_view)).setText(WorkoutTextFormatter.muscleLabel(holder.getContext(), entry.getKey()));
      ((TextView) row.findViewById(R.id.sets_text_view)).setText(holder.getContext().getResources()
          .getQuantityString(R.plurals.number_of_sets, entry.getValue(), entry.getValue()));
      holder.muscleGroupLayout.addView(row);
    }
  }

  public static class Holder extends BaseEpoxyHolder {

    public LinearLayout muscleGroupLayout;

    @Override
    protected void bindView(View itemView) {
      super.bindView(itemView);
      muscleGroupLayout = itemView.findViewById(R.id.muscle_group_layout);
    }
  }
}
