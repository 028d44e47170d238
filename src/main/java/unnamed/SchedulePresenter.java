/*
 * Drives the schedule list screen. onStart opens the default Realm, and every query and write here
 * goes through it until onStop closes it. loadSchedules gathers custom schedules, coach
 * assessments, featured schedules, schedules for three goals, home-workout schedules and single
 * workouts, then hands them to the view as one ScheduleListState with the premium flag. Workout
 * clicks and schedule creation check the subscription status and send non-premium users to the
 * premium screen instead. onCreateScheduleClicked relies on the schedules field, which
 * loadSchedules sets, so a load must come first.
 */
package unnamed;

import com.ralnevik.workoutapp.common.data.local.model.CoachAssessment;
import com.ralnevik.workoutapp.common.data.local.model.Schedule;
import com.ralnevik.workoutapp.common.data.local.model.Workout;
import com.ralnevik.workoutapp.common.domain.model.MainGoal;
import com.ralnevik.workoutapp.data.model.Tags;

import io.realm.Realm;
import io.realm.Sort;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class SchedulePresenter implements SchedulePresenterContract {

    /**
     * Null until onStart and closed by onStop, so every method that queries must run between those
     * two calls.
     */
    public Realm realm;
    public final ScheduleView view;
    public final PremiumStatus subscriptionManager;
    public final JsonSink analytics;
    /**
     * Live custom-schedule results from the last loadSchedules; it stays null until that first
     * load, and onCreateScheduleClicked reads its size.
     */
    public List<Schedule> schedules;

    public SchedulePresenter(ScheduleView view, PremiumStatus subscriptionManager, JsonSink analytics) {
        this.view = view;
        this.subscriptionManager = subscriptionManager;
        this.analytics = analytics;
        // Registration happens inside the constructor, so the view holds this presenter as soon as
        // it is built.
        view.setPresenter(this);
    }

    @Override
    public void onStart() {
        realm = Realm.getDefaultInstance();
    }

    @Override
    public void onWorkoutClicked(Workout workout) {
        // Only premium workouts are gated; a free workout opens for every user.
        if (workout.isPremium() && !subscriptionManager.isPremium()) {
            view.openPremium();
            return;
        }
        view.openWorkoutDetail(workout);
    }

    @Override
    public void onStop() {
        realm.close();
    }

    /**
     * Runs two queries for the goal and joins them, free first, then premium; for example, two
     * free and one premium give [free, free, premium] in a plain list.
     */
    public final List<Schedule> getSchedulesByGoal(MainGoal mainGoal) {
        RealmResults<Schedule> freeSchedules = realm.where(Schedule.class).equalTo("mainGoal", mainGoal.toString())
                .equalTo("premium", false).findAll();
        RealmResults<Schedule> premiumSchedules = realm.where(Schedule.class).equalTo("mainGoal", mainGoal.toString())
                .equalTo("premium", true).findAll();

        List<Schedule> allSchedules = new ArrayList<>();
        allSchedules.addAll(freeSchedules);
        allSchedules.addAll(premiumSchedules);
        return allSchedules;
    }

    @Override
    public void loadSchedules() {
        RealmResults<Schedule> customSchedules = realm.where(Schedule.class).equalTo("custom", true)
                .sort("createdDate", Sort.DESCENDING)
                .findAll();
        // The live results are kept so that the create limit sees schedules added later.
        schedules = customSchedules;

        RealmResults<CoachAssessment> coachAssessments = realm.where(CoachAssessment.class)
                .sort("coachSchedule.startDate", Sort.DESCENDING)
                .findAll();

        List<Schedule> featuredSchedules = getFeaturedSchedules();
        List<Schedule> buildMuscleSchedules = getSchedulesByGoal(MainGoal.BUILD_MUSCLE);
        List<Schedule> gainStrengthSchedules = getSchedulesByGoal(MainGoal.GAIN_STRENGTH);
        List<Schedule> loseFatSchedules = getSchedulesByGoal(MainGoal.LOSE_FAT);

        // Matches any schedule whose tags field contains the home-workouts tag text, whatever its
        // goal or premium flag.
        RealmResults<Schedule> homeWorkoutSchedules = realm.where(Schedule.class)
                .contains("tags", Tags.HOME_WORKOUTS.toString())
                .findAll();

        RealmResults<Workout> singleWorkouts = realm.where(Workout.class).equalTo("single", true).findAll();

        ScheduleListState scheduleListState = new ScheduleListState(customSchedules,
                                                                    coachAssessments,
                                                                    featuredSchedules,
                                                                    buildMuscleSchedules,
                                                                    gainStrengthSchedules,
                                                                    loseFatSchedules,
                                                                    homeWorkoutSchedules,
                                                                    singleWorkouts);

        // Premium status is read at the moment of display and passed next to the state.
        view.showSchedules(scheduleListState, subscriptionManager.isPremium());
    }

    /**
     * Looks up a fixed set of ids one query at a time and returns the found schedules with free
     * ones first, then premium ones, each group in array order.
     */
    public final List<Schedule> getFeaturedSchedules() {
        String[] featuredScheduleIds = new String[]{"341b2a72-165c-427f-9bce-90aeae19d5c9",
                                                    "0bff49b5-2e49-400e-a611-6ca7f9b6a26e",
                                                    "55c9df19-f8f4-40fb-b7a2-968348fc839e",
                                                    "b3aa03cc-0190-411d-a4ae-383da1babea1",
                                                    "3508b61d-1f61-4d90-a005-882e358f199d",
                                                    "d7e43364-9f8c-4e16-80f4-af44a4909563",
                                                    "d56d4326-6df2-4efb-badd-7ca98117c2ab"};

        List<Schedule> freeSchedules = new ArrayList<>();
        List<Schedule> premiumSchedules = new ArrayList<>();
        for (String featuredScheduleId : featuredScheduleIds) {
            Schedule featuredSchedule = realm.where(Schedule.class)
                    .equalTo("id", featuredScheduleId)
                    .findFirst();
            // findFirst gives null for an id that is not stored, so a missing featured schedule is
            // skipped.
            if (featuredSchedule != null) {
                if (featuredSchedule.isPremium()) {
                    premiumSchedules.add(featuredSchedule);
                } else {
                    freeSchedules.add(featuredSchedule);
                }
            }
        }

        List<Schedule> featuredSchedules = new ArrayList<>();
        featuredSchedules.addAll(freeSchedules);
        featuredSchedules.addAll(premiumSchedules);
        return featuredSchedules;
    }

    @Override
    public void onCreateScheduleClicked(final String name) {
        // A non-premium user may have at most one custom schedule: a size of 0 lets creation go
        // ahead, while 1 or more opens the premium screen and logs the premium event.
        if (!subscriptionManager.isPremium() && (schedules.size() >= 1)) {
            view.openPremium();
            analytics.logEvent("SCHEDULES_CREATE_SCHEDULE_FAB_CLICKED_PREMIUM");
        } else {
            // The schedule is created inside a Realm write transaction, and the editor is opened
            // from within that transaction with the new object.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    final Schedule schedule = Schedule.newInstance(realm, name);
                    view.openEditSchedule(schedule);
                }
            });
            // Logged after the transaction returns, as a separate event from the premium redirect.
            analytics.logEvent("SCHEDULES_CREATE_SCHEDULE_FAB_CLICKED");
        }
    }
}
