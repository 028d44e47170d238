/*
 * Gives the fixed set of two write permissions that HealthConnectViewModel needs in full before it
 * counts the app as connected; no read permission is asked for.
 */
package unnamed

import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.WeightRecord

/** What the app asks Health Connect for: writing its workouts and weights. */
object HealthPermissions {
    /**
     * Lets Java callers write HealthPermissions.getAll() without going through INSTANCE.
     */
    @JvmStatic
    fun getAll(): Set<String> = setOf(
        HealthPermission.getWritePermission(ExerciseSessionRecord::class),
        HealthPermission.getWritePermission(WeightRecord::class),
    )
}
