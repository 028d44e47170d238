/*
 * Epoxy row that shows one icon and two lines of text. bind copies the three public fields
 * straight into the views that Holder looks up once, when its view is created.
 */
package com.ralnevik.workoutapp.coachassessmentdetail.viewmodel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;

/** One workout of the plan overview: an icon, its name and a second line. */
public abstract class WorkoutItemModel extends EpoxyModelWithHolder<WorkoutItemModel.Holder> {

  /**
   * A drawable resource id passed to setImageResource, not a bitmap or URL.
   */
  public int iconResource;

  public String primaryText;

  public String secondaryText;

  @Override
  public void bind(Holder holder) {
    holder.iconImageView.setImageResource(iconResource);
    holder.primaryTextView.setText(primaryText);
    holder.secondaryTextView.setText(secondaryText);
  }

  public static class Holder extends BaseEpoxyHolder {

    public ImageView iconImageView;
    public TextView primaryTextView;
    public TextView secondaryTextView;

    @Override
    protected void bindView(View itemView) {
      super.bindView(itemView);
      // The lookups happen once per holder, so bind only sets content.
      iconImageView = itemView.findViewById(R.id.icon_image_view);
      primaryTextView = itemView.findViewById(R.id.primary_text_view);
      secondaryTextView = itemView.findViewById(R.id.secondary_text_view);
    }
  }
}
