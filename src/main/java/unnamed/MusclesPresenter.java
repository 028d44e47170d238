/*
 * Presenter calls for the muscle sheet: load, handle a muscle click, clear the picks, and read the
 * selection mode and the picked muscles.
 */
package unnamed;

import com.ralnevik.workoutapp.BasePresenter;
import com.ralnevik.workoutapp.common.domain.model.Muscle;

import java.util.List;

/**
 * Presenter of the muscle sheet (MusclesPresenterImpl).
 */
public interface MusclesPresenter extends BasePresenter {

    void loadMuscles();

    void onMuscleClicked(Muscle muscle);

    void clearSelectedMuscles();

    SelectionMode getMode();

    List<Muscle> getSelectedMuscles();
}
