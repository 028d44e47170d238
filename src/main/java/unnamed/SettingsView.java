/*
 * Calls the settings presenter uses to fill in summaries, reflect the premium and coach tips
 * state, show or hide the health connections, and open the rest time picker.
 */
package unnamed;

import com.ralnevik.workoutapp.BaseView;

/**
 * The settings screen as its presenter sees it: the summaries and which connection entries show.
 */
public interface SettingsView extends BaseView<SettingsPresenter> {

    void setRestTimeSummary(int restTime);

    /**
     * Integer, not int, so null can be passed when no weekly goal is set.
     */
    void setWeeklyGoalSummary(Integer daysPerWeek);

    void setPremiumUnlocked(boolean premiumUnlocked);

    void setShowCoachTips(boolean showCoachTips);

    void setHealthConnectVisible(boolean visible);

    /**
     * An int code for availability, passed on as received.
     */
    void setHealthConnectStatus(int availability);

    void hideHealthConnect();

    void showGoogleFitConnected();

    void showGoogleFitDisconnected();

    void showDefaultRestTimePicker(int defaultRestTime);
}
