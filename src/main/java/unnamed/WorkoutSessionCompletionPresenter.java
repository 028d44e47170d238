package unnamed;

import com.ralnevik.workoutapp.BasePresenter;

/**
 * Presenter of the completion screen (WorkoutSessionCompletionPresenterImpl).
 */
public interface WorkoutSessionCompletionPresenter extends BasePresenter {
}
