/*
 * Declares the screen methods a view offers its ScheduleStatisticsPresenterContract presenter: a
 * header from a ScheduleGraph, exercise sets with their measurement unit and UnitSelection, an
 * exercise list, hiding the loading state, and an error shown for a UnitSelection.
 */
package unnamed;

import com.ralnevik.workoutapp.BaseView;
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;

import java.util.List;

public interface WorkoutEditorView extends BaseView<ScheduleStatisticsPresenterContract> {

    void showHeader(ScheduleGraph scheduleGraph);

    void showExerciseSets(ExerciseSet exerciseSet, ScheduleGraph scheduleGraph, List<ExerciseItem2> exerciseItems, MeasurementUnit measurementUnit, UnitSelection unitSelection);

    void showExercises(List<ExerciseItem2> exerciseItems);

    void hideLoading();

    void showError(UnitSelection unitSelection);
}
