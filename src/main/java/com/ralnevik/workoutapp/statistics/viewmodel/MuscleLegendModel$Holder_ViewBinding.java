/*
 * Looks up a legend holder's colour swatch, muscle label and set-count label in the source view
 * and stores them in its fields; unbind nulls them and throws if called again.
 */
package com.ralnevik.workoutapp.statistics.viewmodel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class MuscleLegendModel$Holder_ViewBinding implements Unbinder {
  public MuscleLegendModel.Holder target;

  public MuscleLegendModel$Holder_ViewBinding(MuscleLegendModel.Holder target, View source) {
    this.target = target;

    // The swatch is fetched as a plain View with no type check, since only its background is set;
    // the two text lookups also check that the views are TextViews.
    target.colorView = Utils.findRequiredView(source, R.id.color_view, "field 'colorView'");
    target.muscleTextView = Utils.findRequiredViewAsType(source, R.id.muscle_text_view, "field 'muscleTextView'", TextView.class);
    target.setsTextView = Utils.findRequiredViewAsType(source, R.id.sets_text_view, "field 'setsTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    MuscleLegendModel.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.colorView = null;
    target.muscleTextView = null;
    target.setsTextView = null;
  }
}
