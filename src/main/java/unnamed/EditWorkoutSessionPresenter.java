/*
 * Calls run in this order. The constructor registers with the view, and start opens the default
 * Realm and copies the session's dates into startDate and endDate. subscribe shows them, the set
 * methods change only those copies and redraw, and saveWorkoutSession validates and writes
 * everything in one transaction. Saving uses the Realm, so it works only between start and
 * unsubscribe, which closes it.
 */
package unnamed;

import com.ralnevik.workoutapp.BasePresenter;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSession;

import java.util.Calendar;

import io.realm.Realm;

/**
 * Edits a logged session's name and its start and end date and time. Picked dates and times are
 * kept here until saveWorkoutSession writes them with the name; a blank name or an end before the
 * start is refused.
 */
public class EditWorkoutSessionPresenter implements BasePresenter {
    public final String workoutSessionId;
    public final EditWorkoutSessionView view;

    public Realm realm;
    public WorkoutSession workoutSession;
    public long startDate;
    public long endDate;
    private boolean shown;

    public EditWorkoutSessionPresenter(String workoutSessionId, EditWorkoutSessionView view) {
        this.workoutSessionId = workoutSessionId;
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * Opens the store and reads the session; the view is not touched yet.
     */
    public void start() {
        // Reuses an open Realm; after unsubscribe has closed it, a return to the screen opens a
        // new one.
        if (realm == null || realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        workoutSession = realm.where(WorkoutSession.class).equalTo("id", workoutSessionId).findFirst();
        startDate = workoutSession.getStartDate();
        endDate = workoutSession.getEndDate();
        // Reset on every start, so the first subscribe after it shows the whole session again.
        shown = false;
    }

    /**
     * Shows the session the first time; later (back from the background) only the picked dates,
     * so a name being typed stays.
     */
    @Override
    public void subscribe() {
        if (!shown) {
            view.showWorkoutSession(workoutSession);
            shown = true;
        }
        // Shown on every subscribe, because the picked dates live only in this presenter until
        // they are saved.
        view.showDates(startDate, endDate);
    }

    @Override
    public void unsubscribe() {
        realm.close();
    }

    public void setStartDate(int year, int month, int dayOfMonth) {
        startDate = withDate(startDate, year, month, dayOfMonth);
        view.showDates(startDate, endDate);
    }

    public void setStartTime(int hourOfDay, int minute) {
        startDate = withTime(startDate, hourOfDay, minute);
        view.showDates(startDate, endDate);
    }

    public void setEndDate(int year, int month, int dayOfMonth) {
        endDate = withDate(endDate, year, month, dayOfMonth);
        view.showDates(startDate, endDate);
    }

    public void setEndTime(int hourOfDay, int minute) {
        endDate = withTime(endDate, hourOfDay, minute);
        view.showDates(startDate, endDate);
    }

    public void saveWorkoutSession(final String name) {
        if (name.trim().isEmpty()) {
            view.showNameError();
            return;
        }
        // Equal times pass; only an end strictly before the start is refused, for example a start
        // of 10:00 and an end of 09:30 on the same day.
        if (endDate < startDate) {
            view.showDateError();
            return;
        }

        // The name, both dates and the modified time change in one transaction, so the stored
        // session gets all of them or none.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                workoutSession.setName(name);
                workoutSession.setStartDate(startDate);
                workoutSession.setEndDate(endDate);
                workoutSession.setModifiedDate(System.currentTimeMillis());
            }
        });
        view.close();
    }

    // The day changes in local time; the time of day stays. A picked time starts on its minute.
    private static long withDate(long time, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Calendar months count from 0, so month must already be in that form; hour, minute and
        // seconds are kept.
        calendar.set(year, month, dayOfMonth);
        return calendar.getTimeInMillis();
    }

    private static long withTime(long time, int hourOfDay, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // For example, a time of 18:42:37.5 with hourOfDay 7 and minute 5 becomes 07:05:00.000 of
        // the same local day.
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
