/*
 * Makes the What's New home card usable from an Epoxy controller, with Epoxy's debug checks on
 * changes made after the model was handed over. Each setter calls onMutation before it writes a
 * field of WhatsNewModel. addTo records the controller through addWithDebugValidation, and the
 * pre- and post-bind hooks then compare the model's state against that record. equals and hashCode
 * decide when Epoxy's diff treats the card as changed: the feature and emoji arrays count by
 * content, and the six listeners count only by whether they are set.
 */
package com.ralnevik.workoutapp.home.viewmodel;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.ralnevik.workoutapp.R;

import java.util.Arrays;

/**
 * Generated-style model for WhatsNewModel, the home card of new features.
 */
public class WhatsNewModelBuilder extends WhatsNewModel implements GeneratedModel<WhatsNewModel.Holder> {
  @Override
  public WhatsNewModel.Holder createNewHolder(ViewParent parent) {
    return new WhatsNewModel.Holder();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, WhatsNewModel.Holder objectHolder, int position) {
    // Epoxy compares the current hashCode with the one saved when the model was added, so a setter
    // call between addTo and this bind throws with this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(WhatsNewModel.Holder holder, int position) {
    // The same check runs after bind, so a bind that changes its own model is caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public WhatsNewModelBuilder id(long id) {
    super.id(id);
    return this;
  }

  public WhatsNewModelBuilder setFeatures(String[] features) {
    // onMutation comes before the write, so a model Epoxy already holds fails here instead of
    // changing under a finished diff; every setter below follows this order.
    onMutation();
    this.features = features;
    return this;
  }

  public WhatsNewModelBuilder setEmojis(String[] emojis) {
    onMutation();
    this.emojis = emojis;
    return this;
  }

  public WhatsNewModelBuilder setLinkClickListener(WhatsNewModel.LinkClickListener linkClickListener) {
    onMutation();
    this.linkClickListener = linkClickListener;
    return this;
  }

  public WhatsNewModelBuilder setRateAppClickListener(View.OnClickListener rateAppClickListener) {
    onMutation();
    this.rateAppClickListener = rateAppClickListener;
    return this;
  }

  public WhatsNewModelBuilder setInstagramClickListener(View.OnClickListener instagramClickListener) {
    onMutation();
    this.instagramClickListener = instagramClickListener;
    return this;
  }

  public WhatsNewModelBuilder setRedditClickListener(View.OnClickListener redditClickListener) {
    onMutation();
    this.redditClickListener = redditClickListener;
    return this;
  }

  public WhatsNewModelBuilder setFacebookClickListener(View.OnClickListener facebookClickListener) {
    onMutation();
    this.facebookClickListener = facebookClickListener;
    return this;
  }

  public WhatsNewModelBuilder setDismissClickListener(View.OnClickListener dismissClickListener) {
    onMutation();
    this.dismissClickListener = dismissClickListener;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // addWithDebugValidation records the controller and the hashCode that the bind hooks compare
    // against.
    addWithDebugValidation(controller);
  }

  @Override
  public void unbind(WhatsNewModel.Holder holder) {
    super.unbind(holder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // The type test is on this class, so a bare WhatsNewModel never equals a builder, even with
    // the same fields.
    if (!(o instanceof WhatsNewModelBuilder)) return false;
    if (!super.equals(o)) return false;
    WhatsNewModelBuilder that = (WhatsNewModelBuilder) o;
    // Arrays.equals compares element by element, so two separate arrays holding the same strings
    // are equal, and two null arrays are also equal.
    if (!Arrays.equals(features, that.features)) return false;
    if (!Arrays.equals(emojis, that.emojis)) return false;
    // Listeners count only as set or unset, so swapping one non-null listener for another leaves
    // the models equal and does not by itself make the diff rebind the card.
    if ((linkClickListener == null) != (that.linkClickListener == null)) return false;
    if ((rateAppClickListener == null) != (that.rateAppClickListener == null)) return false;
    if ((instagramClickListener == null) != (that.instagramClickListener == null)) return false;
    if ((redditClickListener == null) != (that.redditClickListener == null)) return false;
    if ((facebookClickListener == null) != (that.facebookClickListener == null)) return false;
    if ((dismissClickListener == null) != (that.dismissClickListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: the arrays hash by content and each listener adds 1 when set and 0 when not,
    // so equal models always share a hash.
    result = 31 * result + Arrays.hashCode(features);
    result = 31 * result + Arrays.hashCode(emojis);
    result = 31 * result + (linkClickListener != null ? 1 : 0);
    result = 31 * result + (rateAppClickListener != null ? 1 : 0);
    result = 31 * result + (instagramClickListener != null ? 1 : 0);
    result = 31 * result + (redditClickListener != null ? 1 : 0);
    result = 31 * result + (facebookClickListener != null ? 1 : 0);
    result = 31 * result + (dismissClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the two arrays are printed; the listeners are left out, and the base model's own text
    // follows.
    return "WhatsNewModel_{" +
        "features=" + Arrays.toString(features) +
        ", emojis=" + Arrays.toString(emojis) +
        "}" + super.toString();
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.item_home_whats_new;
  }
}
