/*
 * Reads completed sessions from the default realm, sorted by start date, and writes rows through a
 * CsvWriter that encodes the stream as UTF-8. Empty fields are passed as null. The realm is closed
 * in finally even if writing throws. Any writeException that CsvWriter recorded is rethrown after
 * flushing, so the caller still sees a failed export.
 */
package unnamed;

import com.ralnevik.workoutapp.common.data.local.model.WorkoutSession;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSessionExercise;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSessionSet;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import io.realm.Realm;
import io.realm.Sort;

/**
 * The finished workout sessions as CSV (CsvWriter): a header, then one row per completed set, oldest
 * session first; a session without completed sets still gets one row.
 */
public final class WorkoutSessionCsvExport {
    /**
     * Eleven columns; every row array below keeps this order and length, the fallback row
     * included.
     */
    private static final String[] HEADER = {"Date", "Workout", "Exercise", "Set", "Weight", "Unit", "Reps",
            "Distance", "Duration (s)", "RPE", "Notes"};

    private WorkoutSessionCsvExport() {
    }

    public static void write(OutputStream outputStream) throws IOException {
        // Locale.US fixes the digits and month handling, and the default time zone applies, so
        // times follow the device's zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        CsvWriter csvWriter = new CsvWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
        csvWriter.writeRecord(HEADER);
        Realm realm = Realm.getDefaultInstance();
        try {
            for (WorkoutSession session : realm.where(WorkoutSession.class).equalTo(WorkoutSession.IS_COMPLETE, true)
                    .sort("startDate", Sort.ASCENDING).findAll()) {
                // The start date is read as epoch milliseconds, and all rows of a session share
                // this one formatted value.
                String date = dateFormat.format(new Date(session.getStartDate()));
                boolean wroteSet = false;
                for (WorkoutSessionExercise exercise : session.getWorkoutSessionExercises()) {
                    // A session exercise with no linked exercise leaves the Exercise column empty.
                    String exerciseName = exercise.getExercise() != null ? exercise.getExercise().getName() : null;
                    for (WorkoutSessionSet set : exercise.getWorkoutSessionSets()) {
                        // Sets that are not complete are skipped and do not count toward wroteSet.
                        if (!set.isComplete()) continue;
                        // Duration is divided by 1000 to fill the seconds column, and the unit is
                        // written with its toString.
                        csvWriter.writeRecord(new String[]{date, session.getName(), exerciseName, String.valueOf(set.getSet()),
                                text(set.getWeight()), set.getMeasurementUnit() != null ? set.getMeasurementUnit().toString() : null,
                                text(set.getReps()), text(set.getDistance()),
                                set.getDuration() != null ? String.valueOf(set.getDuration() / 1000) : null,
                                text(set.getRpe()), set.getNotes()});
                        wroteSet = true;
                    }
                }
                // A completed session with no completed sets, or no exercises at all, still gets a
                // row with its date, name and session notes.
                if (!wroteSet) {
                    csvWriter.writeRecord(new String[]{date, session.getName(), null, null, null, null, null, null, null, null, session.getNotes()});
                }
            }
        } finally {
            // Closed before flushing, since every row has already been handed to the writer.
            realm.close();
        }
        // The stream is flushed but not closed; closing it is left to the caller.
        csvWriter.flush();
        if (csvWriter.writeException != null) {
            throw csvWriter.writeException;
        }
    }

    /**
     * Keeps a missing value as null, where String.valueOf(Object) would give the text "null".
     */
    private static String text(Object value) {
        return value != null ? String.valueOf(value) : null;
    }
}
