/*
 * Reads and changes workout session exercises stored in the default Realm, through one Flow and
 * several suspend functions. Each suspend change opens a Realm on Dispatchers.IO, runs a single
 * transaction and hands off to a private helper. Each helper finds the exercise by "id" and
 * quietly does nothing when it is missing. The observer keeps one Realm open for as long as it is
 * collected, and re-reads the exercise whenever a related object changes. Objects are turned into
 * domain data by WorkoutSessionExerciseMapper.
 */
package unnamed

import com.ralnevik.workoutapp.common.data.local.model.ExerciseNotes
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSessionExercise
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSessionSet
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit
import com.ralnevik.workoutapp.common.domain.model.WorkoutSessionExerciseData
import io.realm.Realm
import io.realm.kotlin.toFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.withContext
import java.util.UUID

class WorkoutSessionExerciseRealmDataSource : WorkoutSessionExerciseDataSource {
    /**
     * The flow builder has no dispatcher of its own, so the Realm is opened in the collector's
     * context. It stays open while emitAll suspends, and closes when collection ends or is
     * cancelled.
     */
    override fun observeWorkoutSessionExercise(id: String): Flow<WorkoutSessionExerciseData?> {
        return flow {
            Realm.getDefaultInstance().use { realm ->
                val exercise =
                    realm.where(WorkoutSessionExercise::class.java).equalTo("id", id).findFirst()
                // An id that is missing at the first read gives a single null and then completes,
                // so if that id is created later it is not observed.
                if (exercise == null) {
                    emit(null)
                    return@use
                }

                // Collect exercise IDs for notes
                val exerciseIds = mutableListOf<String>()
                // Null exercise links are skipped. For example, a main exercise "a" with superset
                // members linked to "b" and "c" gives ["a", "b", "c"], and all three are used to
                // filter the notes query.
                exercise.exercise?.id?.let { exerciseIds.add(it) }
                exercise.supersetExercises.forEach { superset ->
                    superset.exercise?.id?.let { exerciseIds.add(it) }
                }

                val notesFlow =
                    if (exerciseIds.isEmpty()) {
                        // With no ids there is no notes query, so merge just gets one source
                        // fewer.
                        emptyFlow()
                    } else {
                        realm
                            .where(ExerciseNotes::class.java)
                            .`in`("exercise.id", exerciseIds.toTypedArray())
                            .findAll()
                            .toFlow()
                    }

                // Any change to one of these sources triggers a fresh read
                val mergedFlow =
                    merge(
                        exercise.toFlow(),
                        exercise.exercise.toFlow(),
                        exercise.workoutSessionSets.toFlow(),
                        exercise.supersetExercises.toFlow(),
                        notesFlow,
                    )

                // Whatever a source emits is ignored. Each emission triggers a new query by id and
                // a new mapping, so the result always reflects the latest state. If the exercise
                // has been deleted in the meantime, null is emitted and the flow keeps running.
                emitAll(
                    mergedFlow.map {
                        realm
                            .where(WorkoutSessionExercise::class.java)
                            .equalTo("id", id)
                            .findFirst()
                            ?.let { WorkoutSessionExerciseMapper.map(it) }
                    },
                )
            }
        }
    }

