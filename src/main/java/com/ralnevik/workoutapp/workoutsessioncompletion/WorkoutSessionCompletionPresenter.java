/*
 * Fills the post-workout screen with weekly-goal progress read from Realm. subscribe must run
 * first to open the default Realm instance that loadCompletionData queries, and unsubscribe closes
 * it. loadCompletionData reads the weekly goal from the first UserPreferences record. With no goal
 * it hides the progress views. Otherwise it counts this week's workout days through
 * getDaysCompleted and chooses a trophy or a badge, with matching text and progress bar. It ends
 * by asking the view to animate, and progress is animated only when a goal exists.
 */
package com.ralnevik.workoutapp.workoutsessioncompletion;

import com.ralnevik.workoutapp.data.model.UserPreferences;
import com.ralnevik.workoutapp.data.model.WorkoutSession;
import com.ralnevik.workoutapp.data.prefs.AppPreferences;
import com.ralnevik.workoutapp.util.DateUtil;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

public class WorkoutSessionCompletionPresenter implements WorkoutSessionCompletionContract$Presenter {
  private final WorkoutSessionCompletionContract$View workoutSessionCompletionView;
  private final AppPreferences appPreferences;

  private Realm realm;

  public WorkoutSessionCompletionPresenter(WorkoutSessionCompletionContract$View workoutSessionCompletionView,
                                           AppPreferences appPreferences) {
    this.workoutSessionCompletionView = workoutSessionCompletionView;
    this.appPreferences = appPreferences;

    workoutSessionCompletionView.setPresenter(this);
  }

  @Override
  public void subscribe() {
    realm = Realm.getDefaultInstance();
  }

  public void loadCompletionData() {
    UserPreferences userPreferences = realm.where(UserPreferences.class).findFirst();

    if (userPreferences.getWeeklyGoal() == null) {
      workoutSessionCompletionView.hideWeeklyProgressViews();
    } else {
      int daysCompleted;
      daysCompleted = getDaysCompleted();
      // Meeting or passing the goal earns the trophy. A goal of 3 with 4 days shows the trophy,
      // while a goal of 3 with 1 day shows the badge and 2 days remaining.
      if (daysCompleted >= userPreferences.getWeeklyGoal()) {
        workoutSessionCompletionView.updateToTrophyImage();
        workoutSessionCompletionView.updateWeeklyGoalCompletedText();
      } else {
        workoutSessionCompletionView.updateToBadgeImage();
        workoutSessionCompletionView.updateDaysRemainingText(userPreferences.getWeeklyGoal() - daysCompleted);
      }
      workoutSessionCompletionView.updateProgressBar(daysCompleted, userPreferences.getWeeklyGoal());
    }

    workoutSessionCompletionView.animateViews(userPreferences.getWeeklyGoal() != null);
  }

  // Counts the distinct days of the current week that have a completed workout session
  private int getDaysCompleted() {
    int daysCompleted;
    long startOfWeekMillis = DateUtil.truncate(System.currentTimeMillis(), appPreferences.getFirstDayOfWeek().getValue());

    Set<Long> dates = new HashSet<>();
    RealmQuery<WorkoutSession> query = realm.where(WorkoutSession.class);
    query.greaterThan("startDate", startOfWeekMillis);
    query.equalTo("isComplete", true);

    for (WorkoutSession workoutSession : query.findAll()) {
      // Each start date is cut to its day, so several sessions on one day collapse into a single
      // set entry.
      dates.add(DateUtil.truncate(workoutSession.getStartDate()).getTime());
    }

    daysCompleted = 0;
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(startOfWeekMillis);
    // Walks the seven days from the week start. A day counts only when its millisecond value
    // equals one of the truncated session dates.
    for (int i = 0; i < 7; i++) {
      if (dates.contains(calendar.getTimeInMillis())) {
        daysCompleted += 1;
      }
      calendar.add(Calendar.DAY_OF_MONTH, 1);
    }

    return daysCompleted;
  }

  @Override
  public void unsubscribe() {
    realm.close();
  }
}
