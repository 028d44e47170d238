/*
 * Reads a coach workout from a Wear data map. It looks up the asset, opens its file descriptor
 * through the DataClient, and parses the stream as JSON into CoachWorkoutData.
 */
package unnamed

import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.DataMap
import com.google.gson.Gson
import com.ralnevik.workoutapp.common.domain.model.CoachWorkoutData

/**
 * A coach workout the watch sends (with the session logged for it) travels as one JSON asset
 * under "coach_workout", like the session items (WorkoutSessionDataMapper).
 */
object CoachWorkoutWearContract {
    /**
     * One Gson instance shared by every call. Gson is thread-safe, so concurrent reads may use it.
     */
    private val gson = Gson()

    /** Null when the map has no such asset; blocks on the asset, so not for the main thread. */
    fun readCoachWorkout(assetReader: DataClient, dataMap: DataMap): CoachWorkoutData? {
        val asset = dataMap.getAsset("coach_workout") ?: return null
        // Tasks.await blocks until the descriptor task finishes and throws if the task failed. use
        // closes the reader, and with it the stream, even when parsing throws.
        return Tasks.await(assetReader.getFdForAsset(asset)).inputStream.reader(Charsets.UTF_8).use {
            gson.fromJson(it, CoachWorkoutData::class.java)
        }
    }
}
