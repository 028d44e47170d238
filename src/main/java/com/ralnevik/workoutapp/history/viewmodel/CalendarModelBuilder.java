/*
 * Provides a concrete, chainable CalendarModel for use in an Epoxy controller. Each setter calls
 * onMutation before writing its field, so Epoxy can reject a change made after the model was
 * added. equals and hashCode combine the field values, which Epoxy compares to detect changes.
 * handlePreBind and handlePostBind check that this state stayed the same between adding and
 * binding, and also during the bind itself. getDefaultLayout names the layout whose calendar_view
 * the Holder binds to.
 */
package com.ralnevik.workoutapp.history.viewmodel;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.settings.DayOfWeek;

import java.util.List;

import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

public class CalendarModelBuilder extends CalendarModel implements GeneratedModel<CalendarModel.Holder> {
  @Override
  public CalendarModelBuilder id(long id) {
    // This override only narrows the return type, so the id call can sit inside a chain of
    // setters.
    super.id(id);
    return this;
  }

  @Override
  public CalendarModel.Holder createNewHolder(ViewParent parent) {
    // The parent is not used. View lookup happens later, when the holder is bound to its inflated
    // view.
    return new CalendarModel.Holder();
  }

  @Override
  public void handlePostBind(CalendarModel.Holder h, int position) {
    // This checks that bind itself left the fields unchanged. Any mutation during bind would
    // change the value recorded when the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder model, CalendarModel.Holder
      h, int position) {
    // This catches a change made between addTo and this bind, such as a setter called on a model
    // that was already added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public CalendarModelBuilder setOnDateSelectedListener(OnDateSelectedListener dateSelectedListener) {
    // The notification must come before the write, so the check sees the model before it changes.
    onMutation();
    this.dateSelectedListener = dateSelectedListener;
    return this;
  }

  public CalendarModelBuilder setFirstDayOfWeek(DayOfWeek firstDayOfWeek) {
    onMutation();
    this.firstDayOfWeek = firstDayOfWeek;
    return this;
  }

  public CalendarModelBuilder setWorkoutSessionStartDates(List<Long> workoutSessionStartDates) {
    onMutation();
    this.workoutSessionStartDates = workoutSessionStartDates;
    return this;
  }

  @Override
  public void unbind(CalendarModel.Holder holder) {
    super.unbind(holder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CalendarModelBuilder)) return false;
    if (!super.equals(o)) return false;
    CalendarModelBuilder that = (CalendarModelBuilder) o;
    // firstDayOfWeek and the date list are compared by value. An unchanged list therefore counts
    // as equal even if it is a different instance.
    if (firstDayOfWeek != null ? !firstDayOfWeek.equals(that.firstDayOfWeek) : that.firstDayOfWeek != null) return false;
    if (workoutSessionStartDates != null ? !workoutSessionStartDates.equals(that.workoutSessionStartDates) : that.workoutSessionStartDates != null) return false;
    // Listeners are compared only by whether they are present. Two models that differ only in
    // which listener they hold are equal, so swapping a listener alone does not make this model
    // count as changed.
    if ((dateSelectedListener == null) != (that.dateSelectedListener == null)) return false;
    return true;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at the moment it is added, which the pre- and post-bind checks
    // compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    // The first field is added without a further multiply, because the superclass hash was already
    // scaled.
    result = result + (firstDayOfWeek != null ? firstDayOfWeek.hashCode() : 0);
    result = 31 * result + (workoutSessionStartDates != null ? workoutSessionStartDates.hashCode() : 0);
    // The listener contributes 1 when set and 0 when absent, matching the presence-only test in
    // equals.
    result = 31 * result + (dateSelectedListener != null ? 1 : 0);
    return result;
  }

  @Override
  public int getDefaultLayout() {
    // This layout must contain a view with id calendar_view, or binding throws.
    return R.layout.item_history_calendar;
  }

  @Override
  public String toString() {
    return "CalendarModel_{" +
        "firstDayOfWeek=" + firstDayOfWeek +
        ", workoutSessionStartDates=" + workoutSessionStartDates +
        ", dateSelectedListener=" + dateSelectedListener +
        "}" + super.toString();
  }
}