    /**
     * The position shift and the cascade delete run in one transaction, so they commit together or
     * not at all.
     */
    override suspend fun deleteWorkoutSessionExercise(id: String) {
        withContext(Dispatchers.IO) {
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction { realmTransaction ->
                    deleteExerciseFromRealm(id, realmTransaction)
                }
            }
        }
    }

    override suspend fun updateTip(
        id: String,
        tip: String,
    ) {
        withContext(Dispatchers.IO) {
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction { realmTransaction ->
                    setTipInRealm(realmTransaction, id, tip)
                }
            }
        }
    }

    override suspend fun removeExerciseFromSuperset(id: String) {
        withContext(Dispatchers.IO) {
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction { realmTransaction ->
                    removeFromSupersetInRealm(id, realmTransaction)
                }
            }
        }
    }

    /**
     * Mapping happens inside use, before the Realm closes, so callers only get mapped data.
     */
    override suspend fun getWorkoutSessionExercise(id: String): WorkoutSessionExerciseData? {
        return withContext(Dispatchers.IO) {
            Realm.getDefaultInstance().use { realm ->
                val workoutSessionExercise =
                    realm.where(WorkoutSessionExercise::class.java).equalTo("id", id).findFirst()
                workoutSessionExercise?.let { WorkoutSessionExerciseMapper.map(it) }
            }
        }
    }

    override suspend fun addSet(
        id: String,
        weightMeasurementUnit: MeasurementUnit,
        distanceMeasurementUnit: MeasurementUnit,
    ) {
        withContext(Dispatchers.IO) {
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction { realmTransaction ->
                    addSetToExercise(realmTransaction, id, weightMeasurementUnit, distanceMeasurementUnit)
                }
            }
        }
    }

    /**
     * Runs inside the caller's transaction. An unknown id adds nothing.
     */
    private fun addSetToExercise(
        realmTransaction: Realm,
        id: String,
        weightMeasurementUnit: MeasurementUnit,
        distanceMeasurementUnit: MeasurementUnit,
    ) {
        val workoutSessionExercise =
            realmTransaction
                .where(WorkoutSessionExercise::class.java)
                .equalTo("id", id)
                .findFirst()
                ?: return

        val workoutSessionSet =
            realmTransaction.createObject(WorkoutSessionSet::class.java, UUID.randomUUID().toString())
        // Sets are numbered from 1, so an exercise with three sets gets set 4.
        workoutSessionSet.set = workoutSessionExercise.workoutSessionSets.size + 1

        // The first set acts as the template. Its targets are always copied, but its actual
        // results and unit are copied only when it is complete.
        val firstSet = workoutSessionExercise.workoutSessionSets.firstOrNull()
        if (firstSet != null) {
            workoutSessionSet.minReps = firstSet.minReps
            workoutSessionSet.maxReps = firstSet.maxReps
            workoutSessionSet.expectedDuration = firstSet.expectedDuration
            workoutSessionSet.restTime = firstSet.restTime

            if (firstSet.isComplete) {
                workoutSessionSet.reps = firstSet.reps
                workoutSessionSet.weight = firstSet.weight
                workoutSessionSet.distance = firstSet.distance
                workoutSessionSet.duration = firstSet.duration
                workoutSessionSet.measurementUnit = firstSet.measurementUnit
            }
        }

        // The unit is still null when there is no first set, when the first set is incomplete, or
        // when its own unit is null. In that case distance-based takes priority over weight-based,
        // and an exercise that is neither keeps a null unit.
        if (workoutSessionSet.measurementUnit == null) {
            if (workoutSessionExercise.exercise?.isDistanceBased == true) {
                workoutSessionSet.measurementUnit = distanceMeasurementUnit
            } else if (workoutSessionExercise.exercise?.isWeightBased == true) {
                workoutSessionSet.measurementUnit = weightMeasurementUnit
            }
        }

        workoutSessionExercise.workoutSessionSets.add(workoutSessionSet)
    }

    private fun deleteExerciseFromRealm(
        id: String,
        realmTransaction: Realm,
    ) {
        val workoutSessionExercise =
            realmTransaction
                .where(WorkoutSessionExercise::class.java)
                .equalTo("id", id)
                .findFirst()

        workoutSessionExercise?.let {
            // Only exercises outside a superset shift their siblings. For example, with positions
            // 0 to 3, deleting the one at 1 moves 2 and 3 down to 1 and 2.
            if (it.superset == null) {
                it.workoutSession?.workoutSessionExercises?.forEach { exercise ->
                    if (exercise.position > workoutSessionExercise.position) {
                        exercise.position = exercise.position - 1
                    }
                }
            }
            // This is called before deleteFromRealm, while the object can still be accessed.
            it.cascadeDelete()
            it.deleteFromRealm()
        }
    }

    private fun setTipInRealm(
        realmTransaction: Realm,
        id: String,
        tip: String,
    ) {
        val workoutSessionExercise =
            realmTransaction
                .where(WorkoutSessionExercise::class.java)
                .equalTo("id", id)
                .findFirst()

        // An unknown id is ignored, so nothing is written.
        workoutSessionExercise?.let { it.tip = tip }
    }

    private fun removeFromSupersetInRealm(
        id: String,
        realmTransaction: Realm,
    ) {
        val workoutSessionExercise =
            realmTransaction
                .where(WorkoutSessionExercise::class.java)
                .equalTo("id", id)
                .findFirst()
                ?: return

        // Nothing happens when the exercise is not in a superset, or when the superset is not
        // found in its session's list.
        workoutSessionExercise.superset?.let { superset ->
            val position = superset.position
            val workoutSessionExercises =
                superset.workoutSession?.workoutSessionExercises ?: return
            val index = workoutSessionExercises.indexOf(superset)
            if (index == -1) return

            superset.supersetExercises.remove(workoutSessionExercise)
            // When the last member leaves, the exercise takes the superset's slot and position in
            // the session list, and then the superset and its dependents are deleted.
            if (superset.supersetExercises.isEmpty()) {
                workoutSessionExercise.position = position
                workoutSessionExercises[index] = workoutSessionExercise
                superset.cascadeDelete()
                superset.deleteFromRealm()
            } else {
                // Otherwise the exercise goes directly after the superset, and every entry after
                // the superset index is renumbered to its index plus one. For example, with the
                // superset at index 2, the exercise lands at 3 with position 4, and the next
                // entries get 5 and 6.
                workoutSessionExercises.add(index + 1, workoutSessionExercise)
                workoutSessionExercises.forEachIndexed { i, exercise ->
                    if (i > index) {
                        exercise.position = i + 1
                    }
                }
            }
        }
    }
}
