/*
 * Builds the experience-level content as a vertical sequence of headline, subtitle, a small spacer
 * and the level selector. The selector's callback is forwarded to the listener set through
 * setListener. No state in this class changes what is built.
 */
package com.ralnevik.workoutapp.coachassessment.viewmodel;

import android.content.Context;

import com.airbnb.epoxy.EpoxyController;
import com.ralnevik.workoutapp.helper.viewmodel.HeadlineModel2;
import com.ralnevik.workoutapp.common.domain.model.ExperienceLevel;
import com.ralnevik.workoutapp.helper.viewmodel.SubtitleModel;

import unnamed.EpoxyModelBase;
import unnamed.PaddingModel;

public class ExperienceLevelController extends EpoxyController {

  HeadlineModel2 headlineModel;

  SubtitleModel subtitleModel;

  PaddingModel subtitlePaddingModel;

  ExperienceLevelSelectorEpoxyModel experienceLevelSelectorModel;

  private Context context;
  private ExperienceLevelListener listener;

  public ExperienceLevelController(Context context) {
    this.context = context;
  }

  @Override
  protected void buildModels() {
    headlineModel
        .text(context.getString(2131886355))
        .addTo(this);
    subtitleModel
        .text(context.getString(2131886356))
        .addTo(this);
    subtitlePaddingModel
        .setSpacing(EpoxyModelBase.SpacingValue.SMALL)
        .addTo(this);
    experienceLevelSelectorModel
        .listener(level -> listener.onLevelSelected(level))
        .addTo(this);
  }

  public void setListener(ExperienceLevelListener listener) {
    this.listener = listener;
  }

  public interface ExperienceLevelListener {
    void onLevelSelected(ExperienceLevel experienceLevel);
  }
}
