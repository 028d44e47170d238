/*
 * Backs the history screen by querying completed workout sessions from Realm and pushing the
 * results to the view. subscribe must run before any load call, because it opens the Realm
 * instance the queries use, and unsubscribe closes it. Loading all sessions also decides whether
 * the rating prompt starts, and updateRateAppStage then steps that prompt through its stages,
 * logging each answer to analytics.
 */
package com.ralnevik.workoutapp.history;

import com.ralnevik.workoutapp.analytics.Analytics;
import com.ralnevik.workoutapp.data.model.WorkoutSession;
import com.ralnevik.workoutapp.data.prefs.AppPreferences;
import com.ralnevik.workoutapp.history.viewmodel.RateAppModel;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HistoryPresenter implements HistoryContract$Presenter {

  private final HistoryContract$View historyView;
  private final AppPreferences appPreferences;
  private final Analytics analytics;

  private Realm realm;

  /**
   * Current rating-prompt stage, where null means no prompt is shown; loadWorkoutSessions sets it
   * and updateRateAppStage advances it.
   */
  private RateAppModel.Stage rateAppStage;

  public HistoryPresenter(HistoryContract$View historyView, AppPreferences appPreferences,
      Analytics analytics) {
    this.historyView = historyView;
    this.appPreferences = appPreferences;
    this.analytics = analytics;

    historyView.setPresenter(this);
  }

  @Override
  public void subscribe() {
    realm = Realm.getDefaultInstance();
  }

  @Override
  public void loadWorkoutSessions() {
    RealmQuery<WorkoutSession> query = realm.where(WorkoutSession.class);
    // Only sessions flagged complete are counted, listed newest first.
    query.equalTo("isComplete", true);
    query.sort("startDate", Sort.DESCENDING);

    List<WorkoutSession> workoutSessions = query.findAll();
    rateAppStage = (showAppRating(workoutSessions)) ? RateAppModel.Stage.INITIAL_PROMPT : null;

    historyView.updateHistoryView(appPreferences.getFirstDayOfWeek(),
        getWorkoutSessionStartDates(workoutSessions), rateAppStage, workoutSessions);
  }

  @Override
  public void loadWorkoutSessionsWithDate(Calendar date) {
    Calendar tomorrow = Calendar.getInstance();
    tomorrow.setTime(date.getTime());
    // A lenient Calendar rolls an out-of-range day over, so on day 365 of a non-leap year, 366
    // becomes January 1 of the next year.
    tomorrow.set(Calendar.DAY_OF_YEAR, date.get(Calendar.DAY_OF_YEAR) + 1);

    RealmQuery<WorkoutSession> query = realm.where(WorkoutSession.class);
    // The window runs from the given instant to the same clock time one day later, in epoch
    // milliseconds, so it covers one calendar day only when the date passed in is that day's
    // midnight.
    query.between("startDate", date.getTime().getTime(), tomorrow.getTime().getTime());
    query.equalTo("isComplete", true);

    List<WorkoutSession> workoutSessions = query.findAll();
    // One match opens its summary, several open a picker dialog, and zero matches leave the screen
    // as it is.
    if (workoutSessions.size() == 1) {
      historyView.showWorkoutSessionSummaryView(workoutSessions.get(0));
    } else if (workoutSessions.size() > 1) {
      historyView.showWorkoutSessionsDialog(workoutSessions);
    }
  }

  @Override
  public void updateRateAppStage(boolean next) {
    if (next) {
      switch (rateAppStage) {
        case INITIAL_PROMPT:
          rateAppStage = RateAppModel.Stage.RATING;
          analytics.logEvent("APP_RATING_INITIAL_PROMPT_YES");
          break;
        case FEEDBACK:
          rateAppStage = null;
          historyView.sendEmail();
          analytics.logEvent("APP_RATING_FEEDBACK_OK_SURE");
          break;
        case RATING:
          rateAppStage = null;
          historyView.openPlayStore();
          analytics.logEvent("APP_RATING_RATING_OK_SURE");
          break;
      }
    } else {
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
    // Any answer at any stage turns the preference off, so showAppRating returns false on later
    // loads.
    appPreferences.setShowAppRating(false);

    historyView.updateRateAppView(rateAppStage);
  }

  @Override
  public void unsubscribe() {
    realm.close();
  }

  private List<Long> getWorkoutSessionStartDates(List<WorkoutSession> workoutSessions) {
    List<Long> startDates = new ArrayList<>();
    for (WorkoutSession workoutSession : workoutSessions) {
      startDates.add(workoutSession.getStartDate());
    }
    return startDates;
  }

  private boolean showAppRating(List<WorkoutSession> sessions) {
    // With two completed sessions the prompt stays hidden; at three or more it appears if the
    // preference still allows it.
    final int MIN_WORKOUT_SESSIONS_COUNT = 3;

    return appPreferences.showAppRating()
        && sessions.size() >= MIN_WORKOUT_SESSIONS_COUNT;
  }
}
