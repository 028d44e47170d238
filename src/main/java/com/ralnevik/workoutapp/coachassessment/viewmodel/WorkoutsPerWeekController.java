/*
 * Builds the workouts-per-week picker as a flat list: a headline and a subtitle, then one outlined
 * button each for two through six days, separated by small padding rows. Strings come from the
 * stored Context. Each button's click reports its WorkoutsPerWeek constant to the listener set
 * through setListener. WorkoutsPerWeekController_EpoxyHelper fills the model fields before every
 * build, so buildModels only configures and adds them.
 */
package com.ralnevik.workoutapp.coachassessment.viewmodel;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.helper.viewmodel.HeadlineModel2;
import com.ralnevik.workoutapp.helper.viewmodel.OutlinedButtonModel2;
import com.ralnevik.workoutapp.common.domain.model.WorkoutsPerWeek;
import com.ralnevik.workoutapp.helper.viewmodel.SubtitleItemModel;

import unnamed.EpoxyModelBase;
import unnamed.PaddingModel;

public class WorkoutsPerWeekController extends EpoxyController {

  /**
   * Used only inside buildModels to resolve strings and plurals.
   */
  private Context context;
  /**
   * The listener is read when a button is clicked, not when models are built, so whichever
   * listener was set most recently before the click receives the choice. If none was set, the
   * click dereferences null.
   */
  private WorkoutsPerWeekListener listener;

  /**
   * These fields are package-visible so the helper can assign a fresh model with a fixed id before
   * each build. Code here must not reassign them or change their ids, or the next build throws.
   */
  HeadlineModel2 headlineModel;

  SubtitleItemModel subtitleModel;

  PaddingModel subtitlePaddingModel;

  OutlinedButtonModel2 twoDaysPerWeekModel;

  PaddingModel twoDaysPerWeekPaddingModel;

  OutlinedButtonModel2 threeDaysPerWeekModel;

  PaddingModel threeDaysPerWeekPaddingModel;

  OutlinedButtonModel2 fourDaysPerWeekModel;

  PaddingModel fourDaysPerWeekPaddingModel;

  OutlinedButtonModel2 fiveDaysPerWeekModel;

  PaddingModel fiveDaysPerWeekPaddingModel;

  OutlinedButtonModel2 sixDaysPerWeekModel;

  public WorkoutsPerWeekController(Context context) {
    this.context = context;
  }

  @Override
  protected void buildModels() {
    headlineModel.headline(context.getString(R.string.coach_assessment_workouts_per_week_headline))
        .addTo(this);

    subtitleModel.subtitle(context.getString(R.string.coach_assessment_workouts_per_week_subtitle))
        .addTo(this);

    subtitlePaddingModel.setSpacing(EpoxyModelBase.SpacingValue.SMALL)
        .addTo(this);

    // The enum's getValue result is passed twice: once to pick the plural form, and once as the
    // format argument that puts the number into the text.
    twoDaysPerWeekModel.text(context.getResources().getQuantityString(R.plurals.workout_per_week, WorkoutsPerWeek.TWO.getValue(), WorkoutsPerWeek.TWO.getValue()))
        .clickListener(new View.OnClickListener() {
          // The anonymous listener captures this controller, so the click goes through the
          // controller's current listener field.
          @Override
          public void onClick(View v) {
            listener.onWeekSelected(WorkoutsPerWeek.TWO);
          }
        })
        .addTo(this);

    twoDaysPerWeekPaddingModel.setSpacing(EpoxyModelBase.SpacingValue.SMALL)
        .addTo(this);

    threeDaysPerWeekModel.text(context.getResources().getQuantityString(R.plurals.workout_per_week, WorkoutsPerWeek.THREE.getValue(), WorkoutsPerWeek.THREE.getValue()))
        .clickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            listener.onWeekSelected(WorkoutsPerWeek.THREE);
          }
        })
        .addTo(this);

    threeDaysPerWeekPaddingModel.setSpacing(EpoxyModelBase.SpacingValue.SMALL)
        .addTo(this);

    fourDaysPerWeekModel.text(context.getResources().getQuantityString(R.plurals.workout_per_week, WorkoutsPerWeek.FOUR.getValue(), WorkoutsPerWeek.FOUR.getValue()))
        .clickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            listener.onWeekSelected(WorkoutsPerWeek.FOUR);
          }
        })
        .addTo(this);

    fourDaysPerWeekPaddingModel.setSpacing(EpoxyModelBase.SpacingValue.SMALL)
        .addTo(this);

    fiveDaysPerWeekModel.text(context.getResources().getQuantityString(R.plurals.workout_per_week, WorkoutsPerWeek.FIVE.getValue(), WorkoutsPerWeek.FIVE.getValue()))
        .clickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            listener.onWeekSelected(WorkoutsPerWeek.FIVE);
          }
        })
        .addTo(this);

    fiveDaysPerWeekPaddingModel.setSpacing(EpoxyModelBase.SpacingValue.SMALL)
        .addTo(this);

    sixDaysPerWeekModel.text(context.getResources().getQuantityString(R.plurals.workout_per_week, WorkoutsPerWeek.SIX.getValue(), WorkoutsPerWeek.SIX.getValue()))
        .clickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            listener.onWeekSelected(WorkoutsPerWeek.SIX);
          }
        })
        .addTo(this);
  }

  public void setListener(WorkoutsPerWeekListener listener) {
    this.listener = listener;
  }

  public interface WorkoutsPerWeekListener {
    void onWeekSelected(WorkoutsPerWeek workoutsPerWeek);
  }

}
