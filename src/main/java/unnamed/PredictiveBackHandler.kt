package unnamed

import androidx.activity.BackEventCompat
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import kotlinx.coroutines.flow.Flow

/**
 * Handles predictive back gestures while [enabled] is true.
 *
 * [block] receives the flow of back events of a gesture.
 *
 * @param enabled whether the callback is enabled or not
 * @param block the action to be performed on back invocation.
 */
@Composable
public fun PredictiveBackHandler(
    enabled: Boolean = true,
    block: suspend (Flow<BackEventCompat>) -> Unit
) {
    // Safely update the current `block` lambda when a new one is provided
    val currentBlock by rememberUpdatedState(block)

    // Callback holding the enabled state, the composition scope and the current block
    val scope = rememberCoroutineScope()
    // Created once with the first enabled value; later changes reach it through the LaunchedEffect
    // below.
    val backCallBack = remember { LifecycleCoroutineHolder(enabled, scope, currentBlock) }
    // Re-run when the block or scope changes, so the held callback does not keep a stale lambda or
    // scope.
    remember(currentBlock, scope) {
        backCallBack.setBlock(currentBlock)
        backCallBack.setContext(scope)
    }

    LaunchedEffect(enabled) { backCallBack.setActive(enabled) }

    // Throws IllegalStateException when no dispatcher owner is provided.
    val onBackPressedDispatcherOwner = checkNotNull(LocalOnBackPressedDispatcherOwner.current) {
        "No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner"
    }
    val backDispatcher = onBackPressedDispatcherOwner.onBackPressedDispatcher
    val lifecycleOwner = LocalLifecycleOwner.current
    // Register the callback again when the lifecycle owner or dispatcher changes,
    // and cancel it on disposal
    DisposableEffect(lifecycleOwner, backDispatcher) {
        // Tied to lifecycleOwner, so the dispatcher treats it as active only while that lifecycle
        // is at least STARTED.
        backDispatcher.addCallback(lifecycleOwner, backCallBack)
        PredictiveBackDisposable(backCallBack)
    }
}
