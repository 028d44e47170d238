/*
 * Finds the single text view of a SingleLineCardModel.Holder by id in the source view, and
 * unbind() clears it. A missing or wrongly typed view fails at construction with the field named,
 * and unbind() throws if the binding is already cleared.
 */
package com.ralnevik.workoutapp.helper.viewmodel;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

public class SingleLineCardModel$Holder_ViewBinding implements Unbinder {
  private SingleLineCardModel.Holder target;

  public SingleLineCardModel$Holder_ViewBinding(SingleLineCardModel.Holder target, View source) {
    this.target = target;

    target.singleLineTextView = Utils.findRequiredViewAsType(source, R.id.single_line_text_view, "field 'singleLineTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SingleLineCardModel.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.singleLineTextView = null;
  }
}
