/*
 * Builds the coach onboarding list as Epoxy models: a header, then three benefit rows for fitness
 * level, schedule and exercises, each followed by a large padding spacer.
 * CoachOnboardingController_EpoxyHelper puts new instances into the @AutoModel fields before each
 * build. buildModels therefore only sets each model's content and adds it, and the order of the
 * addTo calls is the on-screen order. Titles and subtitles are string resources read through the
 * Context given to the constructor.
 */
package com.ralnevik.workoutapp.coachonboarding;

import android.content.Context;

import com.airbnb.epoxy.AutoModel;
import com.airbnb.epoxy.EpoxyController;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.coachonboarding.viewmodel.BenefitModelBuilder;

import header.CoachOnboardingHeaderModel;

import unnamed.EpoxyModelBase;
import unnamed.PaddingModel;

public class CoachOnboardingController extends EpoxyController {
  /**
   * Used only inside buildModels, to read the benefit titles and subtitles.
   */
  private final Context context;

  /**
   * These fields must never be assigned and their ids must never be changed. The helper replaces
   * them on each reset and throws IllegalStateException if either rule is broken.
   */
  @AutoModel
  CoachOnboardingHeaderModel coachOnboardingHeaderModel;
  @AutoModel
  PaddingModel coachOnboardingHeaderPaddingModel;

  @AutoModel
  BenefitModelBuilder fitnessLevelBenefitModel;
  @AutoModel
  PaddingModel fitnessLevelBenefitPaddingModel;

  @AutoModel
  BenefitModelBuilder scheduleBenefitModel;
  @AutoModel
  PaddingModel scheduleBenefitPaddingModel;

  @AutoModel
  BenefitModelBuilder exercisesBenefitModel;
  @AutoModel
  PaddingModel exercisesBenefitPaddingModel;

  public CoachOnboardingController(Context context) {
    this.context = context;
  }

  @Override
  protected void buildModels() {
    coachOnboardingHeaderModel.addTo(this);
    // The header model is added with no configuration, so it shows whatever its defaults are. The
    // spacer after it separates it from the first benefit row.
    coachOnboardingHeaderPaddingModel.setSpacing(EpoxyModelBase.SpacingValue.LARGE).addTo(this);

    // Each benefit row is followed by its own padding model, so the list also ends with a spacer.
    fitnessLevelBenefitModel
        .imageResId(R.drawable.img_level)
        .title(context.getString(R.string.coach_onboarding_fitness_level_title))
        .subtitle(context.getString(R.string.coach_onboarding_fitness_level_subtitle))
        .addTo(this);
    fitnessLevelBenefitPaddingModel.setSpacing(EpoxyModelBase.SpacingValue.LARGE).addTo(this);

    scheduleBenefitModel
        .imageResId(R.drawable.img_schedule)
        .title(context.getString(R.string.coach_onboarding_schedule_title))
        .subtitle(context.getString(R.string.coach_onboarding_schedule_subtitle))
        .addTo(this);
    scheduleBenefitPaddingModel.setSpacing(EpoxyModelBase.SpacingValue.LARGE).addTo(this);

    exercisesBenefitModel
        .imageResId(R.drawable.img_exercises)
        .title(context.getString(R.string.coach_onboarding_exercises_title))
        .subtitle(context.getString(R.string.coach_onboarding_exercises_subtitle))
        .addTo(this);
    exercisesBenefitPaddingModel.setSpacing(EpoxyModelBase.SpacingValue.LARGE).addTo(this);
  }
}
