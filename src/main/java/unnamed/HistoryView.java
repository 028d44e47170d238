/*
 * Defines both sides of the History tab: the view methods the presenter calls with query results
 * and card stages, and the presenter methods that take taps from the calendar and the card.
 * showHistory delivers everything at once, and later card changes arrive one stage at a time
 * through showRateAppStage.
 */
package unnamed;

import com.ralnevik.workoutapp.BasePresenter;
import com.ralnevik.workoutapp.BaseView;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSession;
import com.ralnevik.workoutapp.history.viewmodel.RateAppModel;
import com.ralnevik.workoutapp.settings.DayOfWeek;

import java.util.Date;
import java.util.List;

/**
 * The History tab (HistoryFragment): the calendar, the rate-the-app card and the completed
 * sessions, and where a tapped day or an answer to the card leads.
 */
public interface HistoryView extends BaseView<HistoryView.HistoryPresenter> {

    /**
     * The History tab's presenter (HistoryPresenterImpl). It is nested here because
     * unnamed.HistoryPresenter is the exercise history's presenter.
     */
    interface HistoryPresenter extends BasePresenter {

        /** Loads the completed sessions again and shows them. */
        void refresh();

        /** Opens the sessions of the day that holds this time. */
        void selectDate(Date date);

        /** Moves the rate-the-app card to its next stage, or closes it. */
        void handleRateAppResponse(boolean isPositive);
    }

    /** rateAppStage is null when the card is hidden; the start dates follow workoutSessions. */
    void showHistory(DayOfWeek firstDayOfWeek, List<Long> workoutSessionStartDates,
            RateAppModel.Stage rateAppStage, List<WorkoutSession> workoutSessions);

    /**
     * Receives null once an answer closes the card; otherwise it receives the next stage to show.
     */
    void showRateAppStage(RateAppModel.Stage rateAppStage);

    void showWorkoutSessionSummary(WorkoutSession workoutSession);

    /** Used when the chosen day holds more than one session. */
    void showWorkoutSessionPicker(List<WorkoutSession> workoutSessions);

    /**
     * Follows a yes at the RATING stage.
     */
    void openStore();

    /**
     * Follows a yes at the FEEDBACK stage.
     */
    void openFeedback();
}
