/*
 * Declares what the picker presenter asks of its screen: draw the lists with the current
 * selection, echo each filter and the search text, report statistics changes, and close.
 */
package unnamed;

import com.ralnevik.workoutapp.BaseView;
import com.ralnevik.workoutapp.common.data.local.model.Exercise;
import com.ralnevik.workoutapp.common.domain.model.Muscle;
import com.ralnevik.workoutapp.data.model.EquipmentOption;

import java.util.HashMap;
import java.util.List;

/**
 * Screen of the exercise picker (ExercisesFragment).
 */
public interface ExercisesContractView extends BaseView<ExercisesContractPresenter> {

    /**
     * Takes three separate lists plus a map of the picked exercises, so each row can show whether
     * it is picked.
     */
    void showExercises(List<Exercise> recentExercises, List<Exercise> similarExercises, List<Exercise> allExercises,
            HashMap<String, Exercise> selectedExerciseMap, String query, String scrollToExerciseId);

    void showSelectedCount(int selectionCount);

    void showMuscle(Muscle muscle);

    void showEquipmentOption(EquipmentOption equipmentOption);

    void showFlexibilityOnly(boolean flexibilityOnly);

    void showSearchText(String searchText);

    void showAddedToStatistics();

    void showRemovedFromStatistics();

    void close();
}
