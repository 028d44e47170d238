/*
 * Presents one workout schedule on a detail screen and carries out the actions offered for it. The
 * schedule comes from one of two places: it is downloaded as JSON from scheduleUrl, or it is
 * looked up by scheduleId in the default Realm. openRealms must run before loadSchedule or any
 * action, because every method reads realm, and loadSchedule must run before the actions, which
 * read schedule and customSchedules. close releases both Realm instances and cancels any download
 * still running.
 */
package unnamed;

import com.google.gson.Gson;
import com.ralnevik.workoutapp.common.data.local.model.Schedule;
import com.ralnevik.workoutapp.common.data.local.model.UserPreferences;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.Callable;

public class ScheduleDetailPresenter implements ScheduleDetailContract {
    private final PremiumStatus premiumStatus;
    private final ScheduleDetailView view;
    /**
     * Holds the download subscription so that close can cancel it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private final String scheduleId;
    private final String scheduleUrl;
    private UserPreferences userPreferences;
    private Schedule schedule;
    private List<Schedule> customSchedules;
    /**
     * Opened with RealmConfigHolder's configuration; it is used only to store a downloaded
     * schedule.
     */
    private Realm backgroundRealm;
    private Realm realm;
    /**
     * Passed to showSchedule, so it must be set before loadSchedule to take effect.
     */
    private int position = 0;
    private final JsonSink eventTracker;

    public ScheduleDetailPresenter(String scheduleId,
                                   String scheduleUrl,
                                   ScheduleDetailView scheduleView,
                                   PremiumStatus premiumStatus,
                                   JsonSink eventTracker) {
        this.scheduleId = scheduleId;
        this.scheduleUrl = scheduleUrl;
        this.view = scheduleView;
        this.premiumStatus = premiumStatus;
        this.eventTracker = eventTracker;
        // The view receives the presenter during construction, before any Realm is open.
        scheduleView.setPresenter(this);
    }

    @Override
    public boolean isCustom() {
        // Throws while schedule is still null, that is before loadSchedule or before a download
        // has finished.
        return schedule.isCustom();
    }

    @Override
    public void openRealms() {
        realm = Realm.getDefaultInstance();
        backgroundRealm = Realm.getInstance(RealmConfigHolder.REALM_CONFIGURATION);
    }

    @Override
    public boolean hasScheduleUrl() {
        return scheduleUrl != null;
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void loadSchedule() {
        // Re-read on every call; the local branch below calls isCurrentSchedule on it.
        userPreferences = realm.where(UserPreferences.class).findFirst();

        if (hasScheduleUrl()) {
            // Once a download has succeeded, later calls do not fetch or show the schedule again;
            // they only refresh userPreferences and customSchedules.
            if (schedule == null) {
                view.setLoadingIndicator(true);
                view.setErrorVisible(false);

                Disposable disposable = fetchSchedule(scheduleUrl)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Schedule>() {
                        @Override
                        public void accept(Schedule schedule) {
                            // Runs on the main thread because of observeOn. persistScheduleInRealm
                            // returns the object it was given, so the field keeps the downloaded
                            // instance rather than a Realm-managed one.
                            ScheduleDetailPresenter.this.schedule = persistScheduleInRealm(backgroundRealm, schedule);
                            view.showSchedule(ScheduleDetailPresenter.this.schedule, position);
                            view.onScheduleLoaded();

                            view.setLoadingIndicator(false);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable t) {
                            // Covers network and JSON parsing failures alike. schedule stays null,
                            // so the next loadSchedule tries the download again.
                            view.setLoadingIndicator(false);
                            view.setErrorVisible(true);
                        }
                    });

                disposables.add(disposable);
            }
        }
        else {
            schedule = realm.where(Schedule.class).equalTo("id", scheduleId).findFirst();
            view.showSchedule(schedule, position);

            // The premium lock is shown only for schedules not already among the user's current
            // schedules, and only when the schedule is premium and the user is not.
            if (!userPreferences.isCurrentSchedule(schedule)) {
                view.setPremiumLockVisible(schedule.isPremium() && !premiumStatus.isPremium());
            }
        }

        // Queried on both branches because isFreeLimitReached depends on it.
        customSchedules = realm.where(Schedule.class)
            .equalTo("custom", true)
            .findAll();
    }

    @Override
    public void editSchedule() {
        view.showEditSchedule(schedule);
    }

    @Override
    public boolean isPremiumUser() {
        return premiumStatus.isPremium();
    }

    @Override
    public void shareSchedule() {
        // The detached copy lets the dates be cleared without touching the stored schedule.
        // Because Gson leaves out null fields by default, the dates are absent from the shared
        // JSON.
        Schedule copiedSchedule = realm.copyFromRealm(schedule);
        copiedSchedule.setCreatedDate(null);
        copiedSchedule.setModifiedDate(null);
        copiedSchedule.setStartDate(null);

        Gson serializer = new Gson();

        final String scheduleJson = serializer.toJson(copiedSchedule);
        view.showShareSchedule(copiedSchedule, scheduleJson);

        eventTracker.logEvent("SCHEDULE_DETAIL_SHARE_CLICKED");
    }

