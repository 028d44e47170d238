/*
 * Builds the notification's title and body from the next set and the rest timer; every text comes
 * from string resources through the held Context, so it follows that context's locale.
 */
package unnamed;

import android.content.Context;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSession;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSessionSet;

/**
 * Texts of the live workout notification: the next set as its title, and the rest countdown, the
 * set's values or targets, or the reminder to finish as its body.
 */
public final class LiveUpdatesFormatter {
    private final Context context;

    public LiveUpdatesFormatter(Context context) {
        this.context = context;
    }

    /** "Bench Press · Set 2"; the workout in progress once no set is left. */
    public String setLabel(WorkoutSessionSet nextSet) {
        // A null set means nothing is left to do, so the title falls back to the in-progress text.
        if (nextSet == null) {
            return context.getString(R.string.workout_in_progress);
        }
        return nextSet.getWorkoutSessionExercise().getExercise().getName() + " \u00b7 "
                + context.getString(R.string.set_number, nextSet.getSet());
    }

    /** "Rest 1:25" while resting, else the set's entered values or its targets. */
    public String formatSubtitle(WorkoutSession session, WorkoutSessionSet nextSet, RestTimerState restTimerState) {
        // A running rest outranks every other case, including the finished state where there is no
        // next set.
        if (restTimerState != null) {
            return context.getString(R.string.rest_remaining, DurationFormat.format(restTimerState.getRemainingMillis()));
        }
        if (nextSet == null) {
            return context.getString(R.string.finish_workout_reminder);
        }
        String values = WorkoutTextFormatter.setSummary(context, nextSet);
        // The fallback fires only on an empty string, as for a set with nothing entered yet.
        return values.isEmpty() ? WorkoutTextFormatter.workoutSessionSetSummary(context, nextSet) : values;
    }
}
