/*
 * Looks up the body text view of a body item by id, stores it on the holder, and clears it again
 * on unbind. A second unbind throws IllegalStateException.
 */
package com.ralnevik.workoutapp.helper.viewmodel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnevik.workoutapp.R;

public class BodyViewModel$ViewHolder_ViewBinding implements Unbinder {
  private BodyViewModel.ViewHolder target;

  public BodyViewModel$ViewHolder_ViewBinding(BodyViewModel.ViewHolder viewHolder, View view) {
    this.target = viewHolder;
    // Throws if the layout lacks this id or if the view found is not a TextView.
    viewHolder.bodyTextView = Utils.findRequiredViewAsType(view, R.id.body_text_view, "field 'bodyTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    BodyViewModel.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bodyTextView = null;
  }
}