    @Override
    public boolean isPremium() {
        return schedule.isPremium();
    }

    @Override
    public void close() {
        // Disposing cancels a pending download, so its callbacks no longer run.
        realm.close();
        backgroundRealm.close();
        disposables.dispose();
    }

    @Override
    public void duplicateSchedule() {
        // The event is logged whether the copy is made or the upgrade screen is shown.
        if (!isFreeLimitReached()) {
            Schedule copiedSchedule = createScheduleCopy(realm, this.schedule);
            view.showDuplicatedSchedule(copiedSchedule);
        }
        else {
            view.showPremiumUpgrade();
        }

        eventTracker.logEvent("SCHEDULE_DETAIL_DUPLICATE_CLICKED");
    }

    @Override
    public void deleteSchedule() {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm r) {
                // The related objects are deleted first, while schedule is still valid;
                // deleteFromRealm then invalidates it.
                schedule.cascadeDelete();
                schedule.deleteFromRealm();
            }
        });

        view.closeScreen();
    }

    private Schedule persistScheduleInRealm(Realm realm, Schedule schedule) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Inserts the schedule, or updates an existing row that has the same key.
                realm.insertOrUpdate(schedule);
            }
        });
        return schedule;
    }

    private void addToCurrentSchedules() {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The changes happen inside the transaction because schedule here is the managed
                // object from the local query.
                schedule.setStartDate(System.currentTimeMillis());
                schedule.setModifiedDate(System.currentTimeMillis());
                userPreferences.getCurrentSchedules().add(schedule);
            }
        });
    }

    private Schedule createScheduleCopy(Realm realm, Schedule schedule) {
        final Schedule copiedSchedule = realm.copyFromRealm(schedule);
        // Fresh ids make the insert add a new schedule instead of updating the original.
        copiedSchedule.setNewIds();
        copiedSchedule.setDescription(null);
        copiedSchedule.setDaysPerWeek(null);
        copiedSchedule.setCustom(true);
        copiedSchedule.setMainGoal(null);
        copiedSchedule.setTrainingLevel(null);
        copiedSchedule.setPremium(false);
        copiedSchedule.setTags(null);
        copiedSchedule.setFeatured(false);
        // The copy counts as created now; the modified and start dates stay null until it is used.
        copiedSchedule.setCreatedDate(System.currentTimeMillis());
        copiedSchedule.setModifiedDate(null);
        copiedSchedule.setStartDate(null);
        copiedSchedule.setUser(null);
        copiedSchedule.setVideoUrl(null);

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.insertOrUpdate(copiedSchedule);
            }
        });

        return copiedSchedule;
    }

    private Single<Schedule> fetchSchedule(final String url) {
        // Nothing runs until subscription. An IOException or a Gson parse error thrown inside call
        // reaches the error consumer in loadSchedule.
        return Single.fromCallable(new Callable<Schedule>() {
            @Override
            public Schedule call() throws IOException {
                URL u = new URL(url);
                HttpURLConnection conn = (HttpURLConnection) u.openConnection();
                conn.setRequestMethod("GET");
                conn.connect();

                Gson serializer = new Gson();
                InputStreamReader inputReader = new InputStreamReader(conn.getInputStream());
                Schedule schedule = serializer.fromJson(inputReader, Schedule.class);
                inputReader.close();
                conn.disconnect();

                return schedule;
            }
        });
    }

    @Override
    public void useSchedule() {
        if (hasScheduleUrl()) {
            if (!isFreeLimitReached()) {
                // A downloaded schedule gets fresh ids and a creation time, then is saved into the
                // default Realm rather than added to the current schedules.
                schedule.setNewIds();
                schedule.setCreatedDate(System.currentTimeMillis());
                persistScheduleInRealm(realm, schedule);
                view.closeScreen();
            }
            else {
                view.showPremiumUpgrade();
            }
        }
        else {
            // A local schedule is blocked only if it is premium and the user is not; otherwise it
            // is started right away.
            if (schedule.isPremium() && !premiumStatus.isPremium()) {
                view.showPremiumUpgrade();
                eventTracker.logEvent("SCHEDULE_DETAIL_USE_SCHEDULE_CLICKED_PREMIUM");
            }
            else {
                addToCurrentSchedules();
                view.onScheduleStarted(scheduleId);
                eventTracker.logEvent("SCHEDULE_DETAIL_USE_SCHEDULE_CLICKED");
            }
        }
    }

    private boolean isFreeLimitReached() {
        // Returns true for a non-premium user with one or more custom schedules, counted at the
        // last loadSchedule. For example, 0 custom schedules gives false and 1 gives true.
        // customSchedules is null until loadSchedule has run.
        return !premiumStatus.isPremium() && customSchedules.size() >= 1;
    }
}
