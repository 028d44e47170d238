/*
 * Binds one coach assessment card: it sets the name, overview and progress text, loads the cover
 * photo with Glide or shows a bundled fallback, and makes the whole item clickable. Cards of the
 * HOME schedule type are also resized and get side margins.
 */
package com.ralnevik.workoutapp.home.viewmodel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.ralnevik.workoutapp.R;

import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import unnamed.ScheduleType;

@EpoxyModelClass
public abstract class HomeCoachAssessmentModel extends EpoxyModelWithHolder<HomeCoachAssessmentModel.Holder> {

  @EpoxyAttribute public String name;
  @EpoxyAttribute public String overview;

  @EpoxyAttribute public String currentProgressDescription;
  @EpoxyAttribute public String coverPhotoUrl;

  @EpoxyAttribute public View.OnClickListener onClickListener;
  @EpoxyAttribute public ScheduleType coachType;

  @Override
  public void bind(Holder holder) {
    // For the HOME type the card is full width, card_view_item_height tall, with
    // activity_horizontal_margin on left and right. Other types keep the layout params they
    // already have.
    if (coachType == ScheduleType.HOME) {
      // add horizontal margin
      ViewGroup.MarginLayoutParams params = new FrameLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          (int) holder.getContext().getResources().getDimension(R.dimen.card_view_item_height));
      params.setMargins(
          (int) holder.getContext().getResources().getDimension(R.dimen.activity_horizontal_margin),
          0,
          (int) holder.getContext().getResources().getDimension(R.dimen.activity_horizontal_margin),
          0);
      holder.getItemView().setLayoutParams(params);
    }

    if (coverPhotoUrl != null) {
      // Shows the grey gradient placeholder while loading, then crops the image to fill the view
      // and cross-fades it in.
      com.bumptech.glide.Glide.with(holder.getContext())
          .load(coverPhotoUrl)
          .apply(new RequestOptions()
              .placeholder(R.drawable.background_grey_gradient)
              .centerCrop())
          .transition(DrawableTransitionOptions.withCrossFade())
          .into(holder.coverPhotoImageView);
    } else {
      // Clearing cancels any pending Glide load on this recycled view, so an earlier request
      // cannot replace the fallback image set on the next line.
      com.bumptech.glide.Glide.with(holder.getContext()).clear(holder.coverPhotoImageView);
      holder.coverPhotoImageView.setImageResource(R.drawable.coach_schedule_cover_photo);
    }

    holder.nameTextView.setText(name);
    holder.overviewTextView.setText(overview);
    holder.currentProgressDescriptionTextView.setText(currentProgressDescription);

    // The listener goes on the whole item view, not on a single child. A null listener removes any
    // earlier one.
    holder.getItemView().setOnClickListener(onClickListener);
  }

  public static class Holder extends BaseEpoxyHolder {
    @BindView(R.id.cover_photo_image_view)
    ImageView coverPhotoImageView;

    @BindView(R.id.current_progress_description_text_view)
    TextView currentProgressDescriptionTextView;

    @BindView(R.id.name_text_view)
    TextView nameTextView;

    @BindView(R.id.overview_text_view)
    TextView overviewTextView;
  }
}
