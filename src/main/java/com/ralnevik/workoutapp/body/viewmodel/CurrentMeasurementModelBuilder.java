/*
 * Epoxy model for a row showing one current body measurement, bound to
 * item_body_current_measurement. Chained setters fill in the measurement data and a click
 * listener. addTo adds the model and records its state, and the pre- and post-bind hooks fail if
 * the model changed after it was added. The data is compared by its own equals and hashCode, while
 * the listener counts only by whether it is set.
 */
package com.ralnevik.workoutapp.body.viewmodel;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.ralnevik.workoutapp.R;

import unnamed.CurrentMeasurementData;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class CurrentMeasurementModelBuilder extends com.ralnevik.workoutapp.body.viewmodel.CurrentMeasurementModel
    implements
        GeneratedModel<com.ralnevik.workoutapp.body.viewmodel.CurrentMeasurementModel.Holder> {
  /**
   * Must be called before addTo, because onMutation lets Epoxy refuse writes once the model
   * belongs to a controller.
   */
  public CurrentMeasurementModelBuilder currentMeasurementData(CurrentMeasurementData currentMeasurementData) {
    onMutation();
    this.currentMeasurementData = currentMeasurementData;
    return this;
  }

  public CurrentMeasurementModelBuilder clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public Holder createNewHolder(ViewParent parent) {
    return new Holder();
  }

  @Override
  public void handlePostBind(CurrentMeasurementModelBuilder.Holder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder controller,
      CurrentMeasurementModelBuilder.Holder holder, int position) {
    // Runs before binding; the message names the window being checked, between addTo and bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public CurrentMeasurementModelBuilder id(long id) {
    super.id(id);
    return this;
  }

  public CurrentMeasurementModelBuilder id(CharSequence key) {
    // Builds the model id from the key instead of a number, so rows with the same key share an
    // id.
    super.id(key);
    return this;
  }

  @Override
  public void unbind(CurrentMeasurementModelBuilder.Holder holder) {
    super.unbind(holder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CurrentMeasurementModelBuilder)) return false;
    if (!super.equals(o)) return false;
    CurrentMeasurementModelBuilder that = (CurrentMeasurementModelBuilder) o;
    // Null-safe comparison of the data: both null counts as equal, and only one null counts as
    // different.
    if ((currentMeasurementData != null ? !currentMeasurementData.equals(that.currentMeasurementData) : that.currentMeasurementData != null)) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode() * 28629151;
    // Null data adds 0, so it hashes the same as a data object whose own hashCode is 0.
    result = result + (currentMeasurementData != null ? currentMeasurementData.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.item_body_current_measurement;
  }

  @Override
  public String toString() {
    return "CurrentMeasurementModel_{" +
        "currentMeasurementData=" + currentMeasurementData +
        ", clickListener=" + clickListener +
        "}" + super.toString();
  }
}
