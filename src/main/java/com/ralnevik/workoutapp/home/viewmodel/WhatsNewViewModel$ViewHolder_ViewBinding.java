/*
 * Attaches the six views of a WhatsNewViewModel.ViewHolder, each found by id in source: the
 * container for feature rows, three image buttons, the rate button and the dismiss button. Each
 * lookup is checked for presence and type, and the field name appears in any failure message.
 * unbind clears every reference so the holder stops pointing at its item's views, and the null
 * check makes a second call a no-op.
 */
package com.ralnevik.workoutapp.home.viewmodel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnevik.workoutapp.R;

public class WhatsNewViewModel$ViewHolder_ViewBinding implements Unbinder {
  private WhatsNewViewModel.ViewHolder target;

  public WhatsNewViewModel$ViewHolder_ViewBinding(WhatsNewViewModel.ViewHolder target, View source) {
    this.target = target;
    target.featuresLayout = Utils.findRequiredViewAsType(source, R.id.features_layout, "field 'featuresLayout'", ViewGroup.class);
    target.instagramButton = Utils.findRequiredViewAsType(source, R.id.instagram_button, "field 'instagramButton'", ImageButton.class);
    target.twitterButton = Utils.findRequiredViewAsType(source, R.id.twitter_button, "field 'twitterButton'", ImageButton.class);
    target.facebookButton = Utils.findRequiredViewAsType(source, R.id.facebook_button, "field 'facebookButton'", ImageButton.class);
    target.rateAppButton = Utils.findRequiredViewAsType(source, R.id.rate_app_button, "field 'rateAppButton'", Button.class);
    target.dismissButton = Utils.findRequiredViewAsType(source, R.id.dismiss_button, "field 'dismissButton'", Button.class);
  }

  @Override
  public void unbind() {
    WhatsNewViewModel.ViewHolder target = this.target;
    if (target == null) {
      return;
    }
    this.target = null;

    target.featuresLayout = null;
    target.instagramButton = null;
    target.twitterButton = null;
    target.facebookButton = null;
    target.rateAppButton = null;
    target.dismissButton = null;
  }
}
