/*
 * Calls cancel on the held LifecycleCoroutineHolder when the owning DisposableEffect is disposed.
 */
package unnamed

import androidx.compose.runtime.DisposableEffectResult

public class PredictiveBackDisposable(
    private val backCallBack: LifecycleCoroutineHolder
) : DisposableEffectResult {
    override fun dispose() {
        backCallBack.cancel()
    }
}
