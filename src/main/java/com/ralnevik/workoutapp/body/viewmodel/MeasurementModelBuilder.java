/*
 * Epoxy model for one measurement row, bound to item_body_measurement. It holds a MeasurementData
 * and two click listeners, one for setting a goal and one for viewing history. Callers chain the
 * id, data and listener setters and then call addTo, after which the model is treated as fixed.
 * The bind hooks compare its current state with the state recorded when it was added. equals and
 * hashCode use the data by value and each listener only by presence.
 */
package com.ralnevik.workoutapp.body.viewmodel;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.ralnevik.workoutapp.R;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.ralnevik.workoutapp.common.domain.model.MeasurementData;

public class MeasurementModelBuilder extends com.ralnevik.workoutapp.body.viewmodel.MeasurementModel
    implements
        GeneratedModel<com.ralnevik.workoutapp.body.viewmodel.MeasurementModel.Holder> {
  @Override
  public Holder createNewHolder(ViewParent parent) {
    return new Holder();
  }

  @Override
  public void handlePostBind(MeasurementModelBuilder.Holder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder controller,
      MeasurementModelBuilder.Holder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public MeasurementModelBuilder id(long id) {
    // Numeric id; the CharSequence overload below is the alternative for string keys.
    super.id(id);
    return this;
  }

  public MeasurementModelBuilder id(CharSequence key) {
    // The id is taken from the key, so two rows with equal keys collide on id.
    super.id(key);
    return this;
  }

  @Override
  public void unbind(MeasurementModelBuilder.Holder holder) {
    super.unbind(holder);
  }

  /**
   * Like the other setters, this calls onMutation before assigning, so Epoxy can reject edits made
   * after the model was added.
   */
  public MeasurementModelBuilder measurementData(MeasurementData measurementData) {
    onMutation();
    this.measurementData = measurementData;
    return this;
  }

  public MeasurementModelBuilder setGoalClickListener(View.OnClickListener setGoalClickListener) {
    onMutation();
    this.setGoalClickListener = setGoalClickListener;
    return this;
  }

  public MeasurementModelBuilder viewHistoryClickListener(
      View.OnClickListener viewHistoryClickListener) {
    onMutation();
    this.viewHistoryClickListener = viewHistoryClickListener;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MeasurementModelBuilder)) return false;
    if (!super.equals(o)) return false;
    MeasurementModelBuilder that = (MeasurementModelBuilder) o;
    // The data must match by equals, while each listener only has to match in being set or unset.
    // Two rows with the same data and both listeners set are therefore equal even if the listeners
    // differ.
    if ((measurementData != null ? !measurementData.equals(that.measurementData) : that.measurementData != null)) {
      return false;
    }
    if ((setGoalClickListener == null) != (that.setGoalClickListener == null)) {
      return false;
    }
    if ((viewHistoryClickListener == null) != (that.viewHistoryClickListener == null)) {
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
    // Example: null data with both listeners set gives ((super.hashCode() * 28629151) * 31 + 1) *
    // 31 + 1.
    result = result + (measurementData != null ? measurementData.hashCode() : 0);
    result = 31 * result + (setGoalClickListener != null ? 1 : 0);
    result = 31 * result + (viewHistoryClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.item_body_measurement;
  }

  @Override
  public String toString() {
    return "MeasurementModel_{" +
        "measurementData=" + measurementData +
        ", setGoalClickListener=" + setGoalClickListener +
        ", viewHistoryClickListener=" + viewHistoryClickListener +
        "}" + super.toString();
  }
}
