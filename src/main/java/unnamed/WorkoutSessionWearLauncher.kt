package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.concurrent.futures.await
import androidx.wear.remote.interactions.RemoteActivityHelper
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.Node
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

class WorkoutSessionWearLauncher(
    private val context: Context,
    private val capabilityClient: CapabilityClient,
    private val messenger: WorkoutSessionWearPublisher,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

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
                    .setData(Uri.parse(routePath))
                // The intent launch is bounded by 10_000 ms; a timeout surfaces as an exception
                // and is only logged below.
                withTimeout(WEAR_LAUNCH_TOTAL_TIMEOUT_MS) {
                    RemoteActivityHelper(context).startRemoteActivity(sessionIntent, sessionNodeId).await()
                }
            } catch (error: Exception) {
                Log.d("WorkoutSessionWearLauncher", "Could not open the workout session on the watch", error)
            }
        }
    }

    private fun findWatchNodeId(): String? {
        return try {
            Tasks.await(
                capabilityClient.getCapability("gym_day_wear_app", 1),
            ).nodes.nearestNodeIdOrNull()
        } catch (error: Exception) {
            // Lookup errors are swallowed here so the caller sees the same result as "no watch".
            Log.d("WorkoutSessionWearLauncher", "Could not look up the watch app capability", error)
            null
        }
    }

    // Prefers the id of a node matched by isNearby(), otherwise the id of any node.
    private fun Set<Node>.nearestNodeIdOrNull(): String? =
        firstOrNull(Node::isNearby)?.id ?: firstOrNull()?.id

    private companion object {
        const val WEAR_LAUNCH_TOTAL_TIMEOUT_MS = 10_000L
    }
}
