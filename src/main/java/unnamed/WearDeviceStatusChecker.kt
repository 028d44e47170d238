/*
 * Reports whether a watch is connected and whether the watch app is installed on a connected one,
 * using the Wearable node and capability clients. status runs two blocking lookups in turn under a
 * five-second limit, and each lookup turns any failure into an empty set, so errors read as no
 * watch or no app.
 */
package unnamed

import android.util.Log
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.NodeClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class WearDeviceStatusChecker(
    private val nodeClient: NodeClient,
    private val capabilityClient: CapabilityClient,
) {

    data class WearDeviceStatus(
        val isDeviceConnected: Boolean,
        val isAppInstalled: Boolean,
    )

    /**
     * Both lookups run on the IO dispatcher because the Tasks.await calls block until their results
     * arrive.
     */
    suspend fun status(): WearDeviceStatus = withContext(Dispatchers.IO) {
        /**
         * If both lookups together take longer than 5000 ms, the block yields null and both flags
         * fall back to false.
         */
        withTimeoutOrNull(5000L) {
            val connectedNodeIds = runInterruptible { queryConnectedWatchIds() }
            val appCapableNodeIds = runInterruptible { queryAppCapableWatchIds() }

            val isConnected = connectedNodeIds.isNotEmpty()
            // The app counts as installed only on a node that is also connected: for example,
            // connected {a} with capable {b} gives false.
            val isAppInstalled = connectedNodeIds.any { it in appCapableNodeIds }

            WearDeviceStatus(
                isDeviceConnected = isConnected,
                isAppInstalled = isAppInstalled,
            )
        } ?: WearDeviceStatus(false, false)
    }

    private fun queryConnectedWatchIds(): Set<String> {
        return try {
            val nodes = Tasks.await(nodeClient.connectedNodes)
            nodes.map { it.id }.toSet()
        } catch (e: Exception) {
            Log.d("WearDeviceStatusChecker", "Could not look up the connected watches", e)
            emptySet()
        }
    }

    private fun queryAppCapableWatchIds(): Set<String> {
        return try {
            // Filter 0 is CapabilityClient.FILTER_ALL, so unreachable nodes can appear here;
            // status narrows them to connected ones.
            val nodes = Tasks.await(capabilityClient.getCapability("gym_day_wear_app", 0)).nodes
            nodes.map { it.id }.toSet()
        } catch (e: Exception) {
            Log.d("WearDeviceStatusChecker", "Could not look up the watch app capability", e)
            emptySet()
        }
    }

    companion object
}
