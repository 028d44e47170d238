/*
 * Keeps the store open from start to stop, and reloads on resume and on every period change. Each
 * load finds the schedule's workouts and queries the completed sessions of those workouts in the
 * period, sorted by start. It splits the period into week-long buckets and adds each session's
 * duration, reps and volume to its bucket. It then sends the totals, the buckets and the period to
 * the view. Choosing a graph only changes the header and the graph kept for the next load.
 */
package unnamed;

import com.ralnevik.workoutapp.common.data.local.model.Schedule;
import com.ralnevik.workoutapp.common.data.local.model.Workout;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSession;
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Statistics of one schedule: the finished sessions of its workouts in a period (a month at
 * first, stepped back and forth), their totals and one bucket a week of volume, reps and time.
 * Choosing another kind of period needs premium; without it the paywall opens.
 */
public class ScheduleStatisticsPresenter implements ScheduleStatisticsPresenterContract {
    /**
     * One week in milliseconds: 7 × 24 × 60 × 60 × 1000 = 604,800,000.
     */
    private static final long WEEK = 7L * 24 * 60 * 60 * 1000;

    private final String scheduleId;
    private final WorkoutEditorView view;
    private final SettingsRepository settings;
    private Realm realm;
    /**
     * Defaults: the MONTH interval, the construction time as the reference date, and the VOLUME
     * graph.
     */
    private DateInterval dateInterval = DateInterval.MONTH;
    private long date = System.currentTimeMillis();
    private ScheduleGraph scheduleGraph = ScheduleGraph.VOLUME;

    public ScheduleStatisticsPresenter(String scheduleId, WorkoutEditorView view, SettingsRepository settings) {
        this.scheduleId = scheduleId;
        this.view = view;
        this.settings = settings;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        realm = Realm.getDefaultInstance();
    }

    @Override
    public void resume() {
        // Reopens the store after stop closed it.
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        load();
    }

    @Override
    public void stop() {
        realm.close();
    }

    @Override
    public void onDateIntervalSelected(DateInterval dateInterval) {
        // Without premium only the loading indicator is hidden; the interval, the date and the
        // data stay as they were.
        if (!settings.isPremium()) {
            view.hideLoading();
            return;
        }
        this.dateInterval = dateInterval;
        // A new interval always starts again from the current time.
        date = System.currentTimeMillis();
        load();
    }

    @Override
    public void onEditClicked() {
        date = DateFormatter.previousPeriod(date, dateInterval);
        load();
    }

    @Override
    public void onAddClicked() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        // ALL matches no branch, so the date is unchanged and the same period loads again.
        if (dateInterval == DateInterval.WEEK) {
            calendar.add(Calendar.DAY_OF_MONTH, 7);
        } else if (dateInterval == DateInterval.MONTH) {
            calendar.add(Calendar.MONTH, 1);
        } else if (dateInterval == DateInterval.YEAR) {
            calendar.add(Calendar.YEAR, 1);
        } else if (dateInterval == DateInterval.NINETY_DAYS) {
            calendar.add(Calendar.DAY_OF_MONTH, 90);
        }
        date = calendar.getTimeInMillis();
        load();
    }

    @Override
    public void onScheduleGraphSelected(ScheduleGraph scheduleGraph) {
        this.scheduleGraph = scheduleGraph;
        view.showHeader(scheduleGraph);
    }

    private void load() {
        long start = DateFormatter.startOfPeriod(date, dateInterval, settings.getFirstDayOfWeek());
        long end = DateFormatter.endOfPeriod(date, dateInterval, settings.getFirstDayOfWeek());
        // Expects the schedule to be stored; its workout ids limit the session query below.
        Schedule schedule = realm.where(Schedule.class).equalTo("id", scheduleId).findFirst();
        List<String> workoutIds = new ArrayList<>();
        for (Workout workout : schedule.getWorkouts()) {
            workoutIds.add(workout.getId());
        }
        RealmResults<WorkoutSession> sessions = realm.where(WorkoutSession.class)
                .equalTo("isComplete", true)
                .in("workout.id", workoutIds.toArray(new String[0]))
                .between("startDate", start, end)
                .sort("startDate", Sort.ASCENDING)
                .findAll();
        MeasurementUnit weightUnit = settings.getWeightUnit();

        // All time starts with the week of the first session.
        long first = dateInterval != DateInterval.ALL ? start : sessions.isEmpty() ? end : sessions.first().getStartDate();
        long weekStart = DateFormatter.getStartOfWeek(first, settings.getFirstDayOfWeek().getValue());
        List<ExerciseItem2> weeks = new ArrayList<>();
        // Buckets are WEEK long and are added while their start is not past end, so the last one
        // may reach beyond end.
        for (long week = weekStart; week <= end; week += WEEK) {
            weeks.add(new ExerciseItem2(week, week + WEEK - 1));
        }
        long totalTime = 0;
        int setsCompleted = 0;
        for (WorkoutSession session : sessions) {
            totalTime += session.getDuration();
            setsCompleted += session.getSetsCompleted();
            // Integer division picks the bucket: a session 10 days after weekStart gives 10 / 7 =
            // 1, the second bucket.
            ExerciseItem2 week = weeks.get((int) ((session.getStartDate() - weekStart) / WEEK));
            week.addDuration(session.getDuration());
            week.addCount(session.getRepsCompleted());
            // Volume comes in the weight unit read once from settings above.
            week.addWeight(session.getVolume(weightUnit));
        }
        // Example: three sessions totalling 5,400,000 ms average 1,800,000 ms; no sessions gives 0
        // instead of dividing by zero.
        ExerciseSet totals = new ExerciseSet(sessions.size(), DateFormatter.formatDuration(totalTime),
                DateFormatter.formatDuration(sessions.isEmpty() ? 0 : totalTime / sessions.size()), setsCompleted);
        view.showExerciseSets(totals, scheduleGraph, weeks, weightUnit, new UnitSelection(dateInterval, start, end));
    }
}
