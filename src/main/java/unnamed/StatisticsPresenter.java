/*
 * Presenter behind the statistics screen. It reads completed workout sessions and user preferences
 * from Realm for the selected period and sends the view summary totals, a weekly workout chart,
 * per-muscle set counts and tracked exercise data. The Realm opens in onStart and closes in
 * onDestroy, and every query needs it open. refresh recomputes everything from period and calendar
 * and caches the session sets and preferences that the muscle toggles and exercise deletion reuse
 * later.
 */
package unnamed;

import com.ralnevik.workoutapp.common.data.local.model.Exercise;
import com.ralnevik.workoutapp.common.data.local.model.StatisticsExercise;
import com.ralnevik.workoutapp.common.data.local.model.UserPreferences;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSession;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSessionSet;
import com.ralnevik.workoutapp.common.domain.model.ExerciseGraph;
import com.ralnevik.workoutapp.common.domain.model.Muscle;
import com.ralnevik.workoutapp.analytics.Analytics;
import com.ralnevik.workoutapp.statistics.DateSelectionData;
import com.ralnevik.workoutapp.statistics.WorkoutWeek;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.realm.Realm;
import io.realm.RealmResults;

public class StatisticsPresenter implements StatisticsPresenterContract {
    public final StatisticsView view;
    public Realm realm;
    /**
     * The screen starts on MONTH around the current moment. calendar is a reference time inside
     * the shown period, moved one whole period at a time.
     */
    public DateInterval period = DateInterval.MONTH;
    public Calendar calendar = Calendar.getInstance();
    public final Analytics analytics;
    public final SettingsRepository presenterUserSettings;
    /**
     * Null until the first refresh; until then buildStatisticsExercises returns an empty list.
     */
    public UserPreferences userPreferences;
    public boolean includePrimary = true;
    public boolean includeSecondary = false;
    public final ExerciseMapper exerciseMapper;
    /**
     * Sets from the last refresh, reused by the muscle toggles so that they rebuild the chart
     * without a new query. Null before any refresh.
     */
    public List<WorkoutSessionSet> sessionSets;

    public StatisticsPresenter(StatisticsView view, Analytics analytics, SettingsRepository presenterUserSettings, ExerciseMapper exerciseMapper) {
        this.view = view;
        this.analytics = analytics;
        this.presenterUserSettings = presenterUserSettings;
        this.exerciseMapper = exerciseMapper;
        // Registers with the view during construction, before onStart has opened the Realm.
        this.view.setPresenter(this);
    }

    public static UserPreferences userPreferencesOf(StatisticsPresenter x0) {
        return x0.userPreferences;
    }

    private long getRangeStart() {
        // Callers pass getRangeEnd() as the lower bound and getRangeStart() as the upper one, so
        // getRangeStart() gives the period's last millisecond and getRangeEnd() its first.
        return DateFormatter.endOfPeriod(this.calendar.getTimeInMillis(), this.period, this.presenterUserSettings.getFirstDayOfWeek());
    }

    private long getRangeEnd() {
        return DateFormatter.startOfPeriod(this.calendar.getTimeInMillis(), this.period, this.presenterUserSettings.getFirstDayOfWeek());
    }

    private List<WorkoutWeek> buildChartData() {
        // ALL gives one bucket per week from the first completed session up to now. Other periods
        // go to buildPeriodData.
        return this.period == DateInterval.ALL ? buildAllTimeData() : buildPeriodData();
    }

    public final List<ExerciseData> buildStatisticsExercises() {
        List<ExerciseData> result = new ArrayList<>();
        if (this.userPreferences != null) {
            for (StatisticsExercise se : this.userPreferences.getStatisticsExercises()) {
                // Each tracked exercise gets data for the shown range, with the range's first
                // moment passed before its last.
                result.add(this.exerciseMapper.create(
                    this.realm, se.getExercise(), getRangeEnd(), getRangeStart(), this.period, se));
            }
        }
        return result;
    }

    /**
     * Realm's between includes both ends, so sessions starting exactly on either boundary
     * millisecond are counted.
     */
    public final RealmResults<WorkoutSession> queryCompletedSessions() {
        return this.realm.where(WorkoutSession.class)
            .equalTo("isComplete", true)
            .between("startDate", getRangeEnd(), getRangeStart())
            .findAll();
    }

