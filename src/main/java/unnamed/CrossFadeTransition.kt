/*
 * Fades between two painters with one alpha animated from 0 to 1: the outgoing painter is drawn at
 * 1 minus alpha and the incoming one at alpha, each times the caller's multiplier. b calls block
 * on every frame, and its finally block snaps alpha to 1 and calls block once more, even when
 * cancelled. a stops the animation.
 */
package unnamed

import com.bumptech.glide.integration.compose.h
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

class CrossFadeTransition(
  private val animationSpec: AnimationSpec<Float>,
) : h {
  private val alpha = Animatable(0f, Float.VectorConverter, 1f)
  override suspend fun b(
    block: () -> Unit,
  ): Unit = try {
    alpha.animateTo(1f, animationSpec) { block() }
  } finally {
    // NonCancellable lets the snap finish after cancellation, so the fade never stays part-way.
    withContext(NonCancellable) { alpha.snapTo(1f) }
    block()
  }
  private val fadeOut: (DrawScope, Painter, Size, Float, ColorFilter?) -> Unit = { scope, p, size, alphaMultiplier, colorFilter ->
    with(p) {
      scope.draw(
        size,
        alpha = (1f - alpha.value) * alphaMultiplier,
        colorFilter,
      )
    }
  }

  private val fadeIn: (DrawScope, Painter, Size, Float, ColorFilter?) -> Unit = { scope, p, size, alphaMultiplier, colorFilter ->
    with(p) { scope.draw(size, alpha = alpha.value * alphaMultiplier, colorFilter) }
  }
  override suspend fun a(): Unit = alpha.stop()
  override fun c(): (DrawScope, Painter, Size, Float, ColorFilter?) -> Unit = fadeOut
  override fun d(): (DrawScope, Painter, Size, Float, ColorFilter?) -> Unit = fadeIn

  companion object
}
