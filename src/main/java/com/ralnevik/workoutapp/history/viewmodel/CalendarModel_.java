/*
 * Epoxy model for the history calendar row, built on CalendarModel: it carries the first day of
 * the week, the session start dates and the date-selection listener, and creates a Holder for the
 * item_history_calendar layout. Each setter calls onMutation before changing a field, and the pre-
 * and post-bind hooks check that nothing changed after the model was added, so all properties must
 * be set before addTo. Equality and hashing include the data fields but only whether each listener
 * is set.
 */
package com.ralnevik.workoutapp.history.viewmodel;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.settings.DayOfWeek;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.util.List;

public class CalendarModel_ extends CalendarModel implements GeneratedModel<CalendarModel.Holder> {
  /**
   * Optional lifecycle listeners; only the bound and unbound ones are called in this class, and
   * equality looks only at whether each is set.
   */
  private OnModelBoundListener<CalendarModel_, Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CalendarModel_, Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<CalendarModel_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<CalendarModel_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public EpoxyModel id(long id) {
    id_2(id);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at add time, which the later validateStateHasNotChangedSinceAdded
    // calls compare against.
    addWithDebugValidation(controller);

  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, Holder holder2, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(Holder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    // Checked again after the bound listener runs, so a listener that changes the model is caught
    // here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(Holder holder) {
    // The base unbind runs first, then the unbound listener if one is set.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  public CalendarModel_ firstDayOfWeek(DayOfWeek firstDayOfWeek) {
    // onMutation is called before each assignment so the model can flag changes made after it was
    // added to a controller.
    onMutation();
    this.firstDayOfWeek = firstDayOfWeek;
    return this;
  }

  public CalendarModel_ workoutSessionStartDates(List<Long> workoutSessionStartDates) {
    onMutation();
    this.workoutSessionStartDates = workoutSessionStartDates;
    return this;
  }

  public CalendarModel_ dateSelectedListener(
      OnDateSelectedListener dateSelectedListener) {
    onMutation();
    this.dateSelectedListener = dateSelectedListener;
    return this;
  }

  public CalendarModel_ id_2(long id) {
    super.id(id);
    return this;
  }

  @Override
  protected Holder createNewHolder(ViewParent parent) {
    return new Holder();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof CalendarModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CalendarModel_ that = (CalendarModel_) o;
    // Listeners are compared by presence, not identity, so two models with different listener
    // instances still count as equal when their data match.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (firstDayOfWeek != null ? !firstDayOfWeek.equals(that.firstDayOfWeek) : that.firstDayOfWeek != null) {
      return false;
    }
    // Start dates are compared with List.equals, element by element and in order.
    if (workoutSessionStartDates != null ? !workoutSessionStartDates.equals(that.workoutSessionStartDates) : that.workoutSessionStartDates != null) {
      return false;
    }
    if ((dateSelectedListener == null) != (that.dateSelectedListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, matching equals, which looks only at presence.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (firstDayOfWeek != null ? firstDayOfWeek.hashCode() : 0);
    result = 31 * result + (workoutSessionStartDates != null ? workoutSessionStartDates.hashCode() : 0);
    result = 31 * result + (dateSelectedListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CalendarModel_{" +
        "firstDayOfWeek=" + firstDayOfWeek +
        ", workoutSessionStartDates=" + workoutSessionStartDates +
        ", dateSelectedListener=" + dateSelectedListener +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used unless another layout is set on the model.
    return R.layout.item_history_calendar;
  }
}
