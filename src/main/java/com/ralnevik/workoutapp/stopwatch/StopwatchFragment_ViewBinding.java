/*
 * Connects the stopwatch fragment's four view fields to widgets in an inflated layout and later
 * clears them. The constructor looks each widget up by id in the source view and assigns it to the
 * target. unbind nulls the same four fields and drops the target, so a second unbind call throws.
 */
package com.ralnevik.workoutapp.stopwatch;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.Utils;

public class StopwatchFragment_ViewBinding implements Unbinder {
  public StopwatchFragment target;

  public StopwatchFragment_ViewBinding(StopwatchFragment target, View source) {
    this.target = target;

    // Each id must exist in the layout and match the declared widget type, or the lookup throws
    // IllegalStateException.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time_text_view, "field 'timeTextView'", TextView.class);
    target.startButton = Utils.findRequiredViewAsType(source, R.id.start_button, "field 'startButton'", FloatingActionButton.class);
    target.resetButton = Utils.findRequiredViewAsType(source, R.id.reset_button, "field 'resetButton'", Button.class);
  }

  @Override
  public void unbind() {
    StopwatchFragment target = this.target;
    // A null target means unbind already ran, so calling it twice fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, which leaves this binding unusable after
    // the first unbind.
    this.target = null;

    target.toolbar = null;
    target.timeTextView = null;
    target.startButton = null;
    target.resetButton = null;
  }
}
