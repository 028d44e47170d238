/*
 * Builds the statistics screen from Realm data for a chosen period: a reference date and an
 * interval (week, month, year or all) give start and end bounds, which filter completed workout
 * sessions and their completed sets. loadStatistics gathers body-part set counts, session and set
 * totals, average and total session time, a per-week workout histogram and per-exercise best-set
 * series into one StatisticsData and hands it to the view. Navigation and interval changes replace
 * the reference date or interval and then reload. subscribe must run before any loading, because
 * every query uses the Realm it opens, and unsubscribe closes that Realm. Removing an exercise
 * relies on the preferences and list kept by the last load.
 */
package com.ralnevik.workoutapp.statistics;

import android.text.format.DateUtils;

import com.ralnevik.workoutapp.analytics.Analytics;
import com.ralnevik.workoutapp.common.domain.model.BodyPart;
import com.ralnevik.workoutapp.data.model.StatisticsExercise;
import com.ralnevik.workoutapp.data.model.UserPreferences;
import com.ralnevik.workoutapp.data.model.WorkoutSession;
import com.ralnevik.workoutapp.data.model.WorkoutSessionExercise;
import com.ralnevik.workoutapp.data.model.WorkoutSessionSet;
import com.ralnevik.workoutapp.data.prefs.AppPreferences;
import com.ralnevik.workoutapp.util.DateUtil;
import com.ralnevik.workoutapp.util.StringUtil;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.DateInterval;

public class StatisticsPresenter implements StatisticsContract.Presenter {
    /**
     * Receives this presenter in the constructor and gets every data update; analytics is used
     * only to log event names.
     */
    private final StatisticsContract.View statisticsView;
    private final Analytics analytics;
    private final AppPreferences appPreferences;

    /**
     * Interval used by every date-bound computation; it starts at MONTH, so the first load shows
     * the month of the reference date.
     */
    private DateInterval dateInterval = DateInterval.MONTH;
    /**
     * Null until subscribe opens it; every query and transaction goes through this instance, and
     * unsubscribe closes it.
     */
    private Realm realm;
    /**
     * Reference date whose week, month or year is shown; previousDate and nextDate replace it with
     * a shifted copy instead of altering it in place.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Cached by loadStatistics and read later by getStatisticsExercises and
     * removeStatisticsExercise, so both depend on an earlier load.
     */
    private UserPreferences userPreferences;
    /**
     * Last list sent to the view; removeStatisticsExercise drops an entry from it so the view can
     * refresh without a full reload.
     */
    private List<ExerciseData> exerciseDataList;

    public StatisticsPresenter(StatisticsContract.View statisticsView,
                               Analytics analytics,
                               AppPreferences appPreferences) {
        this.statisticsView = statisticsView;
        this.analytics = analytics;
        this.appPreferences = appPreferences;
        // Registers with the view so it can forward user actions back here.
        this.statisticsView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // Must run before loadStatistics or any other method that queries or writes, since they
        // all use this instance.
        realm = Realm.getDefaultInstance();
    }

    @Override
    public void unsubscribe() {
        // After this no query can run until subscribe opens a new instance.
        realm.close();
    }

    @Override
    public void loadStatistics() {
        // Sessions, and then their completed sets, are limited to the current interval; the later
        // counts all derive from these two collections.
        RealmResults<WorkoutSession> workoutSessions = getWorkoutSessions();
        List<WorkoutSessionSet> workoutSessionSets = getWorkoutSessionSets(workoutSessions);

        // Its statistics exercise list drives the per-exercise data, so it is read before
        // getStatisticsExercises runs.
        userPreferences = realm.where(UserPreferences.class).findFirst();
        DateSelectionData dateSelectionData = new DateSelectionData(dateInterval, calendar, appPreferences.getFirstDayOfWeek());

        // Kept in the field as well as passed on, so removals edit the same list the view was
        // given.
        exerciseDataList = getStatisticsExercises();

        // The counts are raw sizes, e.g. two sessions with 5 and 7 completed sets give 2 sessions
        // and 12 sets.
        StatisticsData statisticsData = new StatisticsData(
                getBodyPartsData(workoutSessionSets),
                workoutSessions.size(),
                workoutSessionSets.size(),
                getAverageSessionDuration(workoutSessions),
                getTotalTime(workoutSessions),
                getWorkoutsPerWeek(),
                exerciseDataList
        );

        statisticsView.updateStatisticsView(dateSelectionData, statisticsData);
    }

