package unnamed

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.AndroidUiDispatcher
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

/** Subscription to global snapshot writes, sending apply notifications for them. */
object GlobalSnapshotManager {
  /**
   * Whether the GlobalSnapshotManager is started. */
  private val started = AtomicBoolean(false)

  /**
   * Whether an apply notification is pending.
   */
  private val applyPending = AtomicBoolean(false)

  /**
   * Ensure the GlobalSnapshotManager is started. Once started, global snapshot writes
   * schedule a call to [Snapshot.sendApplyNotifications] on the UI dispatcher.
   */
  fun ensureStarted() {
    // compareAndSet ensures that only the first call launches the consumer and registers the
    // observer.
    if (started.compareAndSet(false, true)) {
      val channel = Channel<Unit>(1)

      CoroutineScope(AndroidUiDispatcher.Main).launch {
        channel.consumeEach {
          // The flag is cleared before sending, so writes made during sendApplyNotifications
          // schedule another round.
          applyPending.set(false)
          Snapshot.sendApplyNotifications()
        }
      }

      Snapshot.registerGlobalWriteObserver {
        // Only the first write since the last drain sends; later writes are covered by the pending
        // notification.
        if (!applyPending.compareAndSet(false, true)) {
          return@registerGlobalWriteObserver
        }
        // Send apply notifications. The channel's capacity of one rate limits if writes are
        // happening much more frequently than we can consume
        channel.trySend(Unit)
      }
    }
  }
}
