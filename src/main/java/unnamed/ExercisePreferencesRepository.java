/*
 * Storage contract for exercise preferences. It offers an oh2 stream of the preference list and
 * two suspending writes, one setting a measurement unit keyed by a string and one saving a whole
 * list, each finishing through the given Continuation.
 */
package unnamed;

import com.ralnevik.workoutapp.common.domain.model.ExercisePreferencesData;
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ExercisePreferencesRepository {

    oh2<List<ExercisePreferencesData>> observePreferences();

    Object setExerciseUnit(String s, MeasurementUnit measurementUnit, Continuation<? super Unit> continuation);

    Object savePreferences(
        List<ExercisePreferencesData> list, Continuation<? super Unit> continuation);
}
