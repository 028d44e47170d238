package unnamed

import androidx.compose.runtime.MonotonicFrameClock

class PausableFrameClock(val frameClock: MonotonicFrameClock): MonotonicFrameClock{
    private val gate = Gate()

    fun pause() = gate.pause()
    fun resume() = gate.resume()

    // Waits while the clock is paused, then defers to the wrapped clock
    override suspend fun <R> withFrameNanos(onFrameNanos: (frameTimeNanos: Long) -> R): R {
        gate.await()
        // The frame is requested only after await() returns, so its time postdates any pause.
        return frameClock.withFrameNanos(onFrameNanos)
    }
}
