/*
 * Builds a duration picker: a headline followed by five outlined buttons, one per WorkoutDuration
 * constant from THIRTY_MINUTES to NINETY_MINUTES. A small spacer follows each button except the
 * last. Each button's text formats the constant's getValue into one shared string resource, and a
 * click reports that constant to the listener. Epoxy fills the @AutoModel fields with new
 * instances before each build, so buildModels only configures and adds them.
 */
package com.ralnevik.workoutapp.coachassessment.viewmodel;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.AutoModel;
import com.airbnb.epoxy.EpoxyController;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.helper.viewmodel.HeadlineModel2;
import com.ralnevik.workoutapp.helper.viewmodel.OutlinedButtonModel2;
import com.ralnevik.workoutapp.common.domain.model.WorkoutDuration;

import unnamed.EpoxyModelBase;
import unnamed.PaddingModel;

public class WorkoutDurationController extends EpoxyController {

  public interface WorkoutDurationListener {
    void onDurationSelected(WorkoutDuration duration);
  }

  @AutoModel
  HeadlineModel2 headlineModel;

  @AutoModel
  OutlinedButtonModel2 thirtyMinutesModel;

  @AutoModel
  PaddingModel thirtyMinutesPaddingModel;

  @AutoModel
  OutlinedButtonModel2 fortyFiveMinutesModel;

  @AutoModel
  PaddingModel fortyFiveMinutesPaddingModel;

  @AutoModel
  OutlinedButtonModel2 sixtyMinutesModel;

  @AutoModel
  PaddingModel sixtyMinutesPaddingModel;

  @AutoModel
  OutlinedButtonModel2 seventyFiveMinutesModel;

  @AutoModel
  PaddingModel seventyFiveMinutesPaddingModel;

  @AutoModel
  OutlinedButtonModel2 ninetyMinutesModel;

  /**
   * Read when a button is clicked, not during the build, so it must be set before the user can
   * click.
   */
  private WorkoutDurationListener listener;

  private Context context;

  public WorkoutDurationController(Context context) {
    this.context = context;
  }

  /**
   * The order of the addTo calls is the order on screen.
   */
  @Override
  protected void buildModels() {
    headlineModel.headline(context.getString(R.string.coachassessment_workout_duration_title))
      .addTo(this);

    // The constant's getValue is passed as the format argument of coachassessment_duration_time,
    // so the label shows whatever number that constant holds.
    thirtyMinutesModel.text(context.getString(R.string.coachassessment_duration_time, WorkoutDuration.THIRTY_MINUTES.getValue()))
      .clickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          listener.onDurationSelected(WorkoutDuration.THIRTY_MINUTES);
        }
      })
      .addTo(this);

    // Spacers follow only the first four buttons, so nothing comes after the last button.
    thirtyMinutesPaddingModel.setSpacing(EpoxyModelBase.SpacingValue.SMALL)
      .addTo(this);

    fortyFiveMinutesModel.text(context.getString(R.string.coachassessment_duration_time, WorkoutDuration.FORTY_FIVE_MINUTES.getValue()))
      .clickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          listener.onDurationSelected(WorkoutDuration.FORTY_FIVE_MINUTES);
        }
      })
      .addTo(this);

    fortyFiveMinutesPaddingModel.setSpacing(EpoxyModelBase.SpacingValue.SMALL)
      .addTo(this);

    sixtyMinutesModel.text(context.getString(R.string.coachassessment_duration_time, WorkoutDuration.SIXTY_MINUTES.getValue()))
      .clickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          listener.onDurationSelected(WorkoutDuration.SIXTY_MINUTES);
        }
      })
      .addTo(this);

    sixtyMinutesPaddingModel.setSpacing(EpoxyModelBase.SpacingValue.SMALL)
      .addTo(this);

    seventyFiveMinutesModel.text(context.getString(R.string.coachassessment_duration_time, WorkoutDuration.SEVENTY_FIVE_MINUTES.getValue()))
      .clickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          listener.onDurationSelected(WorkoutDuration.SEVENTY_FIVE_MINUTES);
        }
      })
      .addTo(this);

    seventyFiveMinutesPaddingModel.setSpacing(EpoxyModelBase.SpacingValue.SMALL)
      .addTo(this);

    ninetyMinutesModel.text(context.getString(R.string.coachassessment_duration_time, WorkoutDuration.NINETY_MINUTES.getValue()))
      .clickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          listener.onDurationSelected(WorkoutDuration.NINETY_MINUTES);
        }
      })
      .addTo(this);
  }

  /**
   * Does not request a rebuild. The click handlers read this field at click time, so a new
   * listener takes effect at once.
   */
  public void setListener(WorkoutDurationListener listener) {
    this.listener = listener;
  }
}
