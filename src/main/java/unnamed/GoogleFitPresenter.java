/*
 * Adds the connect button's click to the base presenter's calls.
 */
package unnamed;

import com.ralnevik.workoutapp.BasePresenter;

/**
 * Presenter of the Google Fit connect screen (GoogleFitFragment).
 */
public interface GoogleFitPresenter extends BasePresenter {

    void onConnectClicked();
}
