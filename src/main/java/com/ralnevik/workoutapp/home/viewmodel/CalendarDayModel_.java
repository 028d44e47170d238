/*
 * Epoxy model for one calendar day cell: it stores a CalendarDay and uses the
 * item_home_calendar_day layout by default. The setter calls onMutation before changing state, and
 * the pre-bind and post-bind hooks check that the model has not changed since it was added or
 * during binding. equals and hashCode combine the day with whether each listener is set, and Epoxy
 * uses them to compare models between builds.
 */
package com.ralnevik.workoutapp.home.viewmodel;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.domain.model.CalendarDay;

/**
 * Generated file. Do not modify! */
public class CalendarDayModel_ extends CalendarDayModel implements GeneratedModel<CalendarDayModel.Holder> {
  /**
   * Optional lifecycle and visibility callbacks; only their presence, not their identity, takes
   * part in equals and hashCode.
   */
  private OnModelBoundListener<CalendarDayModel_, CalendarDayModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CalendarDayModel_, CalendarDayModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<CalendarDayModel_, CalendarDayModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<CalendarDayModel_, CalendarDayModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public CalendarDayModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state when it is added so that later
    // validateStateHasNotChangedSinceAdded calls can detect a mutation.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CalendarDayModel.Holder dataBindingHolder, final int position) {
    // Throws with this message if the model's state differs from its state when added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CalendarDayModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener runs before the second check, so a listener that changes the model is
      // caught as well.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(CalendarDayModel.Holder holder) {
    // The base unbind runs first, then the optional unbound listener.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  public CalendarDayModel_ calendarDay(CalendarDay calendarDay) {
    // onMutation must come before the assignment so Epoxy can reject a change to a model already
    // added to a controller.
    onMutation();
    this.day = calendarDay;
    return this;
  }

  @Override
  public CalendarDayModel_ id(long id) {
    // Overridden only to return the subclass type for chaining, as in new
    // CalendarDayModel_().id(3).calendarDay(day).
    super.id(id);
    return this;
  }

  @Override
  protected CalendarDayModel.Holder createNewHolder(ViewParent parent) {
    // The parent view is not needed to create the holder.
    return new CalendarDayModel.Holder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CalendarDayModel_)) {
      return false;
    }
    // Base model state is compared before the fields declared here.
    if (!super.equals(o)) {
      return false;
    }
    CalendarDayModel_ that = (CalendarDayModel_) o;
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
    // A null day equals only another null day.
    if (day != null ? !day.equals(that.day) : that.day != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, matching the presence-only test in equals. For example, with no
    // listeners and a null day, the result is the base hash multiplied by 31 five times.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (day != null ? day.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the day before the base model's text.
    return "CalendarDayModel_{" +
        "calendarDay=" + day +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // The layout resource used when no other layout is set on the model.
    return R.layout.item_home_calendar_day;
  }
}
