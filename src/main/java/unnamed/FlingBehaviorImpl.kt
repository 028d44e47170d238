/*
 * Runs a scroll fling as a decay animation. performFling animates from zero at the given velocity
 * and passes each frame's change in value to scrollBy. It returns the velocity still left when the
 * animation ends, so a caller can pass on the rest. frameCount counts the frames of the latest
 * fling and is reset when each fling starts.
 */
package unnamed

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.ui.MotionDurationScale
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import kotlin.math.abs

class FlingBehaviorImpl(
    var animationSpec: DecayAnimationSpec<Float>,
    private val scrollContext: MotionDurationScale = androidx.compose.foundation.gestures.d.e(),
) : FlingBehavior {
    var frameCount = 0

    override suspend fun ScrollScope.performFling(initialVelocity: Float): Float {
        frameCount = 0

        return withContext(scrollContext) {
            // A velocity of magnitude 1 or less is not animated, and the whole velocity is
            // returned as unused.
            if (abs(initialVelocity) > 1f) {
                var velocityLeft = initialVelocity
                var lastValue = 0f
                val animationState = AnimationState(
                    initialValue = 0f,
                    initialVelocity = initialVelocity,
                )
                try {
                    animationState.animateDecay(animationSpec) {

                        val delta = value - lastValue
                        val consumed = scrollBy(delta)
                        lastValue = value
                        velocityLeft = this.velocity


                        // avoid rounding errors and stop if anything is unconsumed
                        if (abs(delta - consumed) > 0.5f) this.cancelAnimation()
                        frameCount++
                    }
                } catch (exception: CancellationException) {
                    // If the animation is cancelled with an exception, the velocity held by the
                    // animation state at that moment is returned instead.
                    velocityLeft = animationState.velocity
                }
                velocityLeft
            } else {
                initialVelocity
            }
        }
    }
}
