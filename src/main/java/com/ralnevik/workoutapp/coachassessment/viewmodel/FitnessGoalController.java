/*
 * Builds the fitness-goal screen: a headline, a subtitle and two goal cards, each followed by a
 * small spacer. A tap on a card reports its MainGoal to the listener set through setListener.
 * Nothing here records which goal was picked, and the list is the same on every build.
 */
package com.ralnevik.workoutapp.coachassessment.viewmodel;

import android.content.Context;

import com.airbnb.epoxy.EpoxyController;
import com.ralnevik.workoutapp.helper.viewmodel.TwoLineCardItemModel;
import com.ralnevik.workoutapp.helper.viewmodel.HeadlineModel2;
import com.ralnevik.workoutapp.common.domain.model.MainGoal;
import com.ralnevik.workoutapp.helper.viewmodel.SubtitleItemModel;

import unnamed.EpoxyModelBase;
import unnamed.PaddingModel;

public class FitnessGoalController extends EpoxyController {

  HeadlineModel2 headlineModel;

  SubtitleItemModel subtitleModel;

  PaddingModel subtitlePaddingModel;

  TwoLineCardItemModel gainStrengthModel;

  PaddingModel gainStrengthPaddingModel;

  TwoLineCardItemModel buildMuscleModel;

  PaddingModel buildMusclePaddingModel;

  private Context context;
  private FitnessGoalListener listener;

  public FitnessGoalController(Context context) {
    this.context = context;
  }

  @Override
  protected void buildModels() {
    headlineModel
        .headline(context.getString(2131886380))
        .addTo(this);
    subtitleModel
        .subtitle(context.getString(2131886381))
        .addTo(this);
    subtitlePaddingModel
        .setSpacing(EpoxyModelBase.SpacingValue.SMALL)
        .addTo(this);
    // Both cards use the same color resource and differ only in icon, text and the goal they
    // report.
    gainStrengthModel
        .setIconResource(2131230973)
        .setColorResource(2131099707)
        .setPrimaryText(context.getString(2131886388))
        .setSecondaryText(context.getString(2131886389))
        .setClickListener(view ->  listener.onGoalSelected(MainGoal.GAIN_STRENGTH))
        .addTo(this);
    gainStrengthPaddingModel
        .setSpacing(EpoxyModelBase.SpacingValue.SMALL)
        .addTo(this);
    buildMuscleModel
        .setIconResource(2131230937)
        .setColorResource(2131099707)
        .setPrimaryText(context.getString(2131886177))
        .setSecondaryText(context.getString(2131886178))
        .setClickListener(view ->  listener.onGoalSelected(MainGoal.BUILD_MUSCLE))
        .addTo(this);
    buildMusclePaddingModel
        .setSpacing(EpoxyModelBase.SpacingValue.SMALL)
        .addTo(this);
  }

  public void setListener(FitnessGoalListener listener) {
    this.listener = listener;
  }

  /**
   * Called once per card tap with that card's goal; tapping the same card again repeats the call.
   */
  public interface FitnessGoalListener {
    void onGoalSelected(MainGoal mainGoal);
  }
}
