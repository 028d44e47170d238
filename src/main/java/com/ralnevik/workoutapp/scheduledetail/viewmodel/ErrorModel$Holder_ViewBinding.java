/*
 * Binds an ErrorModel.Holder to the retry button of its layout and releases the reference in
 * unbind. The lookup fails when the button is missing or is not a Button, and unbind may run only
 * once.
 */
package com.ralnevik.workoutapp.scheduledetail.viewmodel;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnevik.workoutapp.R;

public class ErrorModel$Holder_ViewBinding implements Unbinder {
  private ErrorModel.Holder target;

  public ErrorModel$Holder_ViewBinding(ErrorModel.Holder target, View source) {
    this.target = target;

    target.retryButton = Utils.findRequiredViewAsType(source, R.id.retry_button, "field 'retryButton'", Button.class);
  }

  @Override
  public void unbind() {
    ErrorModel.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.retryButton = null;
  }
}
