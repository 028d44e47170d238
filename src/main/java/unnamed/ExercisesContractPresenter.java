/*
 * Declares the exercise picker's calls. create, start and destroy frame its life. The setters and
 * getters hold the search text and filters that filterExercises applies, and the select calls
 * build up the choice that the add calls hand on.
 */
package unnamed;

import com.ralnevik.workoutapp.common.data.local.model.Exercise;
import com.ralnevik.workoutapp.common.domain.model.Muscle;
import com.ralnevik.workoutapp.data.model.EquipmentOption;

/**
 * Presenter of the exercise picker (ExercisePickerPresenterImpl): the search text and the muscle,
 * equipment and stretching filters narrow the list; picks are added, replaced or tracked by mode.
 */
public interface ExercisesContractPresenter {

    void create();

    void start();

    void destroy();

    void setSearchText(String searchText);

    String getSearchText();

    void setMuscle(Muscle muscle);

    Muscle getMuscleFilter();

    void setEquipmentOption(EquipmentOption equipmentOption);

    EquipmentOption getEquipmentFilter();

    void setFlexibilityOnly(boolean flexibilityOnly);

    void clearFilters();

    void filterExercises();

    void selectExercise(Exercise exercise);

    void deselectExercise(Exercise exercise);

    void addSelectedExercises();

    void addSelectedSuperset();

    /**
     * Sets the exercise id that showExercises later receives as its scroll target.
     */
    void setScrollToExerciseId(String exerciseId);

    void selectExerciseById(String exerciseId);
}
