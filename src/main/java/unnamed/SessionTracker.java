/*
 * A one-method listener handed the session itself, so the summary calls it without knowing what is
 * listening.
 */
package unnamed;

import com.ralnevik.workoutapp.common.data.local.model.WorkoutSession;

/**
 * Told of a session about to be deleted or reopened (an unmanaged copy), for whatever mirrors the
 * session outside the app. The app graph injects it into the summary.
 */
public interface SessionTracker {
    void onSessionChanged(WorkoutSession session);
}
