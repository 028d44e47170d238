/*
 * Epoxy model for a filter-selection row, bound to item_body_filter_selection, carrying a Filter
 * and a FilterSelectionController.Listener. The chained setters, equals and hashCode all follow
 * one pattern: the filter takes part by value and the listener only by whether it is null. The
 * bind hooks fail if that combined state changed after the model was added to a controller.
 */
package com.ralnevik.workoutapp.body.viewmodel;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.data.model.Filter;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class FilterSelectionModelBuilder extends com.ralnevik.workoutapp.body.viewmodel.FilterSelectionModel
    implements
        GeneratedModel<com.ralnevik.workoutapp.body.viewmodel.FilterSelectionModel.Holder> {
  /**
   * onMutation must come before the write, so a change to an already-added model is caught before
   * the field changes.
   */
  public FilterSelectionModelBuilder filter(Filter filter) {
    onMutation();
    this.filter = filter;
    return this;
  }

  public FilterSelectionModelBuilder listener(
      FilterSelectionController.Listener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public Holder createNewHolder(ViewParent parent) {
    // The parent view is not used; the holder is created empty.
    return new Holder();
  }

  @Override
  public void handlePostBind(FilterSelectionModelBuilder.Holder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder controller,
      FilterSelectionModelBuilder.Holder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public FilterSelectionModelBuilder id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void unbind(FilterSelectionModelBuilder.Holder holder) {
    super.unbind(holder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FilterSelectionModelBuilder)) return false;
    if (!super.equals(o)) return false;
    FilterSelectionModelBuilder that = (FilterSelectionModelBuilder) o;
    // Equal filters with different non-null listeners still compare equal, so swapping only the
    // listener does not rebind the row.
    if ((filter != null ? !filter.equals(that.filter) : that.filter != null)) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Adds the model to the controller, then records its state for the later bind-time checks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode() * 28629151;
    result = result + (filter != null ? filter.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.item_body_filter_selection;
  }

  @Override
  public String toString() {
    return "FilterSelectionModel_{" +
        "filter=" + filter +
        ", listener=" + listener +
        "}" + super.toString();
  }
}
