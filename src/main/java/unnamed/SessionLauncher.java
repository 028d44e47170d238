package unnamed;

/**
 * Opens a session that was just created (perform again) on the paired watch. None is given until
 * the watch side (WorkoutSessionWearLauncher) is joined; the summary then skips it.
 */
public interface SessionLauncher {
    void launch(String workoutSessionId);
}
