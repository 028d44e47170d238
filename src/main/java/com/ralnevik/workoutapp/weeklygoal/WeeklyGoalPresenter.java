/*
 * Reads and writes the user's weekly goal in Realm and tells the view what to show. subscribe
 * opens the default Realm and unsubscribe closes it, so the other two calls must fall between
 * them. loadUserPreferences caches the first UserPreferences object, and saveWeeklyGoal changes
 * that cached object, so loading must come before saving. The mode given at construction decides
 * where the screen goes after a save.
 */
package com.ralnevik.workoutapp.weeklygoal;

import com.ralnevik.workoutapp.analytics.Analytics;
import com.ralnevik.workoutapp.data.model.UserPreferences;

import io.realm.Realm;

import org.json.JSONException;
import org.json.JSONObject;

public class WeeklyGoalPresenter implements WeeklyGoalContract.Presenter {

    private final WeeklyGoalContract.View weeklyGoalView;
    private final Analytics analytics;
    private final Mode mode;

    private Realm realm;
    private UserPreferences userPreferences;

    public WeeklyGoalPresenter(WeeklyGoalContract.View weeklyGoalView, Analytics analytics, Mode mode) {
        this.weeklyGoalView = weeklyGoalView;
        this.analytics = analytics;
        this.mode = mode;

        weeklyGoalView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        this.realm = Realm.getDefaultInstance();
    }

    @Override
    public void unsubscribe() {
        realm.close();
    }

    @Override
    public void loadUserPreferences() {
        // Takes the first stored preferences object; a null goal means none is chosen yet, so the
        // view's selection is left as it is.
        userPreferences = realm.where(UserPreferences.class).findFirst();
        weeklyGoalView.updateView(mode);
        if (userPreferences.getWeeklyGoal() != null) {
            weeklyGoalView.updateWeeklyGoalSelection(userPreferences.getWeeklyGoal());
        }
    }

    @Override
    public void saveWeeklyGoal(final int weeklyGoal) {
        // The cached object belongs to this Realm, so it is changed inside a write transaction on
        // that same Realm.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                userPreferences.setWeeklyGoal(weeklyGoal);
            }
        });

        JSONObject properties = new JSONObject();
        try {
            properties.put("weeklyGoal", weeklyGoal);
            analytics.logEvent("WEEKLY_GOAL_SET_GOAL_CLICKED", properties);
        } catch (JSONException e) {
            // Do nothing
        }

        // Onboarding moves on to picking units, while home simply closes the screen.
        if (mode == Mode.ONBOARDING) {
            weeklyGoalView.showUnitSelectionView();
        } else if (mode == Mode.HOME) {
            weeklyGoalView.exitView();
        }
    }
}
