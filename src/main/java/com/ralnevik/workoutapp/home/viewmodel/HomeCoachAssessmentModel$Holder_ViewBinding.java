/*
 * Looks up the cover image and the progress, name and overview text views of a coach assessment
 * card by id and stores them in the holder. findRequiredViewAsType throws if any view is missing
 * or has the wrong type.
 */
package com.ralnevik.workoutapp.home.viewmodel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class HomeCoachAssessmentModel$Holder_ViewBinding implements Unbinder {
  public HomeCoachAssessmentModel.Holder target;

  @UiThread
  public HomeCoachAssessmentModel$Holder_ViewBinding(HomeCoachAssessmentModel.Holder target, View source) {
    this.target = target;

    target.coverPhotoImageView = Utils.findRequiredViewAsType(source, R.id.cover_photo_image_view, "field 'coverPhotoImageView'", ImageView.class);
    target.currentProgressDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.current_progress_description_text_view, "field 'currentProgressDescriptionTextView'", TextView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_text_view, "field 'nameTextView'", TextView.class);
    target.overviewTextView = Utils.findRequiredViewAsType(source, R.id.overview_text_view, "field 'overviewTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCoachAssessmentModel.Holder target = this.target;
    // A second unbind finds target already null and throws, so the bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverPhotoImageView = null;
    target.currentProgressDescriptionTextView = null;
    target.nameTextView = null;
    target.overviewTextView = null;
  }
}
