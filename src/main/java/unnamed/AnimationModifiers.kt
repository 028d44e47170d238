/*
 * One reusable entrance modifier: its fade and slide are animated state values that are read
 * inside a graphics layer.
 */
package unnamed

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

/**
 * Fades the element in while it slides up 50 dp when [visible] turns true, over 800 ms after
 * [delayMillis]; turning false plays it backwards.
 */
@Composable
fun Modifier.fadeSlideAnimation(visible: Boolean, delayMillis: Int = 0): Modifier {
    // Alpha and offset share the same tween, so fade and slide stay in step.
    val alpha = animateFloatAsState(if (visible) 1f else 0f, tween(800, delayMillis, FastOutSlowInEasing), label = "alpha")
    // The offset animates in dp and becomes pixels only when the layer is drawn, so the current
    // density is used.
    val offset = animateDpAsState(if (visible) 0.dp else 50.dp, tween(800, delayMillis, FastOutSlowInEasing), label = "offset")
    // The values are read inside the layer block, so each frame updates the layer only.
    return graphicsLayer {
        this.alpha = alpha.value
        // A positive translationY moves the element down, so 50 dp starts it below its place and 0
        // dp ends it there.
        translationY = offset.value.toPx()
    }
}
