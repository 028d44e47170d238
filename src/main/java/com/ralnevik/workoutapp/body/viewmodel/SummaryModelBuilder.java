/*
 * Epoxy model for the summary row of the body screen, bound to item_body_summary, carrying a list
 * of CurrentMeasurementData and a SummaryController.Listener. The list is compared with
 * List.equals, so two models are equal when their lists hold equal elements in the same order. The
 * listener counts only by whether it is set. The bind hooks fail if this state changed after the
 * model was added.
 */
package com.ralnevik.workoutapp.body.viewmodel;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.ralnevik.workoutapp.R;

import java.util.List;

import unnamed.CurrentMeasurementData;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class SummaryModelBuilder extends SummaryModel
    implements GeneratedModel<SummaryModel.Holder> {
  /**
   * The list is stored as passed; if the caller changes its contents after addTo, the hash changes
   * and the bind checks fail.
   */
  public SummaryModelBuilder currentMeasurementDataList(List<CurrentMeasurementData> currentMeasurementDataList) {
    onMutation();
    this.currentMeasurementDataList = currentMeasurementDataList;
    return this;
  }

  public SummaryModelBuilder listener(SummaryController.Listener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public Holder createNewHolder(ViewParent parent) {
    return new Holder();
  }

  @Override
  public void handlePostBind(SummaryModelBuilder.Holder holder, int position) {
    // Runs after binding and fails if the bind itself changed the model.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder controller,
      SummaryModelBuilder.Holder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public SummaryModelBuilder id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void unbind(SummaryModelBuilder.Holder holder) {
    super.unbind(holder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SummaryModelBuilder)) return false;
    if (!super.equals(o)) return false;
    SummaryModelBuilder that = (SummaryModelBuilder) o;
    if ((currentMeasurementDataList != null ? !currentMeasurementDataList.equals(that.currentMeasurementDataList) : that.currentMeasurementDataList != null)) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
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
    // An empty list hashes to 1 and a null list to 0, so the two contribute differently.
    result = result + (currentMeasurementDataList != null ? currentMeasurementDataList.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.item_body_summary;
  }

  @Override
  public String toString() {
    return "SummaryModel_{" +
        "currentMeasurementDataList=" + currentMeasurementDataList +
        ", listener=" + listener +
        "}" + super.toString();
  }
}
