/*
 * Fills and clears the title and value text views of a SingleValueCardModel.Holder. ButterKnife
 * resolves this class from the holder's binary name followed by _ViewBinding.
 */
package com.ralnevik.workoutapp.helper.viewmodel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class SingleValueCardModel$Holder_ViewBinding implements Unbinder {
  public SingleValueCardModel.Holder target;

  public SingleValueCardModel$Holder_ViewBinding(SingleValueCardModel.Holder target, View source) {
    this.target = target;

    // Either lookup throws if its id is missing or the view is not a TextView, so a card layout
    // without both views fails at bind time.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.valueTextView = Utils.findRequiredViewAsType(source, R.id.value_text_view, "field 'valueTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SingleValueCardModel.Holder target = this.target;
    // A second unbind throws. After target is cleared, both text view references are nulled so the
    // holder keeps neither.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.valueTextView = null;
  }
}
