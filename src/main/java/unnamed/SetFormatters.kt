/*
 * Builds display strings for sets from the domain models: a logged set's result and type, and the
 * set and rep summary under a workout or session exercise. setsSummary and repsLabel are shared by
 * the two summary formatters. Pieces are joined only when present, so missing values leave no
 * stray separators. Numbers go through the default-locale NumberFormat and durations through
 * DateFormatter.
 */
package unnamed

import android.content.Context
import com.ralnevik.workoutapp.R
import com.ralnevik.workoutapp.common.domain.model.WorkoutExerciseData
import com.ralnevik.workoutapp.common.domain.model.WorkoutSessionExerciseData
import com.ralnevik.workoutapp.common.domain.model.WorkoutSessionSetData
import java.text.NumberFormat

/**
 * Set texts for the domain models (WorkoutTextFormatter holds the same texts for the Realm models),
 * with the same strings and separators.
 */
private const val SEPARATOR = " \u00b7 "

/** The texts of one logged set on the session screen. */
object WorkoutSessionSetFormatter {

    /** What a set achieved: "80 kg x 8 reps, 1:30 @ RPE 8"; "Completed" when nothing was recorded. */
    @JvmStatic
    fun getTitle(context: Context, set: WorkoutSessionSetData): String {
        // Each part adds its separator only when something comes before it: 80 kg, 8 reps and 90 s
        // give "80 kg x 8 reps, 1:30", while reps alone give "8 reps" with no leading " x ".
        val title = StringBuilder()
        val unit = set.measurementUnit
        // A weight without a unit is left out entirely, number included; the same holds for
        // distance.
        if (set.weight != null && unit != null) {
            // NumberFormat.getInstance uses the default locale, so 80.5 prints as "80,5" where a
            // comma is the decimal mark.
            title.append(NumberFormat.getInstance().format(set.weight)).append(" ").append(unit)
        }
        if (set.distance != null && unit != null) {
            title.append(NumberFormat.getInstance().format(set.distance)).append(" ").append(unit)
        }
        set.reps?.let {
            if (title.isNotEmpty()) title.append(" x ")
            // The reps count both selects the plural wording and fills it in.
            title.append(context.resources.getQuantityString(R.plurals.number_of_reps, it, it))
        }
        set.duration?.let {
            if (title.isNotEmpty()) title.append(", ")
            title.append(DateFormatter.formatDuration(it))
        }
        set.rpe?.let {
            if (title.isNotEmpty()) title.append(" @ ")
            title.append(context.getString(R.string.rpe_value, MeasurementFormatter.formatFloat(it)))
        }
        // A set with nothing recorded still gets a label instead of an empty string.
        return if (title.isEmpty()) context.getString(R.string.completed) else title.toString()
    }

    /** "Warm-up · Drop set · Until failure", as far as they apply; empty for a plain set. */
    @JvmStatic
    fun getSetType(context: Context, set: WorkoutSessionSetData): String =
        listOfNotNull(
            context.getString(R.string.warm_up).takeIf { set.warmUp },
            context.getString(R.string.drop_set).takeIf { set.dropSet },
            context.getString(R.string.until_failure).takeIf { set.untilFailure },
        ).joinToString(SEPARATOR)

    /** What a set still to do asks for: its type, the target reps and the planned duration. */
    @JvmStatic
    fun getInformation(context: Context, set: WorkoutSessionSetData): String =
        listOfNotNull(
            getSetType(context, set).ifEmpty { null },
            repsLabel(context, set.minReps, set.maxReps),
            set.expectedDuration?.let { DateFormatter.formatDuration(it) },
        ).joinToString(SEPARATOR)
}

/** "3 sets x 8-12 reps" for a workout's exercise. */
object SetsAndRepsFormatter {

    @JvmStatic
    fun setsAndRepsLabel(context: Context, workoutExercise: WorkoutExerciseData): String {
        // The rep range spans all sets: the smallest minReps and the largest maxReps, so sets of
        // 8-10 and 10-12 give 8-12. Sets without reps are skipped, and if none have them there is
        // no rep part.
        val sets = workoutExercise.workoutExerciseSets
        // Uses each set's planned duration from the workout.
        return setsSummary(context, sets.size, sets.mapNotNull { it.duration },
            sets.mapNotNull { it.minReps }.minOrNull(), sets.mapNotNull { it.maxReps }.maxOrNull())
    }
}

/** The subtitle under an exercise of a running session: its planned sets, durations and reps. */
object ExerciseSubtitles {

    @JvmStatic
    fun format(context: Context, exercise: WorkoutSessionExerciseData): String {
        // Session sets contribute their expectedDuration, the planned value, not the one logged.
        val sets = exercise.workoutSessionSets
        return setsSummary(context, sets.size, sets.mapNotNull { it.expectedDuration },
            sets.mapNotNull { it.minReps }.minOrNull(), sets.mapNotNull { it.maxReps }.maxOrNull())
    }
}

/** The set count, then " x " the duration range and " x " the rep range where sets have them. */
private fun setsSummary(context: Context, setCount: Int, durations: List<Long>, minReps: Int?, maxReps: Int?): String {
    // The set count always appears, even when it is 0.
    val summary = StringBuilder(context.resources.getQuantityString(R.plurals.number_of_sets, setCount, setCount))
    val minDuration = durations.minOrNull()
    val maxDuration = durations.maxOrNull()
    // Both are null exactly when no set has a duration. Equal ends print one value (all sets at 60
    // s), otherwise a range (45 s to 60 s).
    if (minDuration != null && maxDuration != null) {
        summary.append(" x ").append(
            if (minDuration == maxDuration) DateFormatter.formatDuration(minDuration)
            else context.getString(R.string.duration_range,
                DateFormatter.formatDuration(minDuration), DateFormatter.formatDuration(maxDuration)))
    }
    // Reps are appended only when both ends exist, since repsLabel returns null otherwise.
    repsLabel(context, minReps, maxReps)?.let { summary.append(" x ").append(it) }
    return summary.toString()
}

/** "8 reps" or "8-12 reps"; null unless both ends are set. */
private fun repsLabel(context: Context, minReps: Int?, maxReps: Int?): String? =
    if (minReps == null || maxReps == null) null
    else if (minReps == maxReps) context.resources.getQuantityString(R.plurals.number_of_reps, minReps, minReps)
    else context.getString(R.string.rep_range, minReps, maxReps)
