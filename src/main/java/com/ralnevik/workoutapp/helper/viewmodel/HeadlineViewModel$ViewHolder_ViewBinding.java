/*
 * Fills and clears the headlineTextView field of a HeadlineViewModel.ViewHolder. It is reached
 * through ButterKnife.bind in the ViewHolder constructor, by the holder's binary name.
 */
package com.ralnevik.workoutapp.helper.viewmodel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class HeadlineViewModel$ViewHolder_ViewBinding implements Unbinder {
  public HeadlineViewModel.ViewHolder target;

  public HeadlineViewModel$ViewHolder_ViewBinding(HeadlineViewModel.ViewHolder target, View source) {
    this.target = target;

    // Throws if the inflated item_headline view has no headline_text_view or it is not a TextView.
    target.headlineTextView = Utils.findRequiredViewAsType(source, R.id.headline_text_view, "field 'headlineTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    HeadlineViewModel.ViewHolder target = this.target;
    // A second unbind throws. Otherwise target is cleared and the text view reference released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headlineTextView = null;
  }
}
