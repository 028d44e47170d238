/*
 * Declares what the summary presenter can make its screen do: show the session and its summary,
 * ask to confirm deletion, open the editors and follow-up screens, and close or go back.
 */
package unnamed;

import com.ralnevik.workoutapp.BaseView;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSession;

/**
 * The workout session summary screen (WorkoutSessionSummaryFragment).
 */
public interface WorkoutSessionSummaryView extends BaseView<WorkoutSessionSummaryPresenter> {

    void showSession(WorkoutSession workoutSession);

    void showSummary(WorkoutSummary workoutSummary, WorkoutSession workoutSession);

    /**
     * Screens opened from the summary receive only the session id as a String, not the session
     * object.
     */
    void showDeleteConfirmation(String workoutSessionId);

    void onSessionDeleted();

    void navigateBack(String workoutSessionId);

    void showWorkoutChangesDialog(String workoutSessionId);

    void close();

    void showWorkoutSessionCompletion();

    void showSessionDetails(String workoutSessionId);

    void showEditWorkoutSession(String workoutSessionId);

    void showNotesEditor(String notes);

    void showPremiumUpsell();

    void showDuplicatedSession(String workoutSessionId);

    void showShareWorkoutSession(String workoutSessionId);
}
