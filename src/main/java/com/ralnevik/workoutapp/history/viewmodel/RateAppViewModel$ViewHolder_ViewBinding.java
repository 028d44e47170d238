/*
 * Binds a RateAppViewModel.ViewHolder's title text and two buttons to views looked up by id in
 * source. Each lookup checks that the view exists and has the expected type, and a failure message
 * names the quoted field. unbind releases those references so the holder no longer holds its
 * item's views.
 */
package com.ralnevik.workoutapp.history.viewmodel;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnevik.workoutapp.R;

public class RateAppViewModel$ViewHolder_ViewBinding implements Unbinder {
  private RateAppViewModel.ViewHolder target;

  public RateAppViewModel$ViewHolder_ViewBinding(RateAppViewModel.ViewHolder target, View source) {
    this.target = target;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'",
        TextView.class);
    target.negativeButton = Utils.findRequiredViewAsType(source, R.id.negative_button, "field 'negativeButton'",
        Button.class);
    target.positiveButton = Utils.findRequiredViewAsType(source, R.id.positive_button, "field 'positiveButton'",
        Button.class);
  }

  @Override
  public void unbind() {
    RateAppViewModel.ViewHolder target = this.target;
    // A second unbind call finds target already null and returns at once, so unbinding twice does
    // nothing.
    if (target == null) {
      return;
    }
    this.target = null;

    target.titleTextView = null;
    target.negativeButton = null;
    target.positiveButton = null;
  }
}
