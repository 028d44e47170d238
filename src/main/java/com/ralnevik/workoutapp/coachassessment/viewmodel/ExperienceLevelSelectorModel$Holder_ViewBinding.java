/*
 * Looks up the five views of the experience-level selector (two text switchers, a seek bar and the
 * labels at its ends) and assigns them to ExperienceLevelSelectorModel.Holder. Unbind clears them.
 */
package com.ralnevik.workoutapp.coachassessment.viewmodel;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class ExperienceLevelSelectorModel$Holder_ViewBinding implements Unbinder {
  private ExperienceLevelSelectorModel.Holder target;

  public ExperienceLevelSelectorModel$Holder_ViewBinding(ExperienceLevelSelectorModel.Holder target,
      View source) {
    this.target = target;

    // Like each lookup here, this throws with the given field description if the id is missing or
    // the view is not the requested type, so a layout change shows up at binding time.
    target.levelTextViewSwitcher = Utils.findRequiredViewAsType(source, R.id.text_switcher_level_experience, "field 'levelTextViewSwitcher'", TextSwitcher.class);
    target.levelDescriptionTextViewSwitcher = Utils.findRequiredViewAsType(source, R.id.text_switcher_level_experience_description, "field 'levelDescriptionTextViewSwitcher'", TextSwitcher.class);
    target.experienceLevelSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar_experience_level, "field 'experienceLevelSeekBar'", SeekBar.class);
    target.startSeekBarTextView = Utils.findRequiredViewAsType(source, R.id.text_view_seek_bar_start, "field 'startSeekBarTextView'", TextView.class);
    target.endSeekBarTextView = Utils.findRequiredViewAsType(source, R.id.text_view_seek_bar_end, "field 'endSeekBarTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ExperienceLevelSelectorModel.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind fail rather than run again.
    this.target = null;

    // Dropping these references keeps the holder from holding on to the views after unbinding.
    target.levelTextViewSwitcher = null;
    target.levelDescriptionTextViewSwitcher = null;
    target.experienceLevelSeekBar = null;
    target.startSeekBarTextView = null;
    target.endSeekBarTextView = null;
  }
}
