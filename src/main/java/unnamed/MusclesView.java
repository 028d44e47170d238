/*
 * Screen side of the muscle sheet, driven by MusclesPresenterImpl. showMuscles draws the three
 * groups with the current selection, and showSelectedMuscles refreshes only the marks in multi
 * selection. In single selection, returnSelectedMuscles followed by close ends a pick or a clear.
 */
package unnamed;

import com.ralnevik.workoutapp.BaseView;
import com.ralnevik.workoutapp.common.domain.model.Muscle;

import java.util.List;

/**
 * The muscle sheet (MusclesFragment).
 */
public interface MusclesView extends BaseView<MusclesPresenter> {

    void showMuscles(Muscle[] upperBodyMuscles, Muscle[] lowerBodyMuscles, Muscle[] otherMuscles, List<Muscle> selectedMuscles);

    void showSelectedMuscles(List<Muscle> muscleList);

    void returnSelectedMuscles(List<Muscle> muscleList);

    void close();
}