    @Override
    public void updateDateInterval(DateInterval dateInterval) {
        // The reference date is kept, so switching from MONTH to YEAR shows the year containing
        // that same date.
        this.dateInterval = dateInterval;
        loadStatistics();
    }

    @Override
    public void previousDate() {
        // Works on a copy so the field is swapped only after the shift; with ALL no branch matches
        // and the same date is reloaded.
        Calendar previousDate = Calendar.getInstance();
        previousDate.setTimeInMillis(calendar.getTimeInMillis());

        if (dateInterval == DateInterval.WEEK) {
            // A week step moves 7 days, e.g. Wednesday the 10th to Wednesday the 3rd; month and
            // year steps use Calendar.add, which clamps the day, so 31 March minus one month
            // becomes the last day of February.
            previousDate.add(Calendar.DAY_OF_YEAR, -7);
        } else if (dateInterval == DateInterval.MONTH) {
            previousDate.add(Calendar.MONTH, -1);
        } else if (dateInterval == DateInterval.YEAR) {
            previousDate.add(Calendar.YEAR, -1);
        }

        calendar = previousDate;
        loadStatistics();
    }

    @Override
    public void nextDate() {
        Calendar nextDate = Calendar.getInstance();
        nextDate.setTimeInMillis(calendar.getTimeInMillis());

        // Mirrors previousDate with positive steps, and ALL again leaves the date unchanged.
        if (dateInterval == DateInterval.WEEK) {
            nextDate.add(Calendar.DAY_OF_YEAR, 7);
        } else if (dateInterval == DateInterval.MONTH) {
            nextDate.add(Calendar.MONTH, 1);
        } else if (dateInterval == DateInterval.YEAR) {
            nextDate.add(Calendar.YEAR, 1);
        }

        calendar = nextDate;
        loadStatistics();
    }

