package unnamed

import androidx.compose.runtime.MonotonicFrameClock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * A frame clock that waits 16 ms on [Dispatchers.Main] and then reports
 * [System.nanoTime] as the frame time.
 */
object SdkStubsFallbackFrameClock : MonotonicFrameClock {
    /**
     * Each frame waits about 16 ms, roughly 60 frames per second, then reports the current
     * monotonic time.
     */
    override suspend fun <R> withFrameNanos(onFrameNanos: (Long) -> R): R =
        withContext(Dispatchers.Main) {
            delay(16)
            onFrameNanos(System.nanoTime())
        }
}
