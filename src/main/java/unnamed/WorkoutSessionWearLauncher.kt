package unnamed

import android.content.Context
import android.content.Intent
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class WorkoutSessionWearLauncher(
    private val context: Context,
    private val capabilityClient: m90,
    private val messenger: WorkoutSessionWearPublisher,
) {
    private val scope = CoroutineScope(yr7.b() + ro1.b())

    /**
     * Open the active session on the watch.
     *
     * Looks up a watch node with the app installed, sends the session route to it and then
     * launches the route there as a browsable intent, bounded by a total timeout. Failures are
     * only logged.
     */
    fun launchWorkoutSessionOnWatch(routePath: String) {
        scope.launch {
            try {
                // Without a node that has the watch app, nothing is sent or launched; a failed
                // capability lookup also lands here as null.
                val sessionNodeId = findWatchNodeId() ?: return@launch
                // The route is sent before the intent is launched, so the watch already holds the
                // session when the route opens.
                messenger.sendWorkoutSession(routePath)
                val sessionIntent = Intent(Intent.ACTION_VIEW)
                    .addCategory(Intent.CATEGORY_BROWSABLE)
                    .setData(cu8.a.a(routePath))
                // The intent launch is bounded by 10_000 ms; a timeout surfaces as an exception
                // and is only logged below.
                g38.c(WEAR_LAUNCH_TOTAL_TIMEOUT_MS) {
                    dk6(context).j(sessionIntent, sessionNodeId).a()
                }
            } catch (error: Exception) {
                Log.d("WorkoutSessionWearLauncher", "Could not open the workout session on the watch", error)
            }
        }
    }

    private fun findWatchNodeId(): String? {
        return try {
            uv7.a(
                capabilityClient.w("gym_day_wear_app", 1),
            ).j().nearestNodeIdOrNull()
        } catch (error: Exception) {
            // Lookup errors are swallowed here so the caller sees the same result as "no watch".
            Log.d("WorkoutSessionWearLauncher", "Could not look up the watch app capability", error)
            null
        }
    }

    // Prefers the id of a node matched by n0(), otherwise the id of any node.
    private fun Set<mx4>.nearestNodeIdOrNull(): String? =
        firstOrNull(mx4::n0)?.id ?: firstOrNull()?.id

    private companion object {
        const val WEAR_LAUNCH_TOTAL_TIMEOUT_MS = 10_000L
    }
}
