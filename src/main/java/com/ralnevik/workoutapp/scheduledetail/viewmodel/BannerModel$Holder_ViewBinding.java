/*
 * Fills a BannerModel.Holder with its cover image view and two text views, looked up by id in the
 * bound layout, and clears those references again in unbind. Each lookup fails with the quoted
 * field description when the id is missing or the view has another type.
 */
package com.ralnevik.workoutapp.scheduledetail.viewmodel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnevik.workoutapp.R;

public class BannerModel$Holder_ViewBinding implements Unbinder {
  private BannerModel.Holder target;

  public BannerModel$Holder_ViewBinding(BannerModel.Holder target, View source) {
    this.target = target;

    target.coverPhotoImageView = Utils.findRequiredViewAsType(source, R.id.cover_photo_image_view, "field 'coverPhotoImageView'", ImageView.class);
    target.scheduleNameTextView = Utils.findRequiredViewAsType(source, R.id.schedule_name_text_view, "field 'scheduleNameTextView'", TextView.class);
    target.trainingLevelTextView = Utils.findRequiredViewAsType(source, R.id.training_level_text_view, "field 'trainingLevelTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    BannerModel.Holder target = this.target;
    // Calling unbind a second time throws rather than clearing an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverPhotoImageView = null;
    target.scheduleNameTextView = null;
    target.trainingLevelTextView = null;
  }
}
