/*
 * Declares the one call the presenter makes on the connect screen: to ask for the fitness
 * permissions.
 */
package unnamed;

import com.ralnevik.workoutapp.BaseView;

/**
 * The Google Fit connect screen: asks Google for the fitness permissions; the answer comes back to
 * GoogleFitActivity.onActivityResult.
 */
public interface GoogleFitView extends BaseView<GoogleFitPresenter> {

    void requestGoogleFitPermissions();
}
