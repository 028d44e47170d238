/*
 * Finds the row's label view in the inflated item layout and stores it on the holder; unbind
 * clears it, and only once, because the first call nulls the target.
 */
package com.ralnevik.workoutapp.reminders.viewmodel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class ReminderTypeViewModel$ViewHolder_ViewBinding implements Unbinder {
  public ReminderTypeViewModel.ViewHolder target;

  public ReminderTypeViewModel$ViewHolder_ViewBinding(ReminderTypeViewModel.ViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming the field, if the layout lacks this id or the view is not a TextView.
    target.reminderTypeTextView = Utils.findRequiredViewAsType(source, R.id.reminder_type_text_view, "field 'reminderTypeTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ReminderTypeViewModel.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reminderTypeTextView = null;
  }
}
