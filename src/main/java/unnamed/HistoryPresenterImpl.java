/*
 * Reads completed sessions from Realm for the History tab and pushes them to the view, and it
 * steps the rate-the-app card along on each answer. Every query uses the Realm instance that
 * subscribe opened. The card's current stage lives only in rateAppStage, while the stored setting
 * decides whether a refresh offers the card again.
 */
package unnamed;

import com.ralnevik.workoutapp.common.data.local.model.WorkoutSession;
import com.ralnevik.workoutapp.history.viewmodel.RateAppModel;

import io.realm.Realm;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Presenter of the History tab: the completed sessions newest first, the sessions of a tapped
 * day, and the three-stage rate-the-app card. The store is open between subscribe and
 * unsubscribe.
 */
public class HistoryPresenterImpl implements HistoryView.HistoryPresenter {

    /** The card asks for a rating only once this many sessions were completed. */
    private static final int MIN_WORKOUT_SESSIONS_COUNT = 3;

    private final HistoryView view;
    private final SettingsRepository settings;
    private final JsonSink analytics;

    private Realm realm;

    /** Null while the card is hidden; worked out again on every refresh. */
    private RateAppModel.Stage rateAppStage;

    public HistoryPresenterImpl(HistoryView view, SettingsRepository settings, JsonSink analytics) {
        this.view = view;
        this.settings = settings;
        this.analytics = analytics;

        // Registers itself in the constructor, so the view holds its presenter before any
        // lifecycle call reaches subscribe.
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // Realm instances are tied to the thread that opens them, so refresh and selectDate must
        // run on the subscribing thread, and each subscribe needs a matching unsubscribe.
        realm = Realm.getDefaultInstance();
    }

    @Override
    public void unsubscribe() {
        realm.close();
    }

    @Override
    public void refresh() {
        List<WorkoutSession> workoutSessions = realm.where(WorkoutSession.class)
                .equalTo(WorkoutSession.IS_COMPLETE, true)
                .sort(WorkoutSession.START_DATE, Sort.DESCENDING)
                .findAll();

        // These follow the order of workoutSessions, newest first, so index i in both lists refers
        // to the same session.
        List<Long> startDates = new ArrayList<>();
        for (WorkoutSession workoutSession : workoutSessions) {
            startDates.add(workoutSession.getStartDate());
        }

        // Example: with the setting on, two completed sessions give null and three give
        // INITIAL_PROMPT. While the setting is on, every refresh restarts the card at
        // INITIAL_PROMPT.
        rateAppStage = settings.shouldShowAppRating()
                && workoutSessions.size() >= MIN_WORKOUT_SESSIONS_COUNT
                ? RateAppModel.Stage.INITIAL_PROMPT : null;

        view.showHistory(settings.getFirstDayOfWeek(), startDates, rateAppStage, workoutSessions);
    }

    @Override
    public void selectDate(Date date) {
        // Matches completed sessions whose start time falls between the start and the end of the
        // tapped day, as DateFormatter computes them; no sort is applied to the result.
        List<WorkoutSession> workoutSessions = realm.where(WorkoutSession.class)
                .equalTo(WorkoutSession.IS_COMPLETE, true)
                .between(WorkoutSession.START_DATE, DateFormatter.startOfDay(date.getTime()).getTime(),
                        DateFormatter.endOfDay(date.getTime()).getTime())
                .findAll();

        // A day without sessions opens nothing.
        if (workoutSessions.size() == 1) {
            view.showWorkoutSessionSummary(workoutSessions.get(0));
        } else if (workoutSessions.size() > 1) {
            view.showWorkoutSessionPicker(workoutSessions);
        }
    }

    @Override
    public void handleRateAppResponse(boolean isPositive) {
        if (isPositive) {
            // On a yes, INITIAL_PROMPT moves to RATING, a yes at RATING opens the store, and a yes
            // at FEEDBACK opens feedback; either of those last two closes the card.
            switch (rateAppStage) {
                case INITIAL_PROMPT:
                    rateAppStage = RateAppModel.Stage.RATING;
                    analytics.logEvent("APP_RATING_INITIAL_PROMPT_YES");
                    break;
                case FEEDBACK:
                    rateAppStage = null;
                    view.openFeedback();
                    analytics.logEvent("APP_RATING_FEEDBACK_OK_SURE");
                    break;
                case RATING:
                    rateAppStage = null;
                    view.openStore();
                    analytics.logEvent("APP_RATING_RATING_OK_SURE");
                    break;
            }
        } else {
            // On a no, INITIAL_PROMPT moves to FEEDBACK, and a no at FEEDBACK or RATING closes the
            // card. Example: no and then yes ends in openFeedback.
            switch (rateAppStage) {
                case INITIAL_PROMPT:
                    rateAppStage = RateAppModel.Stage.FEEDBACK;
                    analytics.logEvent("APP_RATING_INITIAL_PROMPT_NOT_REALLY");
                    break;
                case FEEDBACK:
                    rateAppStage = null;
                    analytics.logEvent("APP_RATING_FEEDBACK_NO_THANKS");
                    break;
                case RATING:
                    rateAppStage = null;
                    analytics.logEvent("APP_RATING_RATING_NO_THANKS");
                    break;
            }
        }
        // Any answer turns the card off for later visits.
        settings.setShowAppRating(false);

        // Sends the new stage, or null to hide the card. The setting is already off at this point,
        // so the card's stage exists only in this field until the next refresh clears it.
        view.showRateAppStage(rateAppStage);
    }
}
