/*
 * Stores and reads workout sessions in Realm for the local data source interface, converting
 * between Realm objects and domain data with WorkoutSessionMapper. Each operation opens the
 * default Realm instance and closes it with use when done. Suspend operations switch to the IO
 * dispatcher, and each write runs inside one transaction. Reads convert results with the mapper
 * before their instance closes. The two observe methods keep their instance open for as long as
 * their flow is collected, and convert again on every change notification.
 */
package unnamed

import com.ralnevik.workoutapp.common.data.local.model.WorkoutSession
import com.ralnevik.workoutapp.common.domain.model.WorkoutSessionData
import io.realm.Realm
import io.realm.Sort
import io.realm.kotlin.asFlow
import io.realm.kotlin.createObject
import io.realm.kotlin.where
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.withContext
import java.util.UUID

class WorkoutSessionRealmDataSource : WorkoutSessionLocalDataSource {

    override suspend fun addWorkoutSession(workoutSessionData: WorkoutSessionData) {
        return withContext(Dispatchers.IO) {
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction {
                    val workoutSession = WorkoutSessionMapper.toRealm(workoutSessionData)
                    // insert writes the mapped object without returning a managed copy, since
                    // nothing here reads it back.
                    it.insert(workoutSession)
                }
            }
        }
    }

    override suspend fun updateLastSetCompletionChangedDate(id: String, lastSetCompletionChangedDate: Long) {
        return withContext(Dispatchers.IO) {
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction {
                    // An unknown id gives null, so the safe calls below make the update a silent
                    // no-op; the other id-based writes behave the same way.
                    val workoutSession = it.where<WorkoutSession>().equalTo("id", id).findFirst()
                    workoutSession?.lastSetCompletionChangedDate = lastSetCompletionChangedDate
                }
            }
        }
    }

    override suspend fun addWorkoutSession(name: String): String {
        return withContext(Dispatchers.IO) {
            // A random UUID becomes the primary key passed to createObject, and it is returned to
            // the caller after the transaction has committed.
            val id = UUID.randomUUID().toString()
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction {
                    val workoutSession = it.createObject<WorkoutSession>(id)
                    workoutSession.name = name
                    // startDate and modifiedDate come from two separate clock reads, so they can
                    // differ by a millisecond.
                    workoutSession.startDate = System.currentTimeMillis()
                    workoutSession.modifiedDate = System.currentTimeMillis()
                }
            }
            id
        }
    }

    override suspend fun getCompletedWorkoutSessionsSince(
        date: Long
    ): List<WorkoutSessionData> =
        withContext(Dispatchers.IO) {
            // Mapping happens inside use because Realm results become unusable once the instance
            // is closed; the startDate bound is inclusive.
            Realm.getDefaultInstance().use { realm ->
                val workoutSessions = realm.where<WorkoutSession>()
                    .greaterThanOrEqualTo("startDate", date)
                    .equalTo("isComplete", true)
                    .findAll()
                workoutSessions.map {
                    WorkoutSessionMapper.toDomain(it)
                }
            }
        }

    override suspend fun updateModifiedDate(id: String) {
        return withContext(Dispatchers.IO) {
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction {
                    val workoutSession = it.where<WorkoutSession>().equalTo("id", id).findFirst()
                    workoutSession?.modifiedDate = System.currentTimeMillis()
                }
            }
        }
    }

    override fun observeWorkoutSession(id: String): Flow<WorkoutSessionData?> = flow {
        // The use block wraps emitAll, so this instance stays open until collection ends or is
        // cancelled, and is closed then.
        Realm.getDefaultInstance().use { realm ->
            val workoutSession = realm.where<WorkoutSession>()
                .equalTo("id", id)
                .findFirst()
            if (workoutSession == null) {
                // A session missing at subscription time yields a single null, and then the flow
                // completes.
                emit(null)
            } else {
                // Merging the object flow with its exercise list flow also reacts to changes
                // inside the list. Either source triggers a fresh lookup by id, so a deleted
                // session emits null.
                val changes = merge(
                    workoutSession.asFlow(),
                    workoutSession.workoutSessionExercises.asFlow()
                )
                emitAll(
                    changes.map {
                        realm.where<WorkoutSession>()
                            .equalTo("id", id)
                            .findFirst()
                            ?.let { WorkoutSessionMapper.toDomain(it) }
                    }
                )
            }
        }
    }

    override suspend fun finishWorkoutSession(id: String) {
        return withContext(Dispatchers.IO) {
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction {
                    val workoutSession = it.where<WorkoutSession>().equalTo("id", id).findFirst()
                    // Finishing also clears both rest fields, so a completed session keeps no
                    // running rest timer.
                    workoutSession?.endDate = System.currentTimeMillis()
                    workoutSession?.isComplete = true
                    workoutSession?.restTime = null
                    workoutSession?.restStartDate = null
                }
            }
        }
    }

    override suspend fun updateRestTime(
        id: String,
        restStartDate: Long?,
        restTime: Long?
    ) {
        return withContext(Dispatchers.IO) {
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction {
                    val workoutSession = it.where<WorkoutSession>().equalTo("id", id).findFirst()
                    // Both values are written as given, so passing nulls clears the rest state.
                    workoutSession?.restStartDate = restStartDate
                    workoutSession?.restTime = restTime
                }
            }
        }
    }

    override suspend fun getPreviousWorkoutSessions(
        workoutId: String,
        count: Int
    ): List<WorkoutSessionData> =
        withContext(Dispatchers.IO) {
            Realm.getDefaultInstance().use { realm ->
                val workoutSessions =
                    realm.where<WorkoutSession>()
                        .equalTo("workout.id", workoutId)
                        .sort("startDate", Sort.DESCENDING)
                        .findAll()
                // Results are sorted newest first, so take keeps the latest count sessions. A
                // count of 0 gives an empty list, and a negative count makes take throw.
                workoutSessions
                    .take(count)
                    .map {
                        WorkoutSessionMapper.toDomain(it)
                    }
            }
        }

    override fun observeIncompleteWorkoutSessions(): Flow<List<WorkoutSessionData?>> = flow {
        Realm.getDefaultInstance().use { realm ->
            val workoutSessions = realm.where<WorkoutSession>()
                .equalTo("isComplete", false)
                .findAllAsync()
            emitAll(
                workoutSessions.asFlow().map {
                    it.map { workoutSession -> WorkoutSessionMapper.toDomain(workoutSession) }
                }
            )
        }
    }

    override suspend fun getWorkoutSession(id: String): WorkoutSessionData? =
        withContext(Dispatchers.IO) {
            Realm.getDefaultInstance().use { realm ->
                val workoutSession = realm.where<WorkoutSession>().equalTo("id", id).findFirst()
                // Conversion happens here, while the instance is still open.
                workoutSession?.let { WorkoutSessionMapper.toDomain(it) }
            }
        }

    override suspend fun updateWorkoutSessionExercisesOrder(
        id: String,
        workoutSessionExerciseIds: List<String>
    ) {
        return withContext(Dispatchers.IO) {
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction { realm ->
                    val workoutSession = realm.where<WorkoutSession>().equalTo("id", id).findFirst()

                    workoutSession?.let {
                        val workoutSessionExercises = it.workoutSessionExercises
                        // Indexing the current exercises by id lets the requested id order be
                        // resolved to objects; ids not in the session are dropped by mapNotNull.
                        val workoutSessionExerciseMap = it.workoutSessionExercises.associateBy { exercise -> exercise.id }
                        val reArrangedWorkoutSessionExercises = workoutSessionExerciseIds.mapNotNull { id -> workoutSessionExerciseMap[id] }
                        // Reordering is applied only when the resolved count equals the current
                        // list size; otherwise the session is left unchanged.
                        if (reArrangedWorkoutSessionExercises.size == workoutSessionExercises.size) {
                            // Positions are 1-based in the new order. For example, current [a, b]
                            // with ids [b, a] gives b position 1 and a position 2, and the list
                            // becomes [b, a].
                            reArrangedWorkoutSessionExercises.forEachIndexed { index, workoutSessionExercise ->
                                workoutSessionExercise.position = index + 1
                            }
                            workoutSession.workoutSessionExercises.apply {
                                // The list is cleared and refilled with the same objects. Clearing
                                // a Realm list removes only the links, not the exercises
                                // themselves.
                                clear()
                                addAll(reArrangedWorkoutSessionExercises)
                            }
                        }
                    }

                }
            }
        }
    }

    override suspend fun deleteWorkoutSession(id: String) {
        return withContext(Dispatchers.IO) {
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction {
                    val workoutSession = it.where<WorkoutSession>().equalTo("id", id).findFirst()
                    // cascadeDelete is called first, while the object is still valid, because
                    // after deleteFromRealm the object can no longer be used.
                    workoutSession?.cascadeDelete()
                    workoutSession?.deleteFromRealm()
                }
            }
        }
    }

}
