/*
 * Commands from the settings screen to its presenter: loading the summaries, picking and setting
 * the default rest time, toggling coach tips, and disconnecting Google Fit.
 */
package unnamed;

import com.ralnevik.workoutapp.BasePresenter;

/**
 * Presenter of the settings screen (SettingsFragment2): subscribe opens the store, loadSettings
 * fills the summaries, the rest answer the entries the presenter handles itself.
 */
public interface SettingsPresenter extends BasePresenter {

    void loadSettings();

    void onDefaultRestTimeClicked();

    /**
     * Takes the value the user picked in the picker that onDefaultRestTimeClicked asks the view to
     * show.
     */
    void setDefaultRestTime(int restTime);

    void onShowCoachTipsChanged(boolean show);

    void disconnectGoogleFit();
}
