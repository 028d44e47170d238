/*
 * Connects a user holder's photo image view, name text view and short bio text view to the
 * inflated item view, and nulls all three on unbind.
 */
package com.ralnevik.workoutapp.scheduleoverview.viewmodel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class UserModel$Holder_ViewBinding implements Unbinder {
  public UserModel.Holder target;

  public UserModel$Holder_ViewBinding(UserModel.Holder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, and names the field in
    // the message.
    target.profilePhotoImageView = Utils.findRequiredViewAsType(source, R.id.profile_photo_image_view, "field 'profilePhotoImageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_text_view, "field 'nameTextView'", TextView.class);
    target.shortBioTextView = Utils.findRequiredViewAsType(source, R.id.short_bio_text_view, "field 'shortBioTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    UserModel.Holder target = this.target;
    // Unbinding twice throws, since the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profilePhotoImageView = null;
    target.nameTextView = null;
    target.shortBioTextView = null;
  }
}
