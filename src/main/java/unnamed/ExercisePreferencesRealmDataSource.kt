/*
 * Reads and writes exercise preference records in the default Realm. The observing flow opens a
 * Realm for each collection and emits live query results mapped to domain data. Both writers
 * switch to the IO dispatcher, open their own Realm and run a private helper inside one
 * transaction, so an exception inside the helper leaves no partial change.
 */
package unnamed

import com.ralnevik.workoutapp.common.data.local.model.Exercise
import com.ralnevik.workoutapp.common.data.local.model.ExercisePreferences
import com.ralnevik.workoutapp.common.domain.model.ExercisePreferencesData
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit
import io.realm.Realm
import io.realm.kotlin.asFlow
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class ExercisePreferencesRealmDataSource : ExercisePreferencesDataSource {
    override fun observeExercisePreferences(): Flow<List<ExercisePreferencesData>> =
        flow {
            // use closes the Realm only after emitAll returns, when the collector stops or is
            // cancelled, so the async results stay valid while they are observed.
            Realm.getDefaultInstance().use { realm ->
                val results = realm.where(ExercisePreferences::class.java).findAllAsync()
                // Records that the mapper turns into null are left out of each emitted list.
                emitAll(
                    results.asFlow().map { res ->
                        res.mapNotNull { it.toExercisePreferencesData() }
                    },
                )
            }
        }

    override suspend fun updateMeasurementUnit(
        exerciseId: String,
        unit: MeasurementUnit,
    ) {
        withContext(Dispatchers.IO) {
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction {
                    updateUnit(
                        exerciseId = exerciseId,
                        unit = unit,
                        realm = it,
                    )
                }
            }
        }
    }

    override suspend fun replaceExercisePreferences(list: List<ExercisePreferencesData>) {
        withContext(Dispatchers.IO) {
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction {
                    replaceAll(
                        list = list,
                        realm = it,
                    )
                }
            }
        }
    }

    private fun updateUnit(
        exerciseId: String,
        unit: MeasurementUnit,
        realm: Realm,
    ) {
        val exercise =
            realm
                .where(Exercise::class.java)
                .equalTo("id", exerciseId)
                .findFirst() ?: return
        val exercisePreferences =
            exercise.preferences
                ?: run {
                    val exercisePreferences =
                        realm.createObject(
                            ExercisePreferences::class.java,
                            UUID
                                .randomUUID()
                                .toString(),
                        )
                    exercisePreferences.exercise = exercise
                    exercisePreferences
                }

        exercisePreferences.measurementUnit = unit
    }

    private fun replaceAll(
        list: List<ExercisePreferencesData>,
        realm: Realm,
    ) {
        // A set gives constant-time membership checks in the filter below.
        val ids = list.map { it.id }.toSet()
        // filter copies the matches into a plain list before any deletion, so deleting does not
        // change the collection being iterated.
        val stalePreferences = realm
            .where(ExercisePreferences::class.java)
            .findAll()
            .filter { it.id !in ids }

        // For example, with stored ids a, b and c and list ids b and d, a and c are deleted, then
        // b and d are upserted.
        stalePreferences.forEach {
            it.deleteFromRealm()
        }

        list.forEach {
            // An existing exercise is reused as it is; only a missing one is inserted from the
            // domain data.
            val exercise = realm
                .where(Exercise::class.java)
                .equalTo("id", it.exercise.id)
                .findFirst()
                ?: realm.copyToRealmOrUpdate(ExerciseMappersKt.toExercise(it.exercise))

            // copyToRealmOrUpdate overwrites a record with the same primary key, so entries kept
            // from the list are updated in place.
            realm.copyToRealmOrUpdate(it.toExercisePreferences(exercise = exercise))
        }
    }
}
