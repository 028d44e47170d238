/*
 * Binds the title, description and dismiss button views of a discovery card item to its holder,
 * and releases them on unbind. The button is looked up as a TextView to match the field type, so
 * any TextView or subclass of it passes the check.
 */
package com.ralnevik.workoutapp.helper.viewmodel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnevik.workoutapp.R;

public class DiscoveryCardViewModel$ViewHolder_ViewBinding implements Unbinder {
  private DiscoveryCardViewModel.ViewHolder target;

  public DiscoveryCardViewModel$ViewHolder_ViewBinding(DiscoveryCardViewModel.ViewHolder viewHolder, View view) {
    this.target = viewHolder;
    viewHolder.titleTextView = Utils.findRequiredViewAsType(view, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    viewHolder.descriptionTextView = Utils.findRequiredViewAsType(view, R.id.description_text_view, "field 'descriptionTextView'", TextView.class);
    viewHolder.gotItButton = Utils.findRequiredViewAsType(view, R.id.got_it_button, "field 'gotItButton'", TextView.class);
  }

  @Override
  public void unbind() {
    DiscoveryCardViewModel.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw before it touches the holder.
    this.target = null;

    target.titleTextView = null;
    target.descriptionTextView = null;
    target.gotItButton = null;
  }
}