    public final List<WorkoutWeek> buildPeriodData() {
        List<WorkoutWeek> points = new ArrayList<>();
        // Only MONTH and YEAR get weekly buckets. Any other interval returns an empty list.
        if (this.period != DateInterval.MONTH && this.period != DateInterval.YEAR) {
            return points;
        }

        LinkedHashMap<Long, Integer> buckets = new LinkedHashMap<>();
        // Starts on the first day of the week that holds the period's first moment, so the first
        // bucket may begin in the previous month or year.
        long start = DateFormatter.getStartOfWeek(getRangeEnd(),
            this.presenterUserSettings.getFirstDayOfWeek().getValue());

        Calendar iterator = Calendar.getInstance();
        iterator.setTimeInMillis(start);
        // The do-while always adds one bucket, then steps a week at a time while the step stays in
        // the same month or year as calendar. For a month whose first day falls midweek, the first
        // bucket starts in the prior month, and the first step into the next month ends the loop
        // and becomes end.
        do {
            buckets.put(iterator.getTimeInMillis(), 0);
            iterator.add(Calendar.DAY_OF_YEAR, 7);
        } while (isSamePeriod(this.period, iterator, this.calendar));

        long end = iterator.getTimeInMillis();
        // The query spans start to end, so it also catches sessions in the leading partial week
        // before the period begins.
        for (WorkoutSession session : this.realm.where(WorkoutSession.class)
                .equalTo("isComplete", true)
                .between("startDate", start, end)
                .findAll()) {
            long weekStart = DateFormatter.getStartOfWeek(session.getStartDate(),
                this.presenterUserSettings.getFirstDayOfWeek().getValue());
            // A session starting exactly at end falls in a week with no bucket and is dropped
            // here.
            if (buckets.containsKey(weekStart)) {
                buckets.put(weekStart, buckets.get(weekStart) + 1);
            }
        }
        for (Map.Entry<Long, Integer> entry : buckets.entrySet()) {
            points.add(new WorkoutWeek(entry.getKey(), entry.getValue()));
        }
        return points;
    }

    public final List<WorkoutWeek> buildAllTimeData() {
        List<WorkoutWeek> points = new ArrayList<>();

        // Sorting by startDate makes index 0 the earliest session, which fixes the first week.
        RealmResults<WorkoutSession> allSessions = this.realm.where(WorkoutSession.class)
            .equalTo("isComplete", true)
            .sort("startDate")
            .findAll();

        if (!allSessions.isEmpty()) {
            WorkoutSession firstSession = allSessions.get(0);
            LinkedHashMap<Long, Integer> series = new LinkedHashMap<>();

            long weekStart = DateFormatter.getStartOfWeek(firstSession.getStartDate(),
                this.presenterUserSettings.getFirstDayOfWeek().getValue());
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(weekStart);

            // Adds every week whose start is not after the current time, so the current week
            // always has a bucket.
            do {
                series.put(calendar.getTimeInMillis(), 0);
                calendar.add(Calendar.DAY_OF_YEAR, 7);
            } while (calendar.getTimeInMillis() <= System.currentTimeMillis());

            for (WorkoutSession session : allSessions) {
                long key = DateFormatter.getStartOfWeek(session.getStartDate(),
                    this.presenterUserSettings.getFirstDayOfWeek().getValue());
                // Sessions in a week after the last bucket, such as future-dated ones, are not
                // counted.
                if (series.containsKey(key)) {
                    series.put(key, series.get(key) + 1);
                }
            }

            for (Map.Entry<Long, Integer> entry : series.entrySet()) {
                points.add(new WorkoutWeek(entry.getKey(), entry.getValue()));
            }
        }

        return points;
    }

    /**
     * The ten groups are inserted in a fixed order, so the chart keeps that order and shows zero
     * for untouched groups. Through countedMuscles, each set adds at most one to a group. A set
     * whose exercise lists two primary muscles with the same parent, or the same parent as both
     * primary and secondary, adds one. Parents outside the ten are ignored.
     */
    public final LinkedHashMap<Muscle, Integer> buildMuscleCounts(List<WorkoutSessionSet> sets) {
        LinkedHashMap<Muscle, Integer> muscleCounts = new LinkedHashMap<>();
        muscleCounts.put(Muscle.CHEST, 0);
        muscleCounts.put(Muscle.BACK, 0);
        muscleCounts.put(Muscle.SHOULDERS, 0);
        muscleCounts.put(Muscle.LEGS, 0);
        muscleCounts.put(Muscle.BICEPS, 0);
        muscleCounts.put(Muscle.TRICEPS, 0);
        muscleCounts.put(Muscle.ABS, 0);
        muscleCounts.put(Muscle.CALVES, 0);
        muscleCounts.put(Muscle.GLUTES, 0);
        muscleCounts.put(Muscle.FOREARMS, 0);

        for (WorkoutSessionSet set : sets) {
            Exercise exercise = set.getWorkoutSessionExercise().getExercise();
            Set<Muscle> countedMuscles = new HashSet<>();

            if (this.includePrimary) {
                for (Muscle muscle : exercise.getPrimaryMuscles()) {
                    Muscle parent = Muscle.getParentMuscle(muscle);
                    if (muscleCounts.containsKey(parent) && !countedMuscles.contains(parent)) {
                        muscleCounts.put(parent, muscleCounts.get(parent) + 1);
                        countedMuscles.add(parent);
                    }
                }
            }

            if (this.includeSecondary) {
                for (Muscle muscle : exercise.getSecondaryMuscles()) {
                    Muscle parent = Muscle.getParentMuscle(muscle);
                    if (muscleCounts.containsKey(parent) && !countedMuscles.contains(parent)) {
                        muscleCounts.put(parent, muscleCounts.get(parent) + 1);
                        countedMuscles.add(parent);
                    }
                }
            }
        }

        return muscleCounts;
    }

