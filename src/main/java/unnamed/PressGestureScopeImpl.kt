package unnamed

import kotlinx.coroutines.sync.Mutex

internal class PressGestureScopeImpl(density: Density) :
    PressGestureScope, Density by density {
  private var isReleased = false
  private var isCanceled = false
  private val mutex = Mutex(locked = false)

  override suspend fun tryAwaitRelease(): Boolean {
    // Once release or cancel has run, this returns without suspending; cancel gives false.
    if (isReleased || isCanceled) {
      return isReleased
    }
    // The mutex acts as a latch that reset locks. This suspends until release or cancel unlocks
    // it, then unlocks again at once.
    mutex.lock()
    mutex.unlock()
    return isReleased
  }

  /**
   * Called when release event triggers [tryAwaitRelease].
   */
  fun release() {
    isReleased = true
    mutex.unlock()
  }

  /**
   * Called when cancel event (act as a release) triggers [tryAwaitRelease].
   */
  fun cancel() {
    isCanceled = true
    mutex.unlock()
  }

  /**
   * Called when new press is received, preparing object for reuse.
   */
  suspend fun reset() {
    mutex.lock()
    isReleased = false
    isCanceled = false
  }
}
