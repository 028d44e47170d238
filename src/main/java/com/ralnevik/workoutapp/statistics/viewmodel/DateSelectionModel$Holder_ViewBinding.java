/*
 * Binds a holder's previous and next image buttons and its date text view from the source view by
 * id, and clears all three on unbind; a second unbind throws because the target is already null.
 */
package com.ralnevik.workoutapp.statistics.viewmodel;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class DateSelectionModel$Holder_ViewBinding implements Unbinder {
  public DateSelectionModel.Holder target;

  public DateSelectionModel$Holder_ViewBinding(DateSelectionModel.Holder target, View source) {
    this.target = target;

    // Each lookup throws with the field name when the id is missing or the view has another type,
    // so binding stops at the first view that cannot be found.
    target.previousButton = Utils.findRequiredViewAsType(source, R.id.previous_button, "field 'previousButton'", ImageButton.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.date_text_view, "field 'dateTextView'", TextView.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.next_button, "field 'nextButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    DateSelectionModel.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previousButton = null;
    target.dateTextView = null;
    target.nextButton = null;
  }
}
