package unnamed;

import com.ralnevik.workoutapp.common.domain.model.ExercisePreferencesData;
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;

import java.util.List;

/**
 * Both writers take a continuation and return Object, following the Kotlin suspend-function
 * calling convention.
 */
public interface ExercisePreferencesRepository {

    oh2<List<ExercisePreferencesData>> observePreferences();

    Object setExerciseUnit(String s, MeasurementUnit measurementUnit, u31<? super qe8> continuation);

    Object savePreferences(
        List<ExercisePreferencesData> list, u31<? super qe8> continuation);
}
