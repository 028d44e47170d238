/*
 * Provides a concrete, chainable RateAppModel for use in an Epoxy controller. Each setter calls
 * onMutation before writing its field, so Epoxy can reject a change made after the model was
 * added. equals and hashCode combine the stage with whether each listener is present, and Epoxy
 * compares them to detect changes. The pre- and post-bind hooks check that this state held steady
 * from addTo through the end of bind. The default layout supplies the three views the Holder binds
 * to.
 */
package com.ralnevik.workoutapp.history.viewmodel;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.ralnevik.workoutapp.R;

public class RateAppModelBuilder extends RateAppModel implements GeneratedModel<RateAppModel.Holder> {
  @Override
  public RateAppModelBuilder id(long id) {
    // Returns this builder type, so the id call can be chained with the setters.
    super.id(id);
    return this;
  }

  @Override
  public RateAppModel.Holder createNewHolder(ViewParent parent) {
    return new RateAppModel.Holder();
  }

  @Override
  public void handlePostBind(RateAppModel.Holder h, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder model, RateAppModel.Holder
      h, int position) {
    // Throws if the model changed after addTo and before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public RateAppModelBuilder setNegativeClickListener(
      View.OnClickListener negativeClickListener) {
    onMutation();
    this.negativeClickListener = negativeClickListener;
    return this;
  }

  public RateAppModelBuilder setPositiveClickListener(
      View.OnClickListener positiveClickListener) {
    onMutation();
    this.positiveClickListener = positiveClickListener;
    return this;
  }

  public RateAppModelBuilder setStage(Stage stage) {
    // The notification must precede the write, so the mutation check sees the model before it
    // changes.
    onMutation();
    this.stage = stage;
    return this;
  }

  @Override
  public void unbind(RateAppModel.Holder holder) {
    super.unbind(holder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof RateAppModelBuilder)) return false;
    if (!super.equals(o)) return false;
    RateAppModelBuilder that = (RateAppModelBuilder) o;
    // Stage values are enum constants, so equals here matches them by identity.
    if (stage != null ? !stage.equals(that.stage) : that.stage != null) return false;
    // Only the presence of each listener is compared. Swapping one non-null listener for another
    // keeps the models equal, so that change alone does not count as a model change.
    if ((negativeClickListener == null) != (that.negativeClickListener == null)) return false;
    if ((positiveClickListener == null) != (that.positiveClickListener == null)) return false;
    return true;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the current state when the model is added, as the baseline for the bind-time checks.
    addWithDebugValidation(controller);
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    // For example, with stage RATING and both listeners set, the result is ((s + h) * 31 + 1) * 31
    // + 1. Here s is the superclass hash times 28629151, and h is RATING's hash.
    result = result + (stage != null ? stage.hashCode() : 0);
    result = 31 * result + (negativeClickListener != null ? 1 : 0);
    result = 31 * result + (positiveClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public int getDefaultLayout() {
    // item_rate_app must hold views with ids title_text_view, negative_button and positive_button.
    return R.layout.item_rate_app;
  }

  @Override
  public String toString() {
    return "RateAppModel_{" +
        "stage=" + stage +
        ", negativeClickListener=" + negativeClickListener +
        ", positiveClickListener=" + positiveClickListener +
        "}" + super.toString();
  }
}