    /**
     * MONTH compares only the month field, not the year. Intervals other than MONTH and YEAR
     * return false.
     */
    public final boolean isSamePeriod(DateInterval period2, Calendar c1, Calendar c2) {
        if (period2 == DateInterval.MONTH) {
            return c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH);
        }
        return period2 == DateInterval.YEAR && c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR);
    }

    @Override
    public void onStart() {
        // Must run before refresh or any other Realm use. onDestroy releases the instance.
        this.realm = Realm.getDefaultInstance();
    }

    @Override
    public void setIncludeSecondary(boolean includeSecondary2) {
        this.includeSecondary = includeSecondary2;
        // Reuses the sessionSets from the last refresh, so a toggle needs refresh to have run and
        // does not query again.
        this.view.setMuscleChart(buildMuscleCounts(this.sessionSets), this.includePrimary, this.includeSecondary);
    }

    @Override
    public void setIncludePrimary(boolean includePrimary2) {
        this.includePrimary = includePrimary2;
        this.view.setMuscleChart(buildMuscleCounts(this.sessionSets), this.includePrimary, this.includeSecondary);
    }

    @Override
    public void setPeriod(DateInterval period2) {
        this.period = period2;
        // The reference time stays the same; only the range around it changes.
        refresh();
    }

    @Override
    public void setExerciseGraph(StatisticsExercise statisticsExercise, ExerciseGraph exerciseGraph) {
        // Writes only when the graph differs, which skips a transaction that would change nothing.
        if (statisticsExercise.getExerciseGraph() != exerciseGraph) {
            this.realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    statisticsExercise.setExerciseGraph(exerciseGraph);
                }
            });
        }
    }

    @Override
    public void showPreviousPeriod() {
        // The reference time moves by one whole period before everything is recomputed.
        this.calendar.setTimeInMillis(DateFormatter.previousPeriod(this.calendar.getTimeInMillis(), this.period));
        refresh();
    }

    @Override
    public void showNextPeriod() {
        this.calendar.setTimeInMillis(DateFormatter.nextPeriod(this.calendar.getTimeInMillis(), this.period));
        refresh();
    }

    @Override
    public void refresh() {
        // Order matters: sessionSets and userPreferences are cached before the summary is built,
        // because buildMuscleCounts and buildStatisticsExercises read them.
        RealmResults<WorkoutSession> sessions = queryCompletedSessions();
        this.sessionSets = SessionTotals.toSessionSets(sessions);
        this.userPreferences = this.realm.where(UserPreferences.class).findFirst();

        DateSelectionData dateRange = new DateSelectionData(this.period, this.calendar,
            this.presenterUserSettings.getFirstDayOfWeek());
        StatisticsSummary statisticsData = new StatisticsSummary(buildMuscleCounts(this.sessionSets),
            this.includePrimary, this.includeSecondary, sessions.size(), this.sessionSets.size(),
            SessionTotals.averageSessionDuration(sessions), SessionTotals.totalTime(sessions),
            buildChartData(), buildStatisticsExercises());
        this.view.showStatistics(dateRange, statisticsData);
    }

    @Override
    public void onDestroy() {
        // After this, no query may run until onStart opens a new instance.
        this.realm.close();
    }

    @Override
    public void deleteExercise(final ExerciseData exerciseItem) {
        this.realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                StatisticsExercise statisticsExercise = exerciseItem.getStatisticsExercise();
                // Shift the exercises after the removed one up by one position
                for (StatisticsExercise left : StatisticsPresenter.userPreferencesOf(StatisticsPresenter.this).getStatisticsExercises()) {
                    if (statisticsExercise.getPosition() < left.getPosition()) {
                        left.setPosition(left.getPosition() - 1);
                    }
                }
                // The delete comes after the loop, so the removed exercise's position can still be
                // read during the shift.
                statisticsExercise.deleteFromRealm();
            }
        });
        // Only the exercise list is rebuilt, after the transaction commits. The rest of the
        // statistics stays as last shown.
        this.view.setExerciseData(buildStatisticsExercises());
        this.analytics.logEvent("STATISTICS_EXERCISE_REMOVED");
    }

    @Override
    public void onAddExercisesClicked() {
        // Non-premium users go to the premium screen instead, and each path logs its own event.
        if (this.presenterUserSettings.isPremium()) {
            this.view.openExercises();
            this.analytics.logEvent("STATISTICS_ADD_EXERCISES_CLICKED");
        } else {
            this.view.openPremium();
            this.analytics.logEvent("STATISTICS_ADD_EXERCISES_CLICKED_PREMIUM");
        }
    }
}
