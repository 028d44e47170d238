package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Modifier to suspend until the view is laid out.
 */
class AwaitFirstLayoutModifier : LayoutAwareModifier {
    // Set once the first layout has happened
    @JvmField
    var b = false

    // Continuation of the caller currently waiting for the first layout
    @JvmField
    var c: Continuation<Unit>? = null

    // Call to suspend until the view is laid out
    suspend fun waitForFirstLayout() {
        // Later calls return at once without suspending, since the layout has already happened.
        if (b) return

        // A newer waiter takes the slot; the previous one is released once this one resumes
        val oldContinuation = c
        suspendCoroutine<Unit> { c = it }
        oldContinuation?.resume(Unit)
    }

    // To be called when the content is laid out
    override fun s(layout: LayoutHandle) {
        if (!b) {
            b = true
            // Only the newest waiter is resumed here. Each earlier waiter is resumed in turn by
            // the waiter that replaced it.
            c?.resume(Unit)
            c = null
        }
    }
}
