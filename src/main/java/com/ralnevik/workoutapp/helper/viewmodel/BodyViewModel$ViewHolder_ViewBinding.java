package com.ralnevik.workoutapp.helper.viewmodel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnevik.workoutapp.R;

/**
 * Binds the body text view by id; the layout must contain that id.
 */
public class BodyViewModel$ViewHolder_ViewBinding implements Unbinder {
  public BodyViewModel$ViewHolder_ViewBinding(BodyViewModel.ViewHolder viewHolder, View view) {
    viewHolder.bodyTextView = Utils.findRequiredViewAsType(view, R.id.body_text_view, "field 'bodyTextView'", TextView.class);
  }
}
