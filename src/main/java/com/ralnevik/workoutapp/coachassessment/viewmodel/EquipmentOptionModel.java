/*
 * Binds one equipment tile, which shows either a name and picture or, when no text is set, the
 * single no-equipment label. It marks the tile as selected with a background.
 */
package com.ralnevik.workoutapp.coachassessment.viewmodel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.ralnevik.workoutapp.R;

import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;

public abstract class EquipmentOptionModel extends EpoxyModelWithHolder<EquipmentOptionModel.Holder> {

  String text;

  int imageResId;

  boolean selected;

  View.OnClickListener clickListener;

  @Override
  public void bind(Holder holder) {
    // Both branches set all three visibilities because holders are reused. A view last bound as
    // the no-equipment tile must have its name and image shown again, and the reverse.
    if (text != null) {
      holder.equipmentNameTextView.setVisibility(View.VISIBLE);
      holder.equipmentImageView.setVisibility(View.VISIBLE);
      holder.noEquipmentTextView.setVisibility(View.GONE);
      holder.equipmentNameTextView.setText(text);
      holder.equipmentImageView.setImageResource(imageResId);
    } else {
      holder.equipmentNameTextView.setVisibility(View.GONE);
      holder.equipmentImageView.setVisibility(View.GONE);
      holder.noEquipmentTextView.setVisibility(View.VISIBLE);
    }
    if (selected) {
      holder.containerView.setBackground(holder.getContext().getResources().getDrawable(2131230846));
    } else {
      // Clearing the background is needed for the same reason: a reused view would otherwise keep
      // the highlight of the last selected tile it showed.
      holder.containerView.setBackground(null);
    }
    holder.getItemView().setOnClickListener(clickListener);
  }

  static class Holder extends BaseEpoxyHolder {
    @BindView(R.id.container_view)
    ViewGroup containerView;

    @BindView(R.id.text_view_equipment_name)
    TextView equipmentNameTextView;

    @BindView(R.id.image_view_equipment)
    ImageView equipmentImageView;

    @BindView(R.id.text_view_no_equipment)
    TextView noEquipmentTextView;
  }
}
