/*
 * Builds localized display strings for workout screens: set and rep summaries, completed-set
 * lines, one-rep-max labels, body measurements, and coach assessment summaries. It also maps
 * domain enums and measurement names to string resources. Each method is static and stateless, and
 * text comes from the passed Context's resources, so output follows the current locale. Several
 * formatters build on each other: formatOneRepMax embeds formatCompletedSet, which uses
 * formatRpeValue, and formatMeasurementLog delegates to formatMeasurementValue.
 */
package com.ralnevik.workoutapp.util;

import android.content.Context;
import android.content.res.Resources;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.domain.model.BodyPart;
import com.ralnevik.workoutapp.data.model.CoachAssessment;
import com.ralnevik.workoutapp.data.model.Exercise;
import com.ralnevik.workoutapp.common.domain.model.ExerciseType;
import com.ralnevik.workoutapp.common.domain.model.MainGoal;
import com.ralnevik.workoutapp.data.model.Measurement;
import com.ralnevik.workoutapp.data.model.MeasurementLog;
import com.ralnevik.workoutapp.common.domain.model.MeasurementName;
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;
import com.ralnevik.workoutapp.common.domain.model.Muscle;
import com.ralnevik.workoutapp.data.model.MuscleGroup;
import com.ralnevik.workoutapp.common.domain.model.ReminderType;
import com.ralnevik.workoutapp.data.model.Workout;
import com.ralnevik.workoutapp.data.model.WorkoutExercise;
import com.ralnevik.workoutapp.data.model.WorkoutSessionSet;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public class StringUtil {
    /**
     * Returns the set-count phrase, then " x " and a duration or rep summary taken across every
     * set of the exercise. With zero sets only the count phrase is returned.
     */
    public static String formatSetsAndReps(Context context, WorkoutExercise workoutExercise) {
        Resources res = context.getResources();
        StringBuilder sb = new StringBuilder();

        // The set count is both the plural selector and the format argument, so the correct plural
        // form is chosen. This line runs even when the list is empty.
        sb.append(res.getQuantityString(R.plurals.number_of_sets, workoutExercise.getWorkoutExerciseSets().size(), workoutExercise.getWorkoutExerciseSets().size()));

        // The min/max aggregates below are skipped on an empty list, leaving just the count
        // phrase.
        if (workoutExercise.getWorkoutExerciseSets().size() != 0) {
            if (workoutExercise.getExercise().isTimeBased()) {
                // Aggregates over the named field of the set list, cast to Long. A null result
                // from either end drops the " x ..." suffix entirely rather than printing half a
                // range.
                Long minDuration = (Long) workoutExercise.getWorkoutExerciseSets().min("duration");
                Long maxDuration = (Long) workoutExercise.getWorkoutExerciseSets().max("duration");

                if (minDuration != null && maxDuration != null) {
                    sb.append(" x ");

                    // Equal bounds print a single duration. Otherwise duration_range gets both
                    // formatted values, e.g. 30000 and 60000 passed through
                    // DateUtil.formatDuration.
                    if (minDuration.equals(maxDuration)) {
                        sb.append(DateUtil.formatDuration(minDuration.longValue()));
                    } else {
                        String durationStr = res.getString(R.string.duration_range,
                                DateUtil.formatDuration(minDuration.longValue()),
                                DateUtil.formatDuration(maxDuration.longValue()));
                        sb.append(durationStr);
                    }
                }
            } else {
                // The lower bound is the smallest minReps and the upper bound is the largest
                // maxReps. For sets 8–10 and 10–12 this gives 8 and 12, which goes through
                // rep_range. If both are 10, number_of_reps is used with 10.
                Long minReps = (Long) workoutExercise.getWorkoutExerciseSets().min("minReps");
                Long maxReps = (Long) workoutExercise.getWorkoutExerciseSets().max("maxReps");

                if (minReps != null && maxReps != null) {
                    sb.append(" x ");

                    if (minReps.equals(maxReps)) {
                        sb.append(res.getQuantityString(R.plurals.number_of_reps, minReps.intValue(), minReps.intValue()));
                    } else {
                        sb.append(res.getString(R.string.rep_range, minReps, maxReps));
                    }
                }
            }
        }

        return sb.toString();
    }

    /**
     * Describes what was actually done in a session set. Time-based exercises show optional
     * distance and duration. Other exercises show optional weight, reps and RPE. Any missing piece
     * is simply left out.
     */
    public static String formatCompletedSet(Context context, WorkoutSessionSet workoutSessionSet) {
        StringBuilder sb = new StringBuilder();

        if (workoutSessionSet.getWorkoutSessionExercise().getExercise().isTimeBased()) {
            // distance and duration based
            if (workoutSessionSet.getDistance() != null && workoutSessionSet.getMeasurementUnit() != null) {
                sb.append(workoutSessionSet.getDistance().toString());
                sb.append(" ");
                sb.append(workoutSessionSet.getMeasurementUnit().toString());
                sb.append(", ");
            }

            if (workoutSessionSet.getDuration() != null) {
                sb.append(DateUtil.formatDuration(workoutSessionSet.getDuration().longValue()));
            }
        } else {
            // Weight goes through the default-locale NumberFormat, so grouping and decimal
            // separators follow the device. The weight part is added only when a unit is also
            // present.
            if (workoutSessionSet.getWeight() != null && workoutSessionSet.getMeasurementUnit() != null) {
                sb.append(NumberFormat.getInstance().format(workoutSessionSet.getWeight()));
                sb.append(" ");
                sb.append(workoutSessionSet.getMeasurementUnit().toString());
                sb.append(" x ");
            }
            if (workoutSessionSet.getReps() != null) {
                Resources res = context.getResources();
                // The reps value selects the plural form and is also its format argument.
                sb.append(res.getQuantityString(R.plurals.number_of_reps, workoutSessionSet.getReps(), workoutSessionSet.getReps()));
            }

            // RPE text is built by formatRpeValue, so 4 and 6 become ranges and other values print
            // as numbers.
            if (workoutSessionSet.getRpe() != null) {
                sb.append(" @ ");
                Resources res = context.getResources();
                sb.append(res.getString(R.string.rpe_value, formatRpeValue(workoutSessionSet.getRpe())));
            }
        }

        return sb.toString();
    }

    /**
     * Describes what a set is planned to be, not what was done. Time-based exercises show the
     * expected duration. Other sets show "until failure", or an optional warm-up label followed by
     * reps.
     */
    public static String formatSetInformation(Context context, WorkoutSessionSet workoutSessionSet) {
        StringBuilder sb = new StringBuilder();

        if (workoutSessionSet.getWorkoutSessionExercise().getExercise().isTimeBased()) {
            if (workoutSessionSet.getExpectedDuration() != null) {
                sb.append(DateUtil.formatDuration(workoutSessionSet.getExpectedDuration().longValue()));
            }
        } else {
            // Until-failure takes priority: the warm-up label and rep target are not shown for
            // such a set.
            if (workoutSessionSet.isUntilFailure()) {
                sb.append(context.getString(R.string.until_failure));
            } else {
                if (workoutSessionSet.isWarmUp()) {
                    sb.append(context.getString(R.string.warm_up));
                }

                if (workoutSessionSet.getMinReps() != null && workoutSessionSet.getMaxReps() != null) {
                    // The separator is added only after a warm-up label, so a normal set starts
                    // directly with the reps.
                    if (sb.length() > 0) {
                        sb.append(", ");
                    }

                    if (workoutSessionSet.getMinReps().equals(workoutSessionSet.getMaxReps())) {
                        Resources res = context.getResources();
                        // This branch runs only when min equals max, so passing minReps as the
                        // quantity and maxReps as the argument gives the same number.
                        sb.append(res.getQuantityString(R.plurals.number_of_reps, workoutSessionSet.getMinReps(), workoutSessionSet.getMaxReps()));
                    } else {
                        Resources res = context.getResources();
                        sb.append(res.getString(R.string.rep_range, workoutSessionSet.getMinReps(), workoutSessionSet.getMaxReps()));
                    }
                }
            }
        }

        return sb.toString();
    }

    /**
     * Returns an empty string unless the one-rep max, weight, reps and unit are all present. The
     * value is truncated to one decimal and followed by the unit. With withDetails, the
     * completed-set text is appended in parentheses.
     */
    public static String formatOneRepMax(Context context, WorkoutSessionSet workoutSessionSet, boolean withDetails) {
        StringBuilder sb = new StringBuilder();

        if (workoutSessionSet.getOneRepMax() != null && workoutSessionSet.getWeight() != null && workoutSessionSet.getReps() != null && workoutSessionSet.getMeasurementUnit() != null) {
            // Truncates rather than rounds, so 102.58 is shown as 102.5.
            sb.append(formatNumberWithOneFractionDigit(workoutSessionSet.getOneRepMax()));
            sb.append(" ");
            sb.append(workoutSessionSet.getMeasurementUnit().toString());

            if (withDetails) {
                sb.append(" (");
                sb.append(formatCompletedSet(context, workoutSessionSet));
                sb.append(")");
            }
        }

        return sb.toString();
    }

    /**
     * Formats the value with the default-locale NumberFormat and appends the unit's toString.
     * PERCENTAGE is attached without a space. Every other unit gets one space, e.g. 72.5 followed
     * by " " and the unit.
     */
    public static String formatMeasurementValue(float measurementValue, MeasurementUnit measurementUnit) {
        StringBuilder sb = new StringBuilder();
        sb.append(NumberFormat.getInstance().format(measurementValue));

        if (measurementUnit != MeasurementUnit.PERCENTAGE) {
            sb.append(" ");
        }

        sb.append(measurementUnit);

        return sb.toString();
    }

    public static String formatMeasurementLog(MeasurementLog measurementLog) {
        return formatMeasurementValue(measurementLog.getValue(), measurementLog.getMeasurementUnit());
    }

    /**
     * Accepts any object NumberFormat.format can handle, typically a boxed number. A non-numeric
     * argument makes format throw IllegalArgumentException.
     */
    public static String formatNumberWithOneFractionDigit(Object value) {
        NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(1);
        // DOWN rounds toward zero, so 9.99 gives "9.9" and -1.25 gives "-1.2". Grouping stays on,
        // so 1234.56 gives "1,234.5" in an English locale.
        numberFormat.setRoundingMode(RoundingMode.DOWN);

        return numberFormat.format(value);
    }

    /**
     * Names a workout from the main body parts it trains, joined with ", ". Plain exercises
     * contribute their own body part and supersets contribute each member's. Other entry types and
     * exercises without a main body part add nothing.
     */
    public static String generateWorkoutName(Context context, Workout workout) {
        StringBuilder sb = new StringBuilder();
        // The set is keyed by localized label, so repeated body parts appear once. HashSet has no
        // defined order, so the name's word order is not guaranteed to follow the exercise order.
        HashSet<String> bodyParts = new HashSet<>();

        for (WorkoutExercise workoutExercise : workout.getExerciseList()) {
            if (workoutExercise.getType() == ExerciseType.EXERCISE) {
                Exercise exercise = workoutExercise.getExercise();
                BodyPart mainBodyPart = exercise.getMainBodyPart();

                if (mainBodyPart != null) {
                    bodyParts.add(convertBodyPartToString(context, mainBodyPart));
                }
            } else if (workoutExercise.getType() == ExerciseType.SUPERSET) {
                for (WorkoutExercise supersetExercise : workoutExercise.getSupersetExercises()) {
                    Exercise supersetExerciseExercise = supersetExercise.getExercise();
                    BodyPart mainBodyPart = supersetExerciseExercise.getMainBodyPart();

                    if (mainBodyPart != null) {
                        bodyParts.add(convertBodyPartToString(context, mainBodyPart));
                    }
                }
            }
        }

        ArrayList<String> bodyPartList = new ArrayList<>(bodyParts);
        // The separator is skipped after the last element, so there is no trailing comma. An empty
        // workout yields "".
        for (int i = 0; i < bodyPartList.size(); i++) {
            sb.append(bodyPartList.get(i));

            if (i != bodyPartList.size() - 1) {
                sb.append(", ");
            }
        }
        return sb.toString();
    }

    /**
     * Lists the localized primary muscles of top-level exercises, comma-separated, in first-seen
     * order through the LinkedHashSet. Entries whose getExercise() is null are skipped, and their
     * nested exercises are not visited.
     */
    public static String getPrimaryMusclesUsedInWorkout(Context context, Workout workout) {
        Set<String> muscles = new LinkedHashSet<>();

        for (WorkoutExercise exercise : workout.getExerciseList()) {
            if (exercise.getExercise() != null) {
                for (MuscleGroup muscleGroup : exercise.getExercise().getPrimaryMuscleGroups()) {
                    Muscle muscle = muscleGroup.getMuscle();

                    // Use the parent muscle if it exists
                    Muscle parent = Muscle.getParentMuscle(muscle);
                    // Insertion into the set removes duplicates. For example, several exercises
                    // that map to the same parent muscle produce one label.
                    muscles.add(convertMuscleToString(context, parent));
                }
            }
        }

        ArrayList<String> musclesList = new ArrayList<>(muscles);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < musclesList.size(); i++) {
            sb.append(musclesList.get(i));

            if (i != musclesList.size() - 1) {
                sb.append(", ");
            }
        }
        return sb.toString();
    }

    /**
     * Switching on a null goal throws NullPointerException. Any goal without a case here returns
     * null, which callers receive as-is.
     */
    public static String convertMainGoalToString(Context context, MainGoal mainGoal) {
        switch (mainGoal) {
            case BUILD_MUSCLE:
                return context.getString(R.string.build_muscle);
            case GAIN_STRENGTH:
                return context.getString(R.string.gain_strength);
            case LOSE_FAT:
                return context.getString(R.string.lose_fat);
        }
        return null;
    }

    /**
     * Null maps to "" before the switch, because a switch on a null enum would throw. Muscles
     * without a case also return "".
     */
    public static String convertMuscleToString(Context context, Muscle muscle) {
        if (muscle == null) {
            return "";
        }

        switch (muscle) {
            case SHOULDERS:
                return context.getString(R.string.shoulders);
            case TRAPS:
                return context.getString(R.string.traps);
            case CHEST:
                // Uses chest_muscle, a separate resource from the chest measurement label in
                // convertMeasurementToString.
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
        }

        return "";
    }

    /**
     * Same pattern as the muscle mapper: null or unmatched body parts give "". ARMS has a label
     * here, but the muscle mapper has no ARMS case.
     */
    public static String convertBodyPartToString(Context context, BodyPart bodyPart) {
        if (bodyPart == null) {
            return "";
        }

        switch (bodyPart) {
            case ABS:
                return context.getString(R.string.abs);
            case SHOULDERS:
                return context.getString(R.string.shoulders);
            case CHEST:
                return context.getString(R.string.chest_muscle);
            case TRAPS:
                return context.getString(R.string.traps);
            case LEGS:
                return context.getString(R.string.legs);
            case BACK:
                return context.getString(R.string.back);
            case ARMS:
                return context.getString(R.string.arms);
            case CARDIO:
                return context.getString(R.string.cardio);
        }

        return "";
    }

    /**
     * Custom measurements keep their stored name. Built-in ones are stored under a
     * MeasurementName's toString and are matched here to a translated label. An unrecognized
     * built-in name falls back to the raw stored name.
     */
    public static String convertMeasurementToString(Context context, Measurement measurement) {
        if (measurement.isCustom()) {
            return measurement.getName();
        }

        // The name is dereferenced by equals below, so a built-in measurement must have a non-null
        // name.
        String measureName = measurement.getName();

        if (measureName.equals(MeasurementName.WEIGHT.toString())) {
            return context.getString(R.string.weight);
        } else if (measureName.equals(MeasurementName.BODY_FAT_PERCENTAGE.toString())) {
            return context.getString(R.string.body_fat_percentage);
        } else if (measureName.equals(MeasurementName.BONE_MASS_PERCENTAGE.toString())) {
            return context.getString(R.string.bone_mass_percentage);
        } else if (measureName.equals(MeasurementName.MUSCLE_MASS_PERCENTAGE.toString())) {
            return context.getString(R.string.muscle_mass_percentage);
        } else if (measureName.equals(MeasurementName.WATER_PERCENTAGE.toString())) {
            return context.getString(R.string.water_percentage);
        } else if (measureName.equals(MeasurementName.SHOULDERS.toString())) {
            return context.getString(R.string.shoulders);
        } else if (measureName.equals(MeasurementName.BUST.toString())) {
            return context.getString(R.string.bust);
        } else if (measureName.equals(MeasurementName.NECK.toString())) {
            return context.getString(R.string.neck);
        } else if (measureName.equals(MeasurementName.CHEST.toString())) {
            return context.getString(R.string.chest);
        } else if (measureName.equals(MeasurementName.HIPS.toString())) {
            return context.getString(R.string.hips);
        } else if (measureName.equals(MeasurementName.WAIST.toString())) {
            return context.getString(R.string.waist);
        } else if (measureName.equals(MeasurementName.LEFT_BICEP.toString())) {
            return context.getString(R.string.left_bicep);
        } else if (measureName.equals(MeasurementName.RIGHT_BICEP.toString())) {
            return context.getString(R.string.right_bicep);
        } else if (measureName.equals(MeasurementName.LEFT_FOREARM.toString())) {
            return context.getString(R.string.left_forearm);
        } else if (measureName.equals(MeasurementName.RIGHT_FOREARM.toString())) {
            return context.getString(R.string.right_forearm);
        } else if (measureName.equals(MeasurementName.LEFT_CALF.toString())) {
            return context.getString(R.string.left_calf);
        } else if (measureName.equals(MeasurementName.RIGHT_CALF.toString())) {
            return context.getString(R.string.right_calf);
        } else if (measureName.equals(MeasurementName.LEFT_THIGH.toString())) {
            return context.getString(R.string.left_thigh);
        } else if (measureName.equals(MeasurementName.RIGHT_THIGH.toString())) {
            return context.getString(R.string.right_thigh);
        }

        return measurement.getName();
    }

    /**
     * Unmatched types return "", but a null type throws in the switch.
     */
    public static String convertReminderTypeToString(Context context, ReminderType reminderType) {
        switch (reminderType) {
            case WEIGH_IN:
                return context.getString(R.string.weigh_in_reminder);
            case WORKOUT:
                return context.getString(R.string.workout_reminder);
        }

        return "";
    }

    /**
     * Joins goal, experience level, workouts per week and minutes per workout with " • ". The
     * start date is appended last only when showStartDate is set, which requires the assessment's
     * coach schedule.
     */
    public static String formatCoachAssessment(Context context, CoachAssessment coachAssessment, boolean showStartDate) {
        StringBuilder sb = new StringBuilder();

        sb.append(convertMainGoalToString(context, coachAssessment.getFitnessGoal()));
        sb.append(" • ");
        sb.append(context.getString(R.string.level_number, coachAssessment.getExperienceLevel().getValue()));
        sb.append(" • ");
        // Workouts per week is both the plural selector and the printed number, e.g. 3 selects the
        // plural form and prints 3.
        sb.append(context.getResources().getQuantityString(R.plurals.days_per_week, coachAssessment.getWorkoutsPerWeek().getValue(), coachAssessment.getWorkoutsPerWeek().getValue()));
        sb.append(" • ");
        sb.append(context.getResources().getString(R.string.minutes_per_workout, coachAssessment.getWorkoutDuration().getValue()));

        if (showStartDate) {
            sb.append(" • ");
            sb.append(context.getString(R.string.started_on, DateUtil.formatTimestampToStandardDate(coachAssessment.getCoachSchedule().getStartDate())));
        }

        return sb.toString();
    }

    /**
     * RPE 4 and 6 stand for ranges and print as "1-4" and "5-6". Other values use the locale
     * number format, so 8.0 prints "8" and 7.5 prints "7.5". The comparison is exact float
     * equality.
     */
    public static String formatRpeValue(float rpe) {
        if (rpe == 4) {
            return "1-4";
        } else if (rpe == 6) {
            return "5-6";
        } else {
            return NumberFormat.getInstance().format(rpe);
        }
    }
}
