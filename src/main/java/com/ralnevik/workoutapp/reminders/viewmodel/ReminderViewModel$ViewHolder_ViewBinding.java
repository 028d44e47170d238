/*
 * Resolves the seventeen views of a reminder row from the inflated item layout and stores them in
 * the holder's fields, and unbind sets all seventeen back to null. The holder's bind methods read
 * these fields, so they depend on this constructor having run and fail once unbind has cleared
 * them. A second unbind throws because the first one nulls the target.
 */
package com.ralnevik.workoutapp.reminders.viewmodel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;
import com.google.android.material.materialswitch.MaterialSwitch;

import butterknife.internal.Utils;

public class ReminderViewModel$ViewHolder_ViewBinding implements Unbinder {
  public ReminderViewModel.ViewHolder target;

  public ReminderViewModel$ViewHolder_ViewBinding(ReminderViewModel.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is absent from the layout or the
    // view is not of the requested class. A mismatched layout therefore fails here, when the
    // holder is built, not later during binding.
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_text_view, "field 'nameTextView'", TextView.class);
    target.enabledSwitch = Utils.findRequiredViewAsType(source, R.id.enabled_switch, "field 'enabledSwitch'", MaterialSwitch.class);
    // timeContainer and daysOfWeekLayout are checked only as ViewGroup, so any container class in
    // the layout satisfies them.
    target.timeContainer = Utils.findRequiredViewAsType(source, R.id.time_container, "field 'timeContainer'", ViewGroup.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time_text_view, "field 'timeTextView'", TextView.class);
    target.periodTextView = Utils.findRequiredViewAsType(source, R.id.period_text_view, "field 'periodTextView'", TextView.class);
    target.daysOfWeekLayout = Utils.findRequiredViewAsType(source, R.id.days_of_week_layout, "field 'daysOfWeekLayout'", ViewGroup.class);
    target.sundayTextView = Utils.findRequiredViewAsType(source, R.id.sunday_text_view, "field 'sundayTextView'", TextView.class);
    target.mondayTextView = Utils.findRequiredViewAsType(source, R.id.monday_text_view, "field 'mondayTextView'", TextView.class);
    target.tuesdayTextView = Utils.findRequiredViewAsType(source, R.id.tuesday_text_view, "field 'tuesdayTextView'", TextView.class);
    target.wednesdayTextView = Utils.findRequiredViewAsType(source, R.id.wednesday_text_view, "field 'wednesdayTextView'", TextView.class);
    target.thursdayTextView = Utils.findRequiredViewAsType(source, R.id.thursday_text_view, "field 'thursdayTextView'", TextView.class);
    target.fridayTextView = Utils.findRequiredViewAsType(source, R.id.friday_text_view, "field 'fridayTextView'", TextView.class);
    target.saturdayTextView = Utils.findRequiredViewAsType(source, R.id.saturday_text_view, "field 'saturdayTextView'", TextView.class);
    target.daysOfWeekSummaryTextView = Utils.findRequiredViewAsType(source, R.id.days_of_week_summary_text_view, "field 'daysOfWeekSummaryTextView'", TextView.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.delete_button, "field 'deleteButton'", Button.class);
    target.toggleButton = Utils.findRequiredViewAsType(source, R.id.toggle_button, "field 'toggleButton'", ImageButton.class);
    // divider gets no type check because the holder only needs it as a plain View.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    ReminderViewModel.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields is what makes the check above trip on any later
    // call.
    this.target = null;

    target.nameTextView = null;
    target.enabledSwitch = null;
    target.timeContainer = null;
    target.timeTextView = null;
    target.periodTextView = null;
    target.daysOfWeekLayout = null;
    target.sundayTextView = null;
    target.mondayTextView = null;
    target.tuesdayTextView = null;
    target.wednesdayTextView = null;
    target.thursdayTextView = null;
    target.fridayTextView = null;
    target.saturdayTextView = null;
    target.daysOfWeekSummaryTextView = null;
    target.deleteButton = null;
    target.toggleButton = null;
    target.divider = null;
  }
}
