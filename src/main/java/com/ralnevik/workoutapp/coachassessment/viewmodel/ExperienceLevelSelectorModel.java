/*
 * Drives the experience-level seek bar. As the progress moves, it maps the position to an
 * ExperienceLevel, updates the level and description text with a fade, and reports the level to a
 * listener. The holder sets up the animations, the end labels and the level-one starting text once
 * per view; bind only attaches the seek bar listener.
 */
package com.ralnevik.workoutapp.coachassessment.viewmodel;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.SeekBar;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.domain.model.ExperienceLevel;

import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;

public abstract class ExperienceLevelSelectorModel extends EpoxyModelWithHolder<ExperienceLevelSelectorModel.Holder> {

  SelectorListener listener;

  @Override
  public void bind(Holder holder) {
    holder.experienceLevelSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is zero-based while levels are passed to convert as one-based numbers; for
        // example, progress 0 gives convert(1) and progress 4 gives convert(5).
        ExperienceLevel experienceLevel = ExperienceLevel.convert(progress + 1);
        holder.showLevel(experienceLevel);
        // The text is updated before the listener hears of the change. fromUser is ignored, so
        // progress set in code is reported too.
        listener.onLevelChanged(experienceLevel);
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
        // Nothing
      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
        // Nothing
      }
    });
  }

  static class Holder extends BaseEpoxyHolder {
    @BindView(R.id.text_switcher_level_experience)
    TextSwitcher levelTextViewSwitcher;

    @BindView(R.id.text_switcher_level_experience_description)
    TextSwitcher levelDescriptionTextViewSwitcher;

    @BindView(R.id.seek_bar_experience_level)
    SeekBar experienceLevelSeekBar;

    @BindView(R.id.text_view_seek_bar_start)
    TextView startSeekBarTextView;

    @BindView(R.id.text_view_seek_bar_end)
    TextView endSeekBarTextView;

    @Override
    protected void bindView(View view) {
      super.bindView(view);

      Animation in = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in);
      // One in-animation and one out-animation object are shared by both switchers.
      Animation out = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out);

      levelTextViewSwitcher.setInAnimation(in);
      levelTextViewSwitcher.setOutAnimation(out);
      levelDescriptionTextViewSwitcher.setInAnimation(in);
      levelDescriptionTextViewSwitcher.setOutAnimation(out);

      startSeekBarTextView.setText(getContext().getString(2131886462, ExperienceLevel.ONE.getValue()));
      // The end labels use the same format string as the level heading, filled with the values of
      // ONE and FIVE.
      endSeekBarTextView.setText(getContext().getString(2131886462, ExperienceLevel.FIVE.getValue()));

      // Starting at ONE gives both switchers text before the user touches the seek bar.
      showLevel(ExperienceLevel.ONE);
    }

    public void showLevel(ExperienceLevel level) {
      levelTextViewSwitcher.setText(getContext().getString(2131886462, level.getValue()));

      // A level outside ONE to FIVE updates the heading but leaves the previous description in
      // place.
      if (level == ExperienceLevel.ONE) {
        levelDescriptionTextViewSwitcher.setText(getContext().getString(2131886463));
      } else if (level == ExperienceLevel.TWO) {
        levelDescriptionTextViewSwitcher.setText(getContext().getString(2131886465));
      } else if (level == ExperienceLevel.THREE) {
        levelDescriptionTextViewSwitcher.setText(getContext().getString(2131886464));
      } else if (level == ExperienceLevel.FOUR) {
        levelDescriptionTextViewSwitcher.setText(getContext().getString(2131886461));
      } else if (level == ExperienceLevel.FIVE) {
        levelDescriptionTextViewSwitcher.setText(getContext().getString(2131886460));
      }
    }
  }

  public interface SelectorListener {
    void onLevelChanged(ExperienceLevel experienceLevel);
  }
}