    @Override
    public void removeStatisticsExercise(final ExerciseData exerciseData) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Closes the gap left by the removed entry: with positions 0, 1, 2, 3 and position
                // 1 removed, 2 becomes 1 and 3 becomes 2, so positions stay consecutive. The loop
                // runs before the delete, while the removed object's position can still be read.
                for (StatisticsExercise statisticsExercise : userPreferences.getStatisticsExercises()) {
                    if (exerciseData.getStatisticsExercise().getPosition() < statisticsExercise.getPosition()) {
                        statisticsExercise.setPosition(statisticsExercise.getPosition() - 1);
                    }
                }
                // Deleted inside the same transaction as the renumbering, so both changes are
                // committed together.
                exerciseData.getStatisticsExercise().deleteFromRealm();
            }
        });

        // Updates the cached list instead of reloading, so the other exercises' computed series
        // are reused.
        exerciseDataList.remove(exerciseData);
        statisticsView.updateExercises(exerciseDataList);
        analytics.logEvent("STATISTICS_EXERCISE_REMOVED");
    }

    @Override
    public void addStatisticsExercises(boolean isPurchased) {
        // The purchase flag picks both the screen shown and the event name logged.
        if (isPurchased) {
            statisticsView.showExercisesView();
            analytics.logEvent("STATISTICS_ADD_EXERCISES_CLICKED");
        } else {
            statisticsView.showInAppPurchaseView();
            analytics.logEvent("STATISTICS_ADD_EXERCISES_CLICKED_PREMIUM");
        }
    }

    @Override
    public void updateExerciseGraphSelection(final StatisticsExercise statisticsExercise, final ExerciseGraph exerciseGraph) {
        // Skips the write transaction when the requested graph is already stored.
        if (statisticsExercise.getExerciseGraph() == exerciseGraph) {
            return;
        }
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                statisticsExercise.setExerciseGraph(exerciseGraph);
            }
        });
    }

    private long getStartDate() {
        // The extreme values make both the Realm between query and the in-memory date check accept
        // every timestamp.
        if (dateInterval == DateInterval.ALL) {
            // No lower bound so that all dates are included
            return Long.MIN_VALUE;
        }

        Calendar startDate = Calendar.getInstance();
        startDate.setTimeInMillis(calendar.getTimeInMillis());

        // Clearing the time fields moves the start to midnight, the first millisecond of the day.
        startDate.set(Calendar.MILLISECOND, 0);
        startDate.set(Calendar.SECOND, 0);
        startDate.set(Calendar.MINUTE, 0);
        startDate.set(Calendar.HOUR_OF_DAY, 0);

        if (dateInterval == DateInterval.WEEK) {
            // The week follows the user's first-day preference; after the reference date is
            // restored, setting DAY_OF_WEEK to that first day selects it within the reference
            // date's week as this Calendar defines weeks.
            startDate.setFirstDayOfWeek(appPreferences.getFirstDayOfWeek().getValue());
            startDate.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            startDate.set(Calendar.DAY_OF_WEEK, appPreferences.getFirstDayOfWeek().getValue());
        } else if (dateInterval == DateInterval.MONTH) {
            // E.g. a reference of 17 May 14:30 gives 1 May 00:00:00.000.
            startDate.set(Calendar.DAY_OF_MONTH, 1);
        } else if (dateInterval == DateInterval.YEAR) {
            // Month 0 is January, so the start is 1 January at midnight of the reference year.
            startDate.set(Calendar.MONTH, 0);
            startDate.set(Calendar.DAY_OF_MONTH, 1);
        }

        return startDate.getTimeInMillis();
    }

    private long getEndDate() {
        if (dateInterval == DateInterval.ALL) {
            // No upper bound so that all dates are included
            return Long.MAX_VALUE;
        }

        Calendar endDate = Calendar.getInstance();
        endDate.setTimeInMillis(calendar.getTimeInMillis());

        // Each time field takes its largest value, giving 23:59:59.999, so sessions late on the
        // last day still fall inside the inclusive range.
        endDate.set(Calendar.MILLISECOND, endDate.getActualMaximum(Calendar.MILLISECOND));
        endDate.set(Calendar.SECOND, endDate.getActualMaximum(Calendar.SECOND));
        endDate.set(Calendar.MINUTE, endDate.getActualMaximum(Calendar.MINUTE));
        endDate.set(Calendar.HOUR_OF_DAY, endDate.getActualMaximum(Calendar.HOUR_OF_DAY));

        if (dateInterval == DateInterval.WEEK) {
            endDate.setFirstDayOfWeek(appPreferences.getFirstDayOfWeek().getValue());
            endDate.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            endDate.set(Calendar.DAY_OF_WEEK, appPreferences.getFirstDayOfWeek().getValue());
            // Six days after the week's first day closes the seven-day week, e.g. Monday the 6th
            // gives Sunday the 12th at 23:59:59.999.
            endDate.add(Calendar.DAY_OF_YEAR, 6);
        } else if (dateInterval == DateInterval.MONTH) {
            // The last day follows the month's length, e.g. 30 for April and 29 for February in a
            // leap year.
            endDate.set(Calendar.DAY_OF_MONTH, endDate.getActualMaximum(Calendar.DAY_OF_MONTH));
        } else if (dateInterval == DateInterval.YEAR) {
            // Month 11 is December, which always has 31 days.
            endDate.set(Calendar.MONTH, 11);
            endDate.set(Calendar.DAY_OF_MONTH, 31);
        }

        return endDate.getTimeInMillis();
    }

    private RealmResults<WorkoutSession> getWorkoutSessions() {
        RealmQuery<WorkoutSession> workoutSessionQuery = realm.where(WorkoutSession.class);
        // Only finished sessions count; Realm's between includes both ends, matching the
        // start-of-day and end-of-day bounds.
        workoutSessionQuery.equalTo("isComplete", true);
        workoutSessionQuery.between("startDate", getStartDate(), getEndDate());
        return workoutSessionQuery.findAll();
    }

    private List<WorkoutSessionSet> getWorkoutSessionSets(List<WorkoutSession> workoutSessions) {
        List<WorkoutSessionSet> workoutSessionSets = new ArrayList<>();
        // Flattens sessions into their completed sets; incomplete sets never count towards set
        // totals or body parts.
        for (WorkoutSession workoutSession : workoutSessions) {
            for (WorkoutSessionExercise workoutSessionExercise : workoutSession.getWorkoutSessionExercises()) {
                for (WorkoutSessionSet workoutSessionSet : workoutSessionExercise.getWorkoutSessionSets()) {
                    if (workoutSessionSet.isComplete()) {
                        workoutSessionSets.add(workoutSessionSet);
                    }
                }

                // Completed sets of superset exercises nested under an exercise are counted as
                // well, one level down only.
                for (WorkoutSessionExercise supersetExercise : workoutSessionExercise.getSupersetExercises()) {
                    for (WorkoutSessionSet workoutSessionSet : supersetExercise.getWorkoutSessionSets()) {
                        if (workoutSessionSet.isComplete()) {
                            workoutSessionSets.add(workoutSessionSet);
                        }
                    }
                }
            }
        }
        return workoutSessionSets;
    }

    private LinkedHashMap<BodyPart, Float> getBodyPartsData(List<WorkoutSessionSet> workoutSessionSets) {
        LinkedHashMap<BodyPart, Float> bodyPartsHashMap = new LinkedHashMap<>();
        // Keys are preset in a fixed order, so iteration order stays stable and body parts without
        // sets still appear with 0.
        bodyPartsHashMap.put(BodyPart.ABS, 0f);
        bodyPartsHashMap.put(BodyPart.CHEST, 0f);
        bodyPartsHashMap.put(BodyPart.LEGS, 0f);
        bodyPartsHashMap.put(BodyPart.SHOULDERS, 0f);
        bodyPartsHashMap.put(BodyPart.ARMS, 0f);
        bodyPartsHashMap.put(BodyPart.BACK, 0f);
        bodyPartsHashMap.put(BodyPart.TRAPS, 0f);

        for (WorkoutSessionSet workoutSessionSet : workoutSessionSets) {
            // Each completed set adds 1 to its exercise's main body part, e.g. 3 chest sets and 2
            // leg sets give CHEST 3, LEGS 2 and 0 elsewhere; body parts outside the seven keys are
            // not counted.
            BodyPart mainBodyPart = workoutSessionSet.getWorkoutSessionExercise().getExercise().getMainBodyPart();
            if (bodyPartsHashMap.containsKey(mainBodyPart)) {
                bodyPartsHashMap.put(mainBodyPart, bodyPartsHashMap.get(mainBodyPart) + 1);
            }
        }

        return bodyPartsHashMap;
    }

    private String getAverageSessionDuration(RealmResults<WorkoutSession> workoutSessions) {
        if (workoutSessions.size() > 0) {
            // Summed end times minus summed start times equals the sum of all durations, e.g.
            // sessions of 30 and 60 minutes average 45 minutes; long division drops leftover
            // milliseconds.
            long totalEndTime = workoutSessions.sum("endDate").longValue();
            long totalStartTime = workoutSessions.sum("startDate").longValue();
            long averageSessionDuration = (totalEndTime - totalStartTime) / workoutSessions.size();
            return DateUtil.formatTimerDuration(averageSessionDuration);
        }
        // With no sessions a zero duration is formatted, which also avoids dividing by zero.
        return DateUtil.formatTimerDuration(0L);
    }

    private String getTotalTime(RealmResults<WorkoutSession> workoutSessions) {
        long totalEndTime = workoutSessions.sum("endDate").longValue();
        long totalStartTime = workoutSessions.sum("startDate").longValue();
        // Total milliseconds divided by one hour, e.g. 90 minutes of sessions becomes 1.5.
        return StringUtil.formatNumberWithOneFractionDigit((totalEndTime - totalStartTime) / (double) DateUtils.HOUR_IN_MILLIS);
    }

    private List<WorkoutWeek> getWorkoutsPerWeek() {
        // ALL spans from the first completed session up to now; the other intervals are bounded by
        // the reference date.
        if (dateInterval == DateInterval.ALL) {
            return getAllWorkoutsPerWeek();
        }

        return getWorkoutsPerWeekByDateInterval();
    }

    private List<WorkoutWeek> getWorkoutsPerWeekByDateInterval() {
        List<WorkoutWeek> workoutWeeks = new ArrayList<>();
        // WEEK yields an empty list, since only MONTH and YEAR are split into weeks here.
        if (dateInterval == DateInterval.MONTH || dateInterval == DateInterval.YEAR) {
            LinkedHashMap<Long, Integer> workoutsPerWeek = new LinkedHashMap<>();

            // Keys are week starts from DateUtil.truncate with the preferred first weekday;
            // sessions are truncated the same way below so their week matches a key.
            long startOfWeek = DateUtil.truncate(getStartDate(), appPreferences.getFirstDayOfWeek().getValue());

            Calendar weekCalendar = Calendar.getInstance();
            weekCalendar.setTimeInMillis(startOfWeek);

            // The do-while always adds one week, then keeps stepping 7 days while the next key
            // shares the reference date's month (MONTH) or year (YEAR); a step that lands in the
            // next month or year ends the loop.
            do {
                workoutsPerWeek.put(weekCalendar.getTimeInMillis(), 0);
                weekCalendar.add(Calendar.DAY_OF_YEAR, 7);
            } while (isWithinDateInterval(dateInterval, weekCalendar, calendar));

            // The first key past the interval, used as the inclusive upper bound of the query, so
            // sessions anywhere in the last listed week are fetched.
            long endOfWeek = weekCalendar.getTimeInMillis();

            RealmQuery<WorkoutSession> workoutSessionQuery = realm.where(WorkoutSession.class);
            workoutSessionQuery.equalTo("isComplete", true);
            workoutSessionQuery.between("startDate", startOfWeek, endOfWeek);

            RealmResults<WorkoutSession> workoutSessions = workoutSessionQuery.findAll();

            for (WorkoutSession workoutSession : workoutSessions) {
                long workoutWeek = DateUtil.truncate(workoutSession.getStartDate(), appPreferences.getFirstDayOfWeek().getValue());

                // Sessions whose week is not a key are ignored instead of adding new weeks.
                if (workoutsPerWeek.containsKey(workoutWeek)) {
                    workoutsPerWeek.put(workoutWeek, workoutsPerWeek.get(workoutWeek) + 1);
                }
            }

            // Insertion order gives the weeks chronologically, including weeks with zero workouts.
            for (Map.Entry<Long, Integer> entry : workoutsPerWeek.entrySet()) {
                workoutWeeks.add(new WorkoutWeek(entry.getKey(), entry.getValue()));
            }
        }

        return workoutWeeks;
    }

    private List<WorkoutWeek> getAllWorkoutsPerWeek() {
        List<WorkoutWeek> workoutWeeks = new ArrayList<>();
        RealmQuery<WorkoutSession> workoutSessionQuery = realm.where(WorkoutSession.class);
        workoutSessionQuery.equalTo("isComplete", true);
        // Ascending sort makes index 0 the earliest completed session, whose week starts the
        // histogram.
        workoutSessionQuery.sort("startDate");
        List<WorkoutSession> workoutSessions = workoutSessionQuery.findAll();
        // With no completed sessions at all the returned list is empty.
        if (!workoutSessions.isEmpty()) {
            WorkoutSession firstWorkoutSession = workoutSessions.get(0);

            LinkedHashMap<Long, Integer> workoutsPerWeek = new LinkedHashMap<>();

            long startOfWeek = DateUtil.truncate(firstWorkoutSession.getStartDate(), appPreferences.getFirstDayOfWeek().getValue());

            Calendar weekCalendar = Calendar.getInstance();
            weekCalendar.setTimeInMillis(startOfWeek);

            // After the first week, keys are added only while the next week start is not after the
            // current time, so the last key is the latest week start up to now.
            do {
                workoutsPerWeek.put(weekCalendar.getTimeInMillis(), 0);
                weekCalendar.add(Calendar.DAY_OF_YEAR, 7);
            } while (weekCalendar.getTimeInMillis() <= System.currentTimeMillis());

            for (WorkoutSession workoutSession : workoutSessions) {
                long workoutWeek = DateUtil.truncate(workoutSession.getStartDate(), appPreferences.getFirstDayOfWeek().getValue());

                if (workoutsPerWeek.containsKey(workoutWeek)) {
                    workoutsPerWeek.put(workoutWeek, workoutsPerWeek.get(workoutWeek) + 1);
                }
            }

            for (Map.Entry<Long, Integer> entry : workoutsPerWeek.entrySet()) {
                workoutWeeks.add(new WorkoutWeek(entry.getKey(), entry.getValue()));
            }
        }
        return workoutWeeks;
    }

    private boolean isWithinDateInterval(DateInterval dateInterval, Calendar date1, Calendar date2) {
        if (dateInterval == DateInterval.MONTH) {
            // Only the month field is compared for MONTH and only the year for YEAR; any other
            // interval gives false, which ends the week loop after one week.
            return date1.get(Calendar.MONTH) == date2.get(Calendar.MONTH);
        } else if (dateInterval == DateInterval.YEAR) {
            return date1.get(Calendar.YEAR) == date2.get(Calendar.YEAR);
        }
        return false;
    }

    private List<ExerciseData> getStatisticsExercises() {
        List<ExerciseData> exerciseDataList = new ArrayList<>();
        // One ExerciseData per saved statistics exercise, in the order of the preferences list.
        for (StatisticsExercise statisticsExercise : userPreferences.getStatisticsExercises()) {
            String exerciseId = statisticsExercise.getExercise().getId();

            List<WorkoutSessionSet> oneRepMaxSets = getOneRepMaxSets(exerciseId);
            // Each series comes ordered by its best value first, so element 0 is the best set of
            // the period, or null when no set qualifies.
            WorkoutSessionSet maxOneRepMaxSet = oneRepMaxSets.isEmpty() ? null : oneRepMaxSets.get(0);

            List<WorkoutSessionSet> bestWeightSets = getBestWeightSets(exerciseId);
            WorkoutSessionSet bestWeightSet = bestWeightSets.isEmpty() ? null : bestWeightSets.get(0);

            List<WorkoutSessionSet> bestRepsSets = getBestRepsSets(exerciseId);
            WorkoutSessionSet bestRepsSet = bestRepsSets.isEmpty() ? null : bestRepsSets.get(0);

            List<WorkoutSessionSet> bestDistanceSets = getBestDistanceSets(exerciseId);
            WorkoutSessionSet bestDistanceSet = bestDistanceSets.isEmpty() ? null : bestDistanceSets.get(0);

            List<WorkoutSessionSet> longestDurationSets = getLongestDurationSets(exerciseId);
            WorkoutSessionSet longestDurationSet = longestDurationSets.isEmpty() ? null : longestDurationSets.get(0);

            ExerciseData exerciseData = new ExerciseData(
                    statisticsExercise,
                    maxOneRepMaxSet,
                    oneRepMaxSets,
                    bestWeightSet,
                    bestWeightSets,
                    bestRepsSet,
                    bestRepsSets,
                    bestDistanceSet,
                    bestDistanceSets,
                    longestDurationSet,
                    longestDurationSets
            );

            exerciseDataList.add(exerciseData);
        }
        return exerciseDataList;
    }

    private List<WorkoutSessionSet> getWorkoutSessionSets(String exerciseId, String highestAttribute) {
        RealmQuery<WorkoutSessionSet> workoutSessionSetQuery = realm.where(WorkoutSessionSet.class);
        // A link query through the sets' parent exercises, so only sets of this exercise id are
        // fetched.
        workoutSessionSetQuery.equalTo("workoutSessionExercises.exercise.id", exerciseId);
        workoutSessionSetQuery.equalTo("isComplete", true);
        // Sets with no value for the measured attribute are dropped, and the descending sort feeds
        // the per-day grouping that keeps the first set met for each day.
        workoutSessionSetQuery.isNotNull(highestAttribute);
        workoutSessionSetQuery.sort(highestAttribute, Sort.DESCENDING);

        List<WorkoutSessionSet> workoutSessionSets = workoutSessionSetQuery.findAll();
        List<WorkoutSessionSet> resultWorkoutSessionSets = new ArrayList<>();

        for (WorkoutSessionSet workoutSessionSet : workoutSessionSets) {
            // The date is on the parent session, so the interval bounds are applied here in
            // memory, inclusive at both ends; with ALL the extreme bounds let every set through.
            long startDate = workoutSessionSet.getWorkoutSessionExercise().getWorkoutSession().getStartDate();
            if (startDate >= getStartDate() && startDate <= getEndDate()) {
                resultWorkoutSessionSets.add(workoutSessionSet);
            }
        }

        return resultWorkoutSessionSets;
    }

    private List<WorkoutSessionSet> getOneRepMaxSets(String exerciseId) {
        List<WorkoutSessionSet> workoutSessionSets = getWorkoutSessionSets(exerciseId, "oneRepMax");

        // Get highest one rep max set by day
        LinkedHashMap<Date, WorkoutSessionSet> oneRepMaxWorkoutSessionSets = new LinkedHashMap<>();
        // The input is sorted by one-rep max descending, so the first set seen for a day is
        // already its highest, and the strict comparison keeps it on ties. Days keep the order
        // their first set arrived, so days are ordered by their best value, highest first.
        for (WorkoutSessionSet workoutSessionSet : workoutSessionSets) {
            // The truncated session start is the grouping key, so sets sharing a key compete for a
            // single entry.
            Date date = DateUtil.truncate(workoutSessionSet.getWorkoutSessionExercise().getWorkoutSession().getStartDate());
            if (oneRepMaxWorkoutSessionSets.containsKey(date)) {
                if (oneRepMaxWorkoutSessionSets.get(date).getOneRepMax() < workoutSessionSet.getOneRepMax()) {
                    oneRepMaxWorkoutSessionSets.put(date, workoutSessionSet);
                }
            } else {
                oneRepMaxWorkoutSessionSets.put(date, workoutSessionSet);
            }
        }

        // One set per day, in the map's insertion order.
        return new ArrayList<>(oneRepMaxWorkoutSessionSets.values());
    }

    private List<WorkoutSessionSet> getBestWeightSets(String exerciseId) {
        List<WorkoutSessionSet> workoutSessionSets = getWorkoutSessionSets(exerciseId, "weight");

        // Get best weight set by day
        LinkedHashMap<Date, WorkoutSessionSet> bestWeightWorkoutSessionSets = new LinkedHashMap<>();
        // Same per-day grouping as the one-rep-max series, keyed and ranked by weight.
        for (WorkoutSessionSet workoutSessionSet : workoutSessionSets) {
            Date date = DateUtil.truncate(workoutSessionSet.getWorkoutSessionExercise().getWorkoutSession().getStartDate());
            if (bestWeightWorkoutSessionSets.containsKey(date)) {
                if (bestWeightWorkoutSessionSets.get(date).getWeight() < workoutSessionSet.getWeight()) {
                    bestWeightWorkoutSessionSets.put(date, workoutSessionSet);
                }
            } else {
                bestWeightWorkoutSessionSets.put(date, workoutSessionSet);
            }
        }

        return new ArrayList<>(bestWeightWorkoutSessionSets.values());
    }

    private List<WorkoutSessionSet> getBestRepsSets(String exerciseId) {
        List<WorkoutSessionSet> workoutSessionSets = getWorkoutSessionSets(exerciseId, "reps");

        // Get most reps set by day
        LinkedHashMap<Date, WorkoutSessionSet> bestRepsWorkoutSessionSets = new LinkedHashMap<>();
        // Same per-day grouping, ranked by reps.
        for (WorkoutSessionSet workoutSessionSet : workoutSessionSets) {
            Date date = DateUtil.truncate(workoutSessionSet.getWorkoutSessionExercise().getWorkoutSession().getStartDate());
            if (bestRepsWorkoutSessionSets.containsKey(date)) {
                if (bestRepsWorkoutSessionSets.get(date).getReps() < workoutSessionSet.getReps()) {
                    bestRepsWorkoutSessionSets.put(date, workoutSessionSet);
                }
            } else {
                bestRepsWorkoutSessionSets.put(date, workoutSessionSet);
            }
        }

        return new ArrayList<>(bestRepsWorkoutSessionSets.values());
    }

    private List<WorkoutSessionSet> getBestDistanceSets(String exerciseId) {
        List<WorkoutSessionSet> workoutSessionSets = getWorkoutSessionSets(exerciseId, "distance");

        // Get most distance set by day
        LinkedHashMap<Date, WorkoutSessionSet> bestDistanceWorkoutSessionSets = new LinkedHashMap<>();
        // Same per-day grouping, ranked by distance.
        for (WorkoutSessionSet workoutSessionSet : workoutSessionSets) {
            Date date = DateUtil.truncate(workoutSessionSet.getWorkoutSessionExercise().getWorkoutSession().getStartDate());
            if (bestDistanceWorkoutSessionSets.containsKey(date)) {
                if (bestDistanceWorkoutSessionSets.get(date).getDistance() < workoutSessionSet.getDistance()) {
                    bestDistanceWorkoutSessionSets.put(date, workoutSessionSet);
                }
            } else {
                bestDistanceWorkoutSessionSets.put(date, workoutSessionSet);
            }
        }

        return new ArrayList<>(bestDistanceWorkoutSessionSets.values());
    }

    private List<WorkoutSessionSet> getLongestDurationSets(String exerciseId) {
        List<WorkoutSessionSet> workoutSessionSets = getWorkoutSessionSets(exerciseId, "duration");

        // Get longest duration set by day
        LinkedHashMap<Date, WorkoutSessionSet> longestDurationWorkoutSessionSets = new LinkedHashMap<>();
        // Same per-day grouping, ranked by duration.
        for (WorkoutSessionSet workoutSessionSet : workoutSessionSets) {
            Date date = DateUtil.truncate(workoutSessionSet.getWorkoutSessionExercise().getWorkoutSession().getStartDate());
            if (longestDurationWorkoutSessionSets.containsKey(date)) {
                if (longestDurationWorkoutSessionSets.get(date).getDuration() < workoutSessionSet.getDuration()) {
                    longestDurationWorkoutSessionSets.put(date, workoutSessionSet);
                }
            } else {
                longestDurationWorkoutSessionSets.put(date, workoutSessionSet);
            }
        }

        return new ArrayList<>(longestDurationWorkoutSessionSets.values());
    }
}
