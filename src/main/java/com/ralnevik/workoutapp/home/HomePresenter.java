/*
 * Presents the home screen by reading Realm data and app preferences and pushing a combined
 * snapshot to the view. subscribe must run before any other call, because it opens the Realm
 * instance that every query and transaction uses, and unsubscribe closes it. loadHomeContents
 * fills the cached user preferences, weekly goal data and incomplete sessions, and updateView
 * reads those caches, so the hide and delete actions depend on an earlier load. The creation
 * actions run inside a Realm transaction and hand the new object straight to the view.
 */
package com.ralnevik.workoutapp.home;

import com.ralnevik.workoutapp.common.domain.model.CalendarDay;
import com.ralnevik.workoutapp.common.domain.model.WeeklyGoalData;
import com.ralnevik.workoutapp.data.model.Schedule;
import com.ralnevik.workoutapp.data.model.UserPreferences;
import com.ralnevik.workoutapp.data.model.WorkoutSession;
import com.ralnevik.workoutapp.data.prefs.AppPreferences;
import com.ralnevik.workoutapp.util.DateUtil;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class HomePresenter implements HomeContract$Presenter {

    private final HomeContract$View homeView;
    private final AppPreferences appPreferences;
    /**
     * Null until subscribe opens it; unsubscribe closes it.
     */
    private Realm realm;

    /**
     * Set by loadHomeContents and read by updateView; the hide and delete actions reuse these
     * fields without querying again.
     */
    private UserPreferences userPreferences;
    private WeeklyGoalData weeklyGoalData;
    private List<WorkoutSession> incompleteWorkoutSessions;

    public HomePresenter(HomeContract$View homeView, AppPreferences appPreferences) {
        this.homeView = homeView;
        this.appPreferences = appPreferences;
        // Registers with the view so that user actions are routed back to this presenter.
        homeView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        realm = Realm.getDefaultInstance();
    }

    @Override
    public void loadHomeContents() {
        // Assumes a UserPreferences row exists, because getWeeklyGoalData and updateView both
        // dereference this field.
        userPreferences = realm.where(UserPreferences.class).findFirst();
        // Must come after the preferences lookup, since the weekly goal value is read from
        // userPreferences.
        weeklyGoalData = getWeeklyGoalData();

        RealmQuery query = realm.where(WorkoutSession.class);
        query.equalTo("isComplete", Boolean.FALSE);
        incompleteWorkoutSessions = query.findAll();

        // On a first launch, the last-launched version is updated before updateView queries
        // isAppUpdated.
        if (appPreferences.isFirstLaunch()) {
            appPreferences.updateLastLaunchedVersion();
        }

        updateView();
    }

    @Override
    public void unsubscribe() {
        realm.close();
    }

    /**
     * Counts the calendar days marked completed. For example, two sessions on Monday and one on
     * Wednesday give daysCompleted 2, because getCalendarDays collapses each day to one entry.
     */
    private WeeklyGoalData getWeeklyGoalData() {
        // Get calendar day data for the calendar view
        List<CalendarDay> calendarDays = getCalendarDays();

        // Count the days of this week on which a workout session was completed
        int daysCompleted = 0;
        for (CalendarDay day : calendarDays) {
            if (day.isCompleted()) {
                daysCompleted++;
            }
        }

        Integer weeklyGoal = userPreferences.getWeeklyGoal();

        return new WeeklyGoalData(calendarDays, daysCompleted, weeklyGoal);
    }

    /**
     * Builds seven consecutive days from the start of the current week, as set by the
     * first-day-of-week preference, flagging each day that has a completed session and flagging
     * the current day.
     */
    private List<CalendarDay> getCalendarDays() {
        // This millisecond value serves both as the lower bound of the query and as the first
        // calendar day.
        long startDate = DateUtil.truncate(
                System.currentTimeMillis(), appPreferences.getFirstDayOfWeek().getValue());

        // Query all completed workout sessions for this week
        Set<Long> completedDays = new HashSet<>();
        RealmQuery query = realm.where(WorkoutSession.class);
        // greaterThan is strict, so a session whose startDate equals the week start exactly is not
        // included.
        query.greaterThan("startDate", startDate);
        query.equalTo("isComplete", Boolean.TRUE);
        for (WorkoutSession session : (List<WorkoutSession>) query.findAll()) {
            // Add startDate into set after truncating to midnight
            long date = DateUtil.truncate(session.getStartDate()).getTime();
            completedDays.add(date);
        }

        // Uses a Calendar in the default time zone, stepped forward one day at a time from the
        // week start.
        Calendar dateCalendar = Calendar.getInstance();
        dateCalendar.setTimeInMillis(startDate);

        List<CalendarDay> calendarDays = new ArrayList<>();
        long today = DateUtil.truncate(System.currentTimeMillis()).getTime();

        // Always exactly seven entries. For example, if the week starts at Monday midnight, i=0 is
        // Monday and i=6 is Sunday.
        for (int i = 0; i < 7; i++) {
            long date = dateCalendar.getTimeInMillis();
            boolean completed = completedDays.contains(date);
            // Exact millisecond equality, so the truncated current day and the stepped date must
            // land on the same midnight value.
            boolean isToday = today == date;

            CalendarDay calendarDay = new CalendarDay(date, completed, isToday);
            calendarDays.add(calendarDay);

            // Adding a calendar day, rather than 86,400,000 ms, keeps each step on local midnight
            // across daylight-saving changes.
            dateCalendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return calendarDays;
    }

    @Override
    public void hideWelcomeMessage() {
        appPreferences.setShowWelcomeMessage(false);
        updateView();
    }

    @Override
    public void hideScheduleStartedMessage() {
        appPreferences.setShowScheduleStartedMessage(false);
        updateView();
    }

    @Override
    public void hideWhatsNew() {
        // The version is recorded only when the app is reported as updated.
        if (appPreferences.isAppUpdated()) {
            appPreferences.updateLastLaunchedVersion();
        }
        updateView();
    }

    /**
     * Requires loadHomeContents to have run, because it dereferences userPreferences; the notice
     * flags are read fresh from preferences on each call.
     */
    private void updateView() {
        homeView.updateView(weeklyGoalData,
                appPreferences.isAppUpdated(),
                appPreferences.showWelcomeMessage(),
                appPreferences.showScheduleStartedMessage(),
                userPreferences.getCurrentSchedule(),
                incompleteWorkoutSessions);
    }

    @Override
    public void addSchedule(final String name) {
        // executeTransaction runs the block synchronously and commits when the block returns; the
        // view is shown the new schedule from inside the transaction.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Schedule schedule = Schedule.newInstance(realm, name);
                homeView.showAddScheduleView(schedule);
            }
        });
    }

    @Override
    public void addWorkoutSession(final String workoutName) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // A random UUID string serves as the primary key given to createObject.
                WorkoutSession workoutSession = realm.createObject(WorkoutSession.class, UUID.randomUUID().toString());
                workoutSession.setName(workoutName);
                workoutSession.setStartDate(System.currentTimeMillis());
                homeView.showWorkoutSessionDetailView(workoutSession);
            }
        });
    }

    @Override
    public void deleteWorkoutSession(final WorkoutSession workoutSession) {
        // Remove all associated data in a transaction
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // cascadeDelete must run before deleteFromRealm, because a Realm object can no
                // longer be accessed once it has been deleted.
                workoutSession.cascadeDelete();
                workoutSession.deleteFromRealm();
            }
        });

        // Redraws from the cached fields; the weekly goal data is not recomputed here.
        updateView();
    }

}
