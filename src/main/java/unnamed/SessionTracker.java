package unnamed;

import com.ralnevik.workoutapp.common.data.local.model.WorkoutSession;

/**
 * Told of a session about to be deleted or reopened (an unmanaged copy), for whatever mirrors the
 * session outside the app. None is given until the watch side is joined; the summary then skips it.
 */
public interface SessionTracker {
    void onSessionChanged(WorkoutSession session);
}
