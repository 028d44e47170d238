/*
 * A static helper with a private constructor. getImage needs a non-null assessment; it reads the
 * schedule once for the null check and again to get the cover.
 */
package coachassessment;

import android.content.Context;

import com.ralnevik.workoutapp.common.data.local.model.CoachAssessment;

/**
 * The picture of a plan: the cover photo its schedule was given when generated (null without one,
 * and the row shows its placeholder).
 */
public final class CoachAssessmentImages {
  private CoachAssessmentImages() {
  }

  public static String getImage(Context context, CoachAssessment coachAssessment, boolean large) {
    return coachAssessment.getCoachSchedule() != null ? coachAssessment.getCoachSchedule().getCoverPhoto() : null;
  }
}
