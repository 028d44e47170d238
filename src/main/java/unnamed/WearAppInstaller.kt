/*
 * openWearAppStoreListing opens the listing on the phone at once, using the store URI and, if no
 * app handles it, the web address. installWearApp works on a background scope: it collects the ids
 * of reachable watches advertising the watch app's capability, then opens the listing remotely on
 * every other connected watch.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.concurrent.futures.await
import androidx.wear.remote.interactions.RemoteActivityHelper
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.NodeClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Gets the watch app installed: opens the app's store listing on the phone, or the store on each
 * connected watch that lacks the app (the capability the watch app advertises).
 */
class WearAppInstaller(
    private val context: Context,
    private val nodeClient: NodeClient,
    private val capabilityClient: CapabilityClient,
) {
    /**
     * SupervisorJob keeps one failed launch from cancelling later ones, and IO suits the blocking
     * Tasks.await calls.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val listing: Uri get() = Uri.parse("market://details?id=${context.packageName}")

    fun openWearAppStoreListing() {
        // NEW_TASK is needed because the context may not be an activity.
        val intent = Intent(Intent.ACTION_VIEW, listing).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // setData replaces the URI on the same intent and keeps the flag, and if this start
            // fails too, the exception reaches the caller.
            context.startActivity(intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")))
        }
    }

    /** Failures are only logged, as for opening a session on the watch. */
    fun installWearApp() {
        scope.launch {
            try {
                val withApp = Tasks.await(capabilityClient.getCapability("gym_day_wear_app", CapabilityClient.FILTER_REACHABLE))
                    .nodes.map { it.id }
                val intent = Intent(Intent.ACTION_VIEW, listing).addCategory(Intent.CATEGORY_BROWSABLE)
                // E.g. with watches A and B connected and only A advertising the capability, only
                // B gets the store opened.
                Tasks.await(nodeClient.connectedNodes).filter { it.id !in withApp }.forEach {
                    // Each watch is awaited in turn, and an exception from any watch ends the
                    // loop, since the catch sits outside it.
                    RemoteActivityHelper(context).startRemoteActivity(intent, it.id).await()
                }
            } catch (error: Exception) {
                Log.d("WearAppInstaller", "Could not open the store on the watch", error)
            }
        }
    }
}
