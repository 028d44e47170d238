package com.ralnevik.workoutapp.coachassessment.viewmodel;

import android.content.Context;

import com.airbnb.epoxy.EpoxyController;
import com.ralnevik.workoutapp.common.domain.model.MainGoal;
import com.ralnevik.workoutapp.helper.viewmodel.ChoiceModel;
import com.ralnevik.workoutapp.helper.viewmodel.HeadlineModel;
import com.ralnevik.workoutapp.helper.viewmodel.SubtitleModel;

import padding.BasePaddingModel.PaddingSize;
import padding.PaddingModel;

/**
 * A goal picker: a headline and a subtitle, then two goal cards, each followed by small padding.
 */
public class FitnessGoalController extends EpoxyController {

  HeadlineModel headlineModel;

  SubtitleModel subtitleModel;

  PaddingModel subtitlePaddingModel;

  ChoiceModel gainStrengthModel;

  PaddingModel gainStrengthPaddingModel;

  ChoiceModel buildMuscleModel;

  PaddingModel buildMusclePaddingModel;

  private Context context;
  private FitnessGoalListener listener;

  public FitnessGoalController(Context context) {
    this.context = context;
  }

  @Override
  protected void buildModels() {
    headlineModel
        .text(context.getString(2131886380))
        .addTo(this);
    subtitleModel
        .text(context.getString(2131886381))
        .addTo(this);
    subtitlePaddingModel
        .paddingSize(PaddingSize.SMALL)
        .addTo(this);
    // Both cards use the same color resource and differ only in image, text and the MainGoal they
    // report.
    gainStrengthModel
        .imageResId(2131230973)
        .colorResId(2131099707)
        .title(context.getString(2131886388))
        .description(context.getString(2131886389))
        .clickListener(view ->  listener.onGoalSelected(MainGoal.GAIN_STRENGTH))
        .addTo(this);
    gainStrengthPaddingModel
        .paddingSize(PaddingSize.SMALL)
        .addTo(this);
    buildMuscleModel
        .imageResId(2131230937)
        .colorResId(2131099707)
        .title(context.getString(2131886177))
        .description(context.getString(2131886178))
        .clickListener(view ->  listener.onGoalSelected(MainGoal.BUILD_MUSCLE))
        .addTo(this);
    buildMusclePaddingModel
        .paddingSize(PaddingSize.SMALL)
        .addTo(this);
  }

  public void setListener(FitnessGoalListener listener) {
    this.listener = listener;
  }

  public interface FitnessGoalListener {
    void onGoalSelected(MainGoal mainGoal);
  }
}
