/*
 * Base Epoxy model for an equipment row. bind shows either the name and image or, when no name is
 * set, the separate no-equipment text. It then marks selection with an accent-stroke background
 * and attaches the click listener to the whole row. The Holder's fields are the view references
 * that bind reads.
 */
package com.ralnevik.workoutapp.equipment.viewmodel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ralnevik.workoutapp.R;

import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

public abstract class EquipmentOptionModel extends EpoxyModelWithHolder<EquipmentOptionModel.Holder> {

    public String equipmentName;
    public int equipmentImageResource;
    public boolean selected;
    public View.OnClickListener clickListener;

    @Override
    public void bind(Holder holder) {
        // A null name selects the no-equipment layout, and in that case the image resource is not
        // applied.
        if (equipmentName != null) {
            holder.equipmentNameTextView.setVisibility(View.VISIBLE);
            holder.equipmentImageView.setVisibility(View.VISIBLE);
            holder.noEquipmentTextView.setVisibility(View.GONE);

            holder.equipmentNameTextView.setText(equipmentName);
            holder.equipmentImageView.setImageResource(equipmentImageResource);
        } else {
            holder.equipmentNameTextView.setVisibility(View.GONE);
            holder.equipmentImageView.setVisibility(View.GONE);
            holder.noEquipmentTextView.setVisibility(View.VISIBLE);
        }

        if (selected) {
            // The else branch clears the background so that a recycled view that was selected
            // before does not keep its highlight.
            holder.containerView.setBackground(holder.getContext().getResources().getDrawable(R.drawable.background_color_accent_stroke));
        } else {
            holder.containerView.setBackground(null);
        }

        // The listener goes on the whole item view, and a null listener clears any listener left
        // on a recycled view.
        holder.getItemView().setOnClickListener(clickListener);
    }

    public static class Holder extends BaseEpoxyHolder {

        @BindView(R.id.container_view)
        ViewGroup containerView;
        @BindView(R.id.equipment_name_text_view)
        TextView equipmentNameTextView;
        @BindView(R.id.equipment_image_view)
        ImageView equipmentImageView;
        @BindView(R.id.no_equipment_text_view)
        TextView noEquipmentTextView;

    }
}
