/*
 * Turns workout, measurement, coach-plan and schedule models into localized display strings using
 * the Context's string and plural resources. Many builders append optional parts to a
 * StringBuilder and insert a separator only when text already precedes them. Set values pass
 * through resolveMeasurementUnit and UnitConverter before formatting. setValueText is reused by
 * the completed-or-value, one-rep-max and plain set summaries. Label lookups map enum constants or
 * stored names to resources and fall back to an empty string or the raw name. The class keeps no
 * mutable state; its one field is a precompiled accent pattern used by stripAccents.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.CoachAssessment;
import com.ralnevik.workoutapp.common.data.local.model.CoachSchedule;
import com.ralnevik.workoutapp.common.data.local.model.Measurement;
import com.ralnevik.workoutapp.common.data.local.model.MeasurementLog;
import com.ralnevik.workoutapp.common.data.local.model.MuscleGroup;
import com.ralnevik.workoutapp.common.data.local.model.Schedule;
import com.ralnevik.workoutapp.common.data.local.model.Workout;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutExercise;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutExerciseSet;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSessionExercise;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSessionSet;
import com.ralnevik.workoutapp.common.domain.model.CoachAssessmentData;
import com.ralnevik.workoutapp.common.domain.model.CoachScheduleData;
import com.ralnevik.workoutapp.common.domain.model.MainGoal;
import com.ralnevik.workoutapp.common.domain.model.MeasurementName;
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;
import com.ralnevik.workoutapp.common.domain.model.Muscle;
import com.ralnevik.workoutapp.common.domain.model.ReminderType;
import com.ralnevik.workoutapp.common.domain.model.TrainingLevel;
import com.ralnevik.workoutapp.data.model.EquipmentOption;

import java.math.RoundingMode;
import java.text.Normalizer;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public class WorkoutTextFormatter {
  /**
   * Matches runs of nonspacing combining marks (Unicode category Mn); it is compiled once and
   * shared by every stripAccents call.
   */
  public static final Pattern DIACRITICS_PATTERN = Pattern.compile("\\p{Mn}+");

  /**
   * Maps each equipment option to its string resource, and any constant not listed gets the empty
   * string. There is no null check here, unlike muscleLabel, so a null option throws
   * NullPointerException at the switch.
   */
  public static String equipmentOptionLabel(Context context, EquipmentOption option) {
    switch (option) {
      case BARBELLS:
        return context.getString(R.string.barbells);
      case DUMBBELLS:
        return context.getString(R.string.dumbbells);
      case KETTLEBELLS:
        return context.getString(R.string.kettlebells);
      case CABLE_MACHINES:
        return context.getString(R.string.cable_machines);
      case WEIGHT_MACHINES:
        return context.getString(R.string.weight_machines);
      case MACHINES:
        return context.getString(R.string.machines);
      case RESISTANCE_BANDS:
        return context.getString(R.string.resistance_bands);
      case TRX:
        return context.getString(R.string.trx);
      case LANDMINE:
        return context.getString(R.string.landmine);
      case BODYWEIGHT:
        return context.getString(R.string.bodyweight);
      default:
        return "";
    }
  }

  /**
   * Custom measurements always show their stored name, even when it equals a built-in name,
   * because isCustom is checked first. Built-in names are matched in order against each
   * MeasurementName constant's toString. A name that matches none of them is returned unchanged
   * rather than as an empty string.
   */
  public static String measurementLabel(Context context, Measurement measurement) {
    if (measurement.isCustom()) {
      return measurement.getName();
    } else if (measurement.getName().equals(MeasurementName.WEIGHT.toString())) {
      return context.getString(R.string.weight);
    } else if (measurement.getName().equals(MeasurementName.BODY_FAT_PERCENTAGE.toString())) {
      return context.getString(R.string.body_fat_percentage);
    } else if (measurement.getName().equals(MeasurementName.BONE_MASS_PERCENTAGE.toString())) {
      return context.getString(R.string.bone_mass_percentage);
    } else if (measurement.getName().equals(MeasurementName.MUSCLE_MASS_PERCENTAGE.toString())) {
      return context.getString(R.string.muscle_mass_percentage);
    } else if (measurement.getName().equals(MeasurementName.WATER_PERCENTAGE.toString())) {
      return context.getString(R.string.water_percentage);
    } else if (measurement.getName().equals(MeasurementName.SHOULDERS.toString())) {
      return context.getString(R.string.shoulders);
    } else if (measurement.getName().equals(MeasurementName.BUST.toString())) {
      return context.getString(R.string.bust);
    } else if (measurement.getName().equals(MeasurementName.NECK.toString())) {
      return context.getString(R.string.neck);
    } else if (measurement.getName().equals(MeasurementName.CHEST.toString())) {
      // Uses R.string.chest, a different resource from the chest_muscle string that muscleLabel
      // uses for the CHEST muscle.
      return context.getString(R.string.chest);
    } else if (measurement.getName().equals(MeasurementName.HIPS.toString())) {
      return context.getString(R.string.hips);
    } else if (measurement.getName().equals(MeasurementName.WAIST.toString())) {
      return context.getString(R.string.waist);
    } else if (measurement.getName().equals(MeasurementName.LEFT_BICEP.toString())) {
      return context.getString(R.string.left_bicep);
    } else if (measurement.getName().equals(MeasurementName.RIGHT_BICEP.toString())) {
      return context.getString(R.string.right_bicep);
    } else if (measurement.getName().equals(MeasurementName.LEFT_FOREARM.toString())) {
      return context.getString(R.string.left_forearm);
    } else if (measurement.getName().equals(MeasurementName.RIGHT_FOREARM.toString())) {
      return context.getString(R.string.right_forearm);
    } else if (measurement.getName().equals(MeasurementName.LEFT_CALF.toString())) {
      return context.getString(R.string.left_calf);
    } else if (measurement.getName().equals(MeasurementName.RIGHT_CALF.toString())) {
      return context.getString(R.string.right_calf);
    } else if (measurement.getName().equals(MeasurementName.LEFT_THIGH.toString())) {
      return context.getString(R.string.left_thigh);
    } else if (measurement.getName().equals(MeasurementName.RIGHT_THIGH.toString())) {
      return context.getString(R.string.right_thigh);
    } else {
      return measurement.getName();
    }
  }

  /**
   * A null muscle yields an empty string, so workoutMuscleSummary can pass the result of
   * Muscle.getParentMuscle straight in. Constants not listed also give "".
   */
  public static String muscleLabel(Context context, Muscle muscle) {
    if (muscle == null) {
      return "";
    }

    switch (muscle) {
      case NECK:
        return context.getString(R.string.neck);
      case SHOULDERS:
        return context.getString(R.string.shoulders);
      case TRAPS:
        return context.getString(R.string.traps);
      case CHEST:
        return context.getString(R.string.chest_muscle);
      case BICEPS:
        return context.getString(R.string.biceps);
      case TRICEPS:
        return context.getString(R.string.triceps);
      case FOREARMS:
        return context.getString(R.string.forearms);
      case ABS:
        return context.getString(R.string.abs);
      case ABDUCTORS:
        return context.getString(R.string.abductors);
      case ADDUCTORS:
        return context.getString(R.string.adductors);
      case BACK:
        return context.getString(R.string.back);
      case MIDDLE_BACK:
        return context.getString(R.string.middle_back);
      case LOWER_BACK:
        return context.getString(R.string.lower_back);
      case LATS:
        return context.getString(R.string.lats);
      case LEGS:
        return context.getString(R.string.legs);
      case HAMSTRINGS:
        return context.getString(R.string.hamstrings);
      case QUADRICEPS:
        return context.getString(R.string.quadriceps);
      case CALVES:
        return context.getString(R.string.calves);
      case GLUTES:
        return context.getString(R.string.glutes);
      case CARDIO:
        return context.getString(R.string.cardio);
      default:
        return "";
    }
  }

  /**
   * Only weigh-in and workout reminders have labels; any other constant gives an empty string, and
   * a null type throws at the switch.
   */
  public static String reminderTypeLabel(Context context, ReminderType reminderType) {
    switch (reminderType) {
      case WEIGH_IN:
        return context.getString(R.string.weigh_in_reminder);
      case WORKOUT:
        return context.getString(R.string.workout_reminder);
      default:
        return "";
    }
  }

  /**
   * Three levels map to resources, anything else to "", and null throws at the switch;
   * scheduleSummary checks for null before calling.
   */
  public static String trainingLevelLabel(Context context, TrainingLevel trainingLevel) {
    switch (trainingLevel) {
      case BEGINNER:
        return context.getString(R.string.beginner);
      case INTERMEDIATE:
        return context.getString(R.string.intermediate);
      case ADVANCED:
        return context.getString(R.string.advanced);
      default:
        return "";
    }
  }

  /**
   * The label of a plan's or an assessment's main goal; a null goal yields an empty string.
   */
  public static String mainGoalLabel(Context context, MainGoal mainGoal) {
    if (mainGoal == null) {
      return "";
    }
    // Constants other than the three goals fall through to the empty string, the same result as a
    // null goal.
    switch (mainGoal) {
      case BUILD_MUSCLE:
        return context.getString(R.string.build_muscle);
      case GAIN_STRENGTH:
        return context.getString(R.string.gain_strength);
      case LOSE_FAT:
        return context.getString(R.string.lose_fat);
      default:
        return "";
    }
  }

  /**
   * Joins up to three parts with a bullet (U+2022): workouts per week through the days_per_week
   * plural, minutes per workout, and, when includeDate is set and a coach schedule exists, its
   * start date. Each number is read from its wrapper's getValue(), and a null wrapper skips that
   * part.
   */
  public static String coachAssessmentSummary(Context context, CoachAssessment coachAssessment, boolean includeDate) {
    StringBuilder summary = new StringBuilder();
    if (coachAssessment.getWorkoutsPerWeek() != null) {
      // The count is passed twice, once to pick the plural form and once as the format argument,
      // so a value of 3 picks the plural category for 3 and fills in "3".
      summary.append(context.getResources().getQuantityString(R.plurals.days_per_week, coachAssessment.getWorkoutsPerWeek().getValue(), coachAssessment.getWorkoutsPerWeek().getValue()));
      summary.append(" \u2022 ");
    }
    if (coachAssessment.getWorkoutDuration() != null) {
      summary.append(context.getResources().getString(R.string.minutes_per_workout, coachAssessment.getWorkoutDuration().getValue()));
    }
    if (includeDate && coachAssessment.getCoachSchedule() != null) {
      summary.append(" \u2022 ");
      // started_on wraps the schedule start date as formatted by DateFormatter.formatDate.
      summary.append(context.getString(R.string.started_on, DateFormatter.formatDate(coachAssessment.getCoachSchedule().getStartDate())));
    }
    return summary.toString();
  }

  /**
   * Builds the same output as coachAssessmentSummary from the domain-model assessment instead of
   * the stored one; keep the two formats in step when changing either.
   */
  public static String coachAssessmentDataSummary(Context context, CoachAssessmentData coachAssessment, boolean includeDate) {
    StringBuilder summary = new StringBuilder();
    if (coachAssessment.getWorkoutsPerWeek() != null) {
      summary.append(context.getResources().getQuantityString(R.plurals.days_per_week, coachAssessment.getWorkoutsPerWeek().getValue(), coachAssessment.getWorkoutsPerWeek().getValue()));
      summary.append(" \u2022 ");
    }
    if (coachAssessment.getWorkoutDuration() != null) {
      summary.append(context.getResources().getString(R.string.minutes_per_workout, coachAssessment.getWorkoutDuration().getValue()));
    }
    if (includeDate && coachAssessment.getCoachSchedule() != null) {
      summary.append(" \u2022 ");
      summary.append(context.getString(R.string.started_on, DateFormatter.formatDate(coachAssessment.getCoachSchedule().getStartDate())));
    }
    return summary.toString();
  }

  /**
   * Passes the current week position plus one, plus the total number of coach weeks, to
   * week_number, so position 0 in an 8-week schedule gives arguments 1 and 8. A missing schedule
   * returns null, not an empty string.
   */
  public static String coachWeekLabel(Context context, CoachSchedule coachSchedule) {
    if (coachSchedule != null) {
      return context.getString(R.string.week_number, coachSchedule.getCoachPositionData().getCurrentCoachWeekPosition() + 1, coachSchedule.getCoachWeeks().size());
    }
    return null;
  }

  /**
   * Domain-model twin of coachWeekLabel, with the same arguments and the same null result.
   */
  public static String coachScheduleWeekLabel(Context context, CoachScheduleData coachSchedule) {
    if (coachSchedule != null) {
      return context.getString(R.string.week_number, coachSchedule.getCoachPositionData().getCurrentCoachWeekPosition() + 1, coachSchedule.getCoachWeeks().size());
    }
    return null;
  }

  /**
   * Shows the completed string when setValueText produced nothing. That happens when the set has
   * no weight or distance with a resolved unit, and no reps, duration or RPE.
   */
  public static String workoutSessionSetValueOrCompleted(Context context, WorkoutSessionSet workoutSessionSet, MeasurementUnit unit) {
    String value = setValueText(context, workoutSessionSet, unit);
    if (value.isEmpty()) {
      return context.getString(R.string.completed);
    } else {
      return value;
    }
  }

  /**
   * Delegates to MeasurementFormatter with the log's stored value and unit.
   */
  public static String measurementLogValue(MeasurementLog measurementLog) {
    return MeasurementFormatter.format(measurementLog.getValue(), measurementLog.getMeasurementUnit());
  }

  /**
   * Joins muscle labels with ", ", adding the separator only once the builder holds text, so
   * leading muscles with empty labels add no leading comma. An empty list gives "".
   */
  public static String muscleListLabel(Context context, List<Muscle> muscleGroups) {
    StringBuilder label = new StringBuilder();
    for (Muscle muscleGroup : muscleGroups) {
      if (label.length() > 0) {
        label.append(", ");
      }
      label.append(muscleLabel(context, muscleGroup));
    }
    return label.toString();
  }

  /**
   * Formats with the default locale's NumberFormat, capped at one fraction digit and truncating
   * toward zero: 102.37 gives "102.3", 99.99 gives "99.9", and 1234.56 gives "1,234.5" in an
   * English locale. An argument that is not a number makes NumberFormat.format throw
   * IllegalArgumentException.
   */
  public static String formatDecimal(Object o) {
    NumberFormat numberFormat = NumberFormat.getInstance();
    numberFormat.setMaximumFractionDigits(1);
    numberFormat.setRoundingMode(RoundingMode.DOWN);
    return numberFormat.format(o);
  }

  /**
   * Produces "<one-rep max> <unit>" and, with showDetails, adds the set's value text in
   * parentheses using the same display unit. The one-rep max, weight, reps and resolved unit must
   * all be non-null, or the result is empty.
   */
  public static String oneRepMaxSummary(Context context, WorkoutSessionSet workoutSessionSet, boolean showDetails, MeasurementUnit displayUnitOverride) {
    StringBuilder summary = new StringBuilder();
    MeasurementUnit displayUnit = resolveMeasurementUnit(workoutSessionSet, displayUnitOverride);
    if (workoutSessionSet.getOneRepMax() != null && workoutSessionSet.getWeight() != null && workoutSessionSet.getReps() != null && displayUnit != null) {
      // The stored one-rep max is in the set's own unit, so it is converted to the display unit
      // before formatDecimal cuts it to one decimal.
      summary.append(formatDecimal(UnitConverter.convert(workoutSessionSet.getOneRepMax(), workoutSessionSet.getMeasurementUnit(), displayUnit)));
      summary.append(" ");
      summary.append(displayUnit.toString());
      if (showDetails) {
        summary.append(" (");
        summary.append(setValueText(context, workoutSessionSet, displayUnit));
        summary.append(")");
      }
    }
    return summary.toString();
  }

  /**
   * Joins the training-level label and the days-per-week plural with a middle dot (U+00B7). The
   * dot is added only when level text came first, and a schedule with neither field gives "".
   */
  public static String scheduleSummary(Context context, Schedule schedule) {
    StringBuilder summary = new StringBuilder();
    if (schedule.getTrainingLevel() != null) {
      summary.append(trainingLevelLabel(context, schedule.getTrainingLevel()));
    }
    if (schedule.getDaysPerWeek() != null) {
      if (summary.length() > 0) {
        summary.append(" \u00b7 ");
      }
      summary.append(context.getResources().getQuantityString(R.plurals.days_per_week, schedule.getDaysPerWeek(), schedule.getDaysPerWeek()));
    }
    return summary.toString();
  }

  /**
   * Builds a planned-set description from up to seven parts in a fixed order: warm-up, drop set,
   * until failure, reps, target RPE, duration and rest. Each part is joined with a middle dot only
   * when earlier text exists.
   */
  public static String workoutExerciseSetDescription(Context context, WorkoutExercise workoutExercise, WorkoutExerciseSet workoutExerciseSet) {
    StringBuilder description = new StringBuilder();
    if (workoutExerciseSet.isWarmUp()) {
      description.append(context.getString(R.string.warm_up));
    }
    if (workoutExerciseSet.isDropSet()) {
      if (description.length() > 0) {
        description.append(" \u00b7 ");
      }
      description.append(context.getString(R.string.drop_set));
    }
    if (workoutExerciseSet.isUntilFailure()) {
      if (description.length() > 0) {
        description.append(" \u00b7 ");
      }
      description.append(context.getString(R.string.until_failure));
    }
    if (workoutExerciseSet.getMinReps() != null && workoutExerciseSet.getMaxReps() != null) {
      if (description.length() > 0) {
        description.append(" \u00b7 ");
      }
      // Equal bounds, such as 8 and 8, show a single count through the number_of_reps plural;
      // different bounds, such as 8 and 12, use rep_range.
      if (workoutExerciseSet.getMinReps().equals(workoutExerciseSet.getMaxReps())) {
        description.append(context.getResources().getQuantityString(R.plurals.number_of_reps, workoutExerciseSet.getMinReps(), workoutExerciseSet.getMinReps()));
      } else {
        description.append(context.getString(R.string.rep_range, workoutExerciseSet.getMinReps(), workoutExerciseSet.getMaxReps()));
      }
    }
    if (workoutExerciseSet.getTargetRpe() != null) {
      if (description.length() > 0) {
        description.append(" \u00b7 ");
      }
      description.append(context.getString(R.string.rpe_value, MeasurementFormatter.formatFloat(workoutExerciseSet.getTargetRpe())));
    }
    if (workoutExerciseSet.getDuration() != null) {
      if (description.length() > 0) {
        description.append(" \u00b7 ");
      }
      // The planned duration is passed to formatDuration as stored, while the rest time below is
      // converted first.
      description.append(DateFormatter.formatDuration(workoutExerciseSet.getDuration()));
    }
    if (workoutExerciseSet.getRestTime() != null) {
      if (description.length() > 0) {
        description.append(" \u00b7 ");
      }
      // Rest time is held in seconds and converted to milliseconds for formatDuration, so 90
      // becomes 90000.
      int restTimeSeconds = workoutExerciseSet.getRestTime();
      description.append(context.getString(R.string.time_rest, DateFormatter.formatDuration(TimeUnit.SECONDS.toMillis(restTimeSeconds))));
    }
    // When no part is present, the generic set description is chosen by whether the exercise is
    // time based. The exercise is dereferenced only on this path.
    if (description.length() == 0) {
      if (workoutExercise.getExercise().isTimeBased()) {
        description.append(context.getString(R.string.set_description_cardio));
      } else {
        description.append(context.getString(R.string.set_description));
      }
    }
    return description.toString();
  }

  /**
   * Starts from setFlagsLabel so warm-up, drop-set and failure flags come first. It then adds the
   * rep count or range and the expected duration, joined by a middle dot.
   */
  public static String workoutSessionSetSummary(Context context, WorkoutSessionSet workoutSessionSet) {
    StringBuilder summary = new StringBuilder();
    summary.append(setFlagsLabel(context, workoutSessionSet));
    if (workoutSessionSet.getMinReps() != null && workoutSessionSet.getMaxReps() != null) {
      if (summary.length() > 0) {
        summary.append(" \u00b7 ");
      }
      if (workoutSessionSet.getMinReps().equals(workoutSessionSet.getMaxReps())) {
        // In this branch min and max are equal, so passing the max as the format argument shows
        // the same number that chose the plural form.
        summary.append(context.getResources().getQuantityString(R.plurals.number_of_reps, workoutSessionSet.getMinReps(), workoutSessionSet.getMaxReps()));
      } else {
        summary.append(context.getResources().getString(R.string.rep_range, workoutSessionSet.getMinReps(), workoutSessionSet.getMaxReps()));
      }
    }
    if (workoutSessionSet.getExpectedDuration() != null) {
      if (summary.length() > 0) {
        summary.append(" \u00b7 ");
      }
      summary.append(DateFormatter.formatDuration(workoutSessionSet.getExpectedDuration()));
    }
    return summary.toString();
  }

  /**
   * Builds only the flag part used by workoutSessionSetSummary: warm-up, drop set and until
   * failure, in that order and middle-dot joined. A set with no flag gives "".
   */
  public static String setFlagsLabel(Context context, WorkoutSessionSet workoutSessionSet) {
    StringBuilder summary = new StringBuilder();
    if (workoutSessionSet.isWarmUp()) {
      summary.append(context.getString(R.string.warm_up));
    }
    if (workoutSessionSet.isDropSet()) {
      if (summary.length() > 0) {
        summary.append(" \u00b7 ");
      }
      summary.append(context.getString(R.string.drop_set));
    }
    if (workoutSessionSet.isUntilFailure()) {
      if (summary.length() > 0) {
        summary.append(" \u00b7 ");
      }
      summary.append(context.getString(R.string.until_failure));
    }
    return summary.toString();
  }

  /**
   * Passes a null override, so the displayed unit is whatever resolveMeasurementUnit returns for a
   * null override.
   */
  public static String setSummary(Context context, WorkoutSessionSet workoutSessionSet) {
    return setValueText(context, workoutSessionSet, null);
  }

  /**
   * Builds "<weight> <unit> x <reps>, <duration> @ <rpe>" from whichever parts are present. Weight
   * and distance need a resolved unit and are converted from the set's stored unit to it first.
   */
  public static String setValueText(Context context, WorkoutSessionSet workoutSessionSet, MeasurementUnit displayUnitOverride) {
    StringBuilder summary = new StringBuilder();
    MeasurementUnit displayUnit = resolveMeasurementUnit(workoutSessionSet, displayUnitOverride);
    if (workoutSessionSet.getWeight() != null && displayUnit != null) {
      // Weight uses the default locale's NumberFormat, which keeps at most three fraction digits
      // and groups thousands.
      summary.append(NumberFormat.getInstance().format(UnitConverter.convert(workoutSessionSet.getWeight(), workoutSessionSet.getMeasurementUnit(), displayUnit)));
      summary.append(" ");
      summary.append(displayUnit.toString());
    }
    if (workoutSessionSet.getDistance() != null && displayUnit != null) {
      // Distance is written with the converted value's toString, so it gets no locale formatting.
      summary.append(UnitConverter.convert(workoutSessionSet.getDistance(), workoutSessionSet.getMeasurementUnit(), displayUnit).toString());
      summary.append(" ");
      summary.append(displayUnit.toString());
    }
    if (workoutSessionSet.getReps() != null) {
      if (summary.length() > 0) {
        // " x " joins reps to a preceding weight or distance, while reps alone start the text with
        // no separator. For example, weight 100 with 5 reps gives "100", the unit text, " x ",
        // then the number_of_reps text for 5.
        summary.append(" x ");
      }
      summary.append(context.getResources().getQuantityString(R.plurals.number_of_reps, workoutSessionSet.getReps(), workoutSessionSet.getReps()));
    }
    if (workoutSessionSet.getDuration() != null) {
      if (summary.length() > 0) {
        summary.append(", ");
      }
      summary.append(DateFormatter.formatDuration(workoutSessionSet.getDuration()));
    }
    if (workoutSessionSet.getRpe() != null) {
      summary.append(" @ ");
      // The RPE goes through MeasurementFormatter.formatFloat before it fills rpe_value.
      summary.append(context.getResources().getString(R.string.rpe_value, MeasurementFormatter.formatFloat(workoutSessionSet.getRpe())));
    }
    return summary.toString();
  }

  public static String workoutExerciseSummary(Context context, WorkoutExercise workoutExercise) {
    Resources resources = context.getResources();
    StringBuilder summary = new StringBuilder();
    // Starts with the set count through the number_of_sets plural. For a non-empty set list it
    // then appends a duration part and a rep part, each after " x " and each only when both the
    // minimum and maximum over the sets are non-null.
    summary.append(resources.getQuantityString(R.plurals.number_of_sets, workoutExercise.getWorkoutExerciseSets().size(), workoutExercise.getWorkoutExerciseSets().size()));

    if (!workoutExercise.getWorkoutExerciseSets().isEmpty()) {
      // min and max are queried by field name on the set collection and cast to Long; any other
      // value type makes the cast throw ClassCastException.
      Long minDuration = (Long) workoutExercise.getWorkoutExerciseSets().min("duration");
      Long maxDuration = (Long) workoutExercise.getWorkoutExerciseSets().max("duration");
      if (minDuration != null && maxDuration != null) {
        summary.append(" x ");
        if (minDuration.equals(maxDuration)) {
          summary.append(DateFormatter.formatDuration(minDuration));
        } else {
          summary.append(resources.getString(R.string.duration_range, DateFormatter.formatDuration(minDuration), DateFormatter.formatDuration(maxDuration)));
        }
      }

      // The range spans the lowest minReps and the highest maxReps over all sets, so sets of 8 to
      // 10 and 6 to 12 reps show 6 to 12 through rep_range.
      Long minReps = (Long) workoutExercise.getWorkoutExerciseSets().min("minReps");
      Long maxReps = (Long) workoutExercise.getWorkoutExerciseSets().max("maxReps");
      if (minReps != null && maxReps != null) {
        summary.append(" x ");
        if (minReps.equals(maxReps)) {
          // intValue narrows the Long to the int that getQuantityString takes, both for choosing
          // the plural form and as the argument.
          summary.append(resources.getQuantityString(R.plurals.number_of_reps, minReps.intValue(), minReps.intValue()));
        } else {
          summary.append(resources.getString(R.string.rep_range, minReps, maxReps));
        }
      }
    }

    return summary.toString();
  }

  /**
   * Compares the timestamp's calendar year with the current year in the default time zone. Within
   * the same year the date is shortened to day and month; otherwise the full date is used.
   */
  public static String startedOnLabel(Context context, long timeInMillis) {
    Calendar currTime = Calendar.getInstance();
    Calendar longTime = Calendar.getInstance();
    longTime.setTimeInMillis(timeInMillis);
    if (longTime.get(Calendar.YEAR) == currTime.get(Calendar.YEAR)) {
      return context.getString(R.string.started_on, DateFormatter.formatDayMonth(timeInMillis));
    } else {
      return context.getString(R.string.started_on, DateFormatter.formatDate(timeInMillis));
    }
  }

  /**
   * Lists a session exercise's changes joined with ", ". The superset change comes first, and
   * being added wins over being removed. Then come the rest-time note and the counts of added and
   * removed sets through their plurals.
   */
  public static String sessionExerciseChangesSummary(Context context, WorkoutSessionExercise workoutSessionExercise) {
    StringBuilder changesSummary = new StringBuilder();
    // The flag is true when no set had its rest time changed, so the rest-time note below is
    // written only when that list is non-empty.
    boolean hasRestTimeBeenModified = workoutSessionExercise.getSetsWithRestTimeModified().isEmpty();
    int setsAddedCount = workoutSessionExercise.getSetsAdded().size();
    int setsRemovedCount = workoutSessionExercise.getSetsRemoved().size();
    if (workoutSessionExercise.isAddedToSuperset()) {
      changesSummary.append(context.getString(R.string.added_to_superset));
    } else if (workoutSessionExercise.isRemovedFromSuperset()) {
      changesSummary.append(context.getString(R.string.removed_from_superset));
    }
    if (!hasRestTimeBeenModified) {
      if (changesSummary.length() > 0) {
        changesSummary.append(", ");
      }
      changesSummary.append(context.getString(R.string.rest_time_modified));
    }
    if (setsAddedCount > 0) {
      if (changesSummary.length() > 0) {
        changesSummary.append(", ");
      }
      changesSummary.append(context.getResources().getQuantityString(R.plurals.sets_added, setsAddedCount, setsAddedCount));
    }

    if (setsRemovedCount > 0) {
      if (changesSummary.length() > 0) {
        changesSummary.append(", ");
      }
      changesSummary.append(context.getResources().getQuantityString(R.plurals.sets_removed, setsRemovedCount, setsRemovedCount));
    }
    return changesSummary.toString();
  }

  /**
   * Collects the label of each primary muscle's parent muscle across the workout's exercises,
   * skipping entries with no exercise. The LinkedHashSet drops repeated labels and keeps
   * first-seen order, so two chest exercises and one back exercise give the chest label then the
   * back label, once each.
   */
  public static String workoutMuscleSummary(Context context, Workout workout) {
    LinkedHashSet<String> muscleSet = new LinkedHashSet<>();
    for (WorkoutExercise workoutExercise : workout.getExerciseList()) {
      if (workoutExercise.getExercise() != null) {
        List<MuscleGroup> muscleGroups = workoutExercise.getExercise().getPrimaryMuscleGroups();
        for (MuscleGroup muscleGroup : muscleGroups) {
          Muscle parentMuscle = Muscle.getParentMuscle(muscleGroup.getMuscle());
          muscleSet.add(muscleLabel(context, parentMuscle));
        }
      }
    }

    List<String> muscles = new ArrayList<>(muscleSet);
    StringBuilder summary = new StringBuilder();
    // The separator is skipped after the last label, so a single muscle gets no trailing comma and
    // a workout with no muscles gives "".
    for (int i = 0; i < muscles.size(); i++) {
      summary.append(muscles.get(i));
      if (i != muscles.size() - 1) {
        summary.append(", ");
      }
    }

    return summary.toString();
  }

  /**
   * Decomposes with NFD so accented letters split into a base letter plus combining marks, removes
   * those marks, then lowercases with the root locale. For example, "Élan" becomes "elan", and
   * null becomes "".
   */
  public static String stripAccents(final String value) {
    if (value == null) {
      return "";
    } else {
      String normalizedValue = Normalizer.normalize(value, Normalizer.Form.NFD);
      return DIACRITICS_PATTERN.matcher(normalizedValue).replaceAll("").toLowerCase(Locale.ROOT);
    }
  }

  /**
   * Returns the override only when UnitConverter.isSameUnit accepts the stored unit and the
   * override together; otherwise the set keeps its stored unit. A null result makes callers skip
   * the weight, distance and one-rep-max parts.
   */
  public static MeasurementUnit resolveMeasurementUnit(WorkoutSessionSet workoutSessionSet, MeasurementUnit displayUnitOverride) {
    if (UnitConverter.isSameUnit(workoutSessionSet.getMeasurementUnit(), displayUnitOverride)) {
      return displayUnitOverride;
    } else {
      return workoutSessionSet.getMeasurementUnit();
    }
  }
}
