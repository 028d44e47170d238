/*
 * Assigns the what's-new holder's six view fields from the card's view when it is built, and
 * clears them in unbind. findRequiredViewAsType throws if an id is missing or names a view of
 * another type. unbind may run only once, because it clears target and a second call throws
 * IllegalStateException.
 */
package com.ralnevik.workoutapp.home.viewmodel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnevik.workoutapp.R;

/**
 * Looks up the feature list and the buttons of the what's-new card.
 */
public class WhatsNewModel$Holder_ViewBinding implements Unbinder {
  public WhatsNewModel.Holder target;

  @UiThread
  public WhatsNewModel$Holder_ViewBinding(WhatsNewModel.Holder target, View source) {
    this.target = target;

    // The quoted name appears only in the exception raised when the view is missing or has the
    // wrong type.
    target.featuresLayout = Utils.findRequiredViewAsType(source, R.id.features_layout, "field 'featuresLayout'", ViewGroup.class);
    target.instagramButton = Utils.findRequiredViewAsType(source, R.id.instagram_button, "field 'instagramButton'", ImageButton.class);
    target.redditButton = Utils.findRequiredViewAsType(source, R.id.reddit_button, "field 'redditButton'", ImageButton.class);
    target.facebookButton = Utils.findRequiredViewAsType(source, R.id.facebook_button, "field 'facebookButton'", ImageButton.class);
    target.rateAppButton = Utils.findRequiredViewAsType(source, R.id.rate_app_button, "field 'rateAppButton'", Button.class);
    target.dismissButton = Utils.findRequiredViewAsType(source, R.id.dismiss_button, "field 'dismissButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WhatsNewModel.Holder target = this.target;
    // A repeated unbind throws here because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null means the holder no longer keeps views from a detached card.
    target.featuresLayout = null;
    target.instagramButton = null;
    target.redditButton = null;
    target.facebookButton = null;
    target.rateAppButton = null;
    target.dismissButton = null;
  }
}
