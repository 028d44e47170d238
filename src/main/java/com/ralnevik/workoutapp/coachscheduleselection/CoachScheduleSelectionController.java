/*
 * Turns a list of coach assessments into one selectable row each, with the current assessment's
 * row checked. Rows report back through CoachScheduleSelectionListener. Checking a row reports a
 * selection, and confirming the row's delete listener reports an info request. Callers set the
 * data with the two setters and then call requestModelBuild to redraw.
 */
package com.ralnevik.workoutapp.coachscheduleselection;

import android.content.Context;
import android.widget.CompoundButton;

import com.airbnb.epoxy.EpoxyController;
import com.ralnevik.workoutapp.coachscheduleselection.viewmodel.CoachAssessmentModel;
import com.ralnevik.workoutapp.coachscheduleselection.viewmodel.CoachAssessmentModelBuilder;
import com.ralnevik.workoutapp.common.data.local.model.CoachAssessment;

import java.util.List;

import coachassessment.CoachAssessmentImages;

public class CoachScheduleSelectionController extends EpoxyController {
  public interface CoachScheduleSelectionListener {
    void onAssessmentSelected(CoachAssessment coachAssessment);
    void onAssessmentInfoClicked(CoachAssessment coachAssessment);
  }

  private final Context context;
  private final CoachScheduleSelectionListener listener;

  private List<CoachAssessment> coachAssessments;
  /**
   * Compared by id rather than by reference, so a newly loaded copy of the same assessment still
   * checks its row.
   */
  private CoachAssessment currentCoachAssessment;

  public CoachScheduleSelectionController(Context context, CoachScheduleSelectionListener listener) {
    this.context = context;
    this.listener = listener;
  }

  /**
   * Both setters must be called before a build, because a null list throws here; with no current
   * assessment no row is checked.
   */
  @Override
  protected void buildModels() {
    for (final CoachAssessment coachAssessment : coachAssessments) {
      new CoachAssessmentModelBuilder()
          .id(coachAssessment.getId())
          .image(CoachAssessmentImages.getImage(context, coachAssessment, false))
          .startDate(coachAssessment.getCoachSchedule().getStartDate())
          .checked(currentCoachAssessment != null && currentCoachAssessment.getId().equals(coachAssessment.getId()))
          .onCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
              // Only a change to checked is passed on, and unchecking a row produces no callback.
              if (isChecked) {
                listener.onAssessmentSelected(coachAssessment);
              }
            }
          })
          .deleteListener(new CoachAssessmentModel.DeleteListener() {
            @Override
            public void onConfirm() {
              // Confirming this row's delete listener forwards the row's assessment to the info
              // callback.
              listener.onAssessmentInfoClicked(coachAssessment);
            }
          })
          .addTo(this);
    }
  }

  /**
   * The new list shows only after the next model build.
   */
  public void setCoachAssessments(List<CoachAssessment> coachAssessments) {
    this.coachAssessments = coachAssessments;
  }

  public void setCurrentCoachAssessment(CoachAssessment coachAssessment) {
    currentCoachAssessment = coachAssessment;
  }
}
