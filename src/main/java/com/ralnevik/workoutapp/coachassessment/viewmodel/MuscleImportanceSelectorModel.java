/*
 * One row of the muscle-importance list: the muscle's name and image, a text label for its
 * importance level, and a seek bar between fixed end labels. bind fills the views from the muscle
 * and importance attributes. It then installs a seek bar listener that turns each progress value
 * back into a level and reports it with the muscle. Only importance is part of the hash, so a
 * rebuild with a new level for the same row id rebinds the row. A change of muscle or listener
 * alone does not.
 */
package com.ralnevik.workoutapp.coachassessment.viewmodel;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.domain.model.Muscle;
import com.ralnevik.workoutapp.common.domain.model.MuscleImportanceLevel;

import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;
import helper.CoachAssessmentImages;

@EpoxyModelClass(layout = R.layout.coachassessment_model_muscle_importance_selector)
public abstract class MuscleImportanceSelectorModel extends EpoxyModelWithHolder<MuscleImportanceSelectorModel.Holder> {

  /**
   * Callback fired on each seek bar progress change, carrying the row's muscle and the converted
   * level.
   */
  public interface MuscleImportanceSelectorListener {
    void onImportanceChanged(Muscle muscle, MuscleImportanceLevel importance);
  }

  @EpoxyAttribute(hash = false)
  Muscle muscle;

  /**
   * Hashed, so Epoxy rebinds the row when the level differs from the previous build.
   */
  @EpoxyAttribute
  MuscleImportanceLevel importance;

  @EpoxyAttribute(hash = false)
  MuscleImportanceSelectorListener listener;

  static class Holder extends BaseEpoxyHolder {

    @BindView(R.id.muscle_name_text_view)
    TextView muscleNameTextView;

    @BindView(R.id.muscle_image_view)
    ImageView muscleImageView;

    @BindView(R.id.importance_text_view)
    TextView importanceTextView;

    @BindView(R.id.importance_seek_bar)
    SeekBar importanceSeekBar;

    @BindView(R.id.start_seek_bar_text_view)
    TextView startSeekBarTextView;

    @BindView(R.id.end_seek_bar_text_view)
    TextView endSeekBarTextView;

    @Override
    protected void bindView(@NonNull View itemView) {
      super.bindView(itemView);

      // The end labels do not depend on the model, so they are set once per holder here rather
      // than on every bind.
      startSeekBarTextView.setText(getContext().getString(R.string.coachassessment_muscle_importance_not_important));
      endSeekBarTextView.setText(getContext().getString(R.string.coachassessment_muscle_importance_very_important));
    }

    /**
     * Picks the image by enum comparison. A muscle that is not listed, including null, leaves the
     * image the view already had, which on a recycled row belongs to another muscle.
     */
    public void setMuscleImage(Muscle muscle) {
      if (muscle == Muscle.CHEST) {
        muscleImageView.setImageResource(R.mipmap.chest_nobg_green);
      } else if (muscle == Muscle.BACK) {
        muscleImageView.setImageResource(R.mipmap.back_nobg_green);
      } else if (muscle == Muscle.SHOULDERS) {
        muscleImageView.setImageResource(R.mipmap.shoulders_nobg_green);
      } else if (muscle == Muscle.LEGS) {
        muscleImageView.setImageResource(R.mipmap.quadriceps_nobg_green);
      } else if (muscle == Muscle.BICEPS) {
        muscleImageView.setImageResource(R.mipmap.biceps_nobg_green);
      } else if (muscle == Muscle.TRICEPS) {
        muscleImageView.setImageResource(R.mipmap.triceps_nobg_green);
      } else if (muscle == Muscle.ABS) {
        muscleImageView.setImageResource(R.mipmap.abs_nobg_green);
      } else if (muscle == Muscle.CALVES) {
        muscleImageView.setImageResource(R.mipmap.calves_nobg_green);
      } else if (muscle == Muscle.GLUTES) {
        muscleImageView.setImageResource(R.mipmap.glutes_nobg_green);
      } else if (muscle == Muscle.FOREARMS) {
        muscleImageView.setImageResource(R.mipmap.forearms_nobg_green);
      }
    }

    /**
     * Same pattern for the level label: an unlisted or null level keeps the previous text.
     */
    public void setImportanceText(MuscleImportanceLevel importance) {
      if (importance == MuscleImportanceLevel.NOT_IMPORTANT) {
        importanceTextView.setText(getContext().getString(R.string.coachassessment_muscle_importance_not_important));
      } else if (importance == MuscleImportanceLevel.SOMEWHAT_IMPORTANT) {
        importanceTextView.setText(getContext().getString(R.string.coachassessment_muscle_importance_somewhat_important));
      } else if (importance == MuscleImportanceLevel.IMPORTANT) {
        importanceTextView.setText(getContext().getString(R.string.coachassessment_muscle_importance_important));
      } else if (importance == MuscleImportanceLevel.VERY_IMPORTANT) {
        importanceTextView.setText(getContext().getString(R.string.coachassessment_muscle_importance_very_important));
      }
    }
  }

  @Override
  public void bind(@NonNull Holder holder) {
    holder.muscleNameTextView.setText(CoachAssessmentImages.getMuscleName(holder.getContext(), muscle));

    holder.setMuscleImage(muscle);
    holder.setImportanceText(importance);

    // Detach the old listener so setting the progress doesn't report a change.
    holder.importanceSeekBar.setOnSeekBarChangeListener(null);
    // Progress is the level's getValue, so importance must be non-null here. convert maps
    // positions back to levels in the listener.
    holder.importanceSeekBar.setProgress(importance.getValue());
    // A fresh listener on each bind captures this model's muscle and listener, so a recycled
    // holder reports for the row it currently shows.
    holder.importanceSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The fromUser flag is ignored, so every progress change after attachment is reported,
        // including each step of a drag.
        MuscleImportanceLevel importanceLevel = MuscleImportanceLevel.convert(progress);
        listener.onImportanceChanged(muscle, importanceLevel);
      }

      // Only progress changes are reported; the start and end of a drag do nothing.
      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
      }
    });
  }
}
