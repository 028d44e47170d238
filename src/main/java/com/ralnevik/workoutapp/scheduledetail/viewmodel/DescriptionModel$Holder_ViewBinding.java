/*
 * Binds a DescriptionModel.Holder to the description text view of its layout and releases that
 * reference in unbind. A missing or mistyped view fails the lookup, and a second unbind throws.
 */
package com.ralnevik.workoutapp.scheduledetail.viewmodel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnevik.workoutapp.R;

public class DescriptionModel$Holder_ViewBinding implements Unbinder {
  private DescriptionModel.Holder target;

  public DescriptionModel$Holder_ViewBinding(DescriptionModel.Holder target, View source) {
    this.target = target;

    target.scheduleDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.schedule_description_text_view, "field 'scheduleDescriptionTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    DescriptionModel.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first is what makes a repeated unbind hit the check above.
    this.target = null;

    target.scheduleDescriptionTextView = null;
  }
}
