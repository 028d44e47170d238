/*
 * View contract tied to ProgressPresenter for showing and hiding progress and for displaying a
 * message string.
 */
package unnamed;

import com.ralnevik.workoutapp.BaseView;

public interface ProgressView extends BaseView<ProgressPresenter>
{
	void showProgress();

	void showMessage(String message);

	void hideProgress();

}
