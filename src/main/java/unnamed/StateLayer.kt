package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.isSpecified
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Represents the state layer of a ripple for hover, focus and drag [Interaction]s. This is
 * notified of [Interaction]s via [handleInteraction], and draws itself inside a component via
 * [draw] while its animated alpha is above zero.
 *
 * @param bounded if the ripple should be bounded by the size of the component
 * @param rippleAlpha [RippleAlpha] to apply when this ripple is in different [Interaction]
 * states
 */
internal class StateLayer(
    private val bounded: Boolean,
    private val rippleAlpha: State<RippleAlpha>
) {
    private val animatedAlpha = Animatable(0f)

    /**
     * The [Interaction] currently shown by the state layer - e.g. [HoverInteraction.Enter] if the
     * component is being hovered
     */
    private var currentInteraction: Interaction? = null

    /**
     * List of the current [Interaction]s, so we can determine how we should animate when
     * [Interaction]s are added or removed.
     */
    private val interactions: MutableList<Interaction> = mutableListOf()

    /**
     * Handle a new [Interaction] being emitted, so that we can decide how to animate the
     * ripple for this [Interaction].
     * @param interaction the incoming [Interaction]
     * @param scope the [CoroutineScope] used to launch animations
     */
    fun handleInteraction(interaction: Interaction, scope: CoroutineScope) {
        // An end event removes its own start, so overlapping hover, focus and drag are tracked
        // independently. Unknown events leave both the list and the alpha untouched.
        when (interaction) {
            is HoverInteraction.Enter -> interactions.add(interaction)
            is HoverInteraction.Exit -> interactions.remove(interaction.enter)
            is FocusInteraction.Focus -> interactions.add(interaction)
            is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
            is DragInteraction.Start -> interactions.add(interaction)
            is DragInteraction.Stop -> interactions.remove(interaction.start)
            is DragInteraction.Cancel -> interactions.remove(interaction.start)
            else -> // Do not update the ripple for unknown interactions
                return
        }
        // The most recently added interaction that is still active is the one shown. For example,
        // after hover, then focus, then unfocus, hover is shown again.
        val newInteraction = interactions.lastOrNull()
        if (currentInteraction != newInteraction) {
            if (newInteraction != null) {
                val targetAlpha = when (newInteraction) {
                    is HoverInteraction.Enter -> rippleAlpha.value.hoveredAlpha
                    is FocusInteraction.Focus -> rippleAlpha.value.focusedAlpha
                    is DragInteraction.Start -> rippleAlpha.value.draggedAlpha
                    else -> 0f
                }
                val spec = incomingAnimationSpecFor(newInteraction)
                // Launched in the caller's scope. A later animateTo on the same Animatable cancels
                // this one, so rapid changes never stack animations.
                scope.launch {
                    animatedAlpha.animateTo(targetAlpha, spec)
                }
            } else {
                // The exit spec is picked from the interaction being left, not the one arriving.
                val spec = outgoingAnimationSpecFor(currentInteraction)
                scope.launch {
                    animatedAlpha.animateTo(0f, spec)
                }
            }
            // This is updated only when the shown interaction changes, so repeating the same state
            // does not restart the animation.
            currentInteraction = newInteraction
        }
    }

    /**
     * Draw ripple in a DrawScope
     * @param color color to draw the ripple
     * @param radiusOverride specific value for ripple radius, if [Dp.Unspecified] then radius
     * will be calculated based on the size of the drawing area
     * @param drawScope the [DrawScope] to draw in
     */
    fun draw(drawScope: DrawScope, radiusOverride: Dp, color: Color) {
        // A specified override is given in dp and converted to px with the draw scope's density.
        val radius = if (radiusOverride.isSpecified) {
            with(drawScope) { radiusOverride.toPx() }
        } else {
            calculateRippleRadius(drawScope, bounded, drawScope.size)
        }
        val alpha = animatedAlpha.value
        // Nothing is drawn at zero alpha, so an idle layer adds no drawing.
        if (alpha > 0f) {
            val resolvedColor = color.copy(alpha = alpha)
            if (bounded) {
                with(drawScope) {
                    // Clip to the component bounds, restoring canvas and size afterwards
                    val previousSize = drawContext.size
                    // The save and restore pair limits the clip to this circle. Drawing after it
                    // is not clipped, and the size is put back afterwards.
                    drawContext.canvas.save()
                    drawContext.transform.clipRect(0f, 0f, size.width, size.height, ClipOp.Intersect)
                    // The circle is centred in the draw area, and any part past the component
                    // bounds is clipped away.
                    drawCircle(
                        color = resolvedColor,
                        radius = radius
                    )
                    drawContext.canvas.restore()
                    drawContext.size = previousSize
                }
            } else {
                drawScope.drawCircle(
                    color = resolvedColor,
                    radius = radius
                )
            }
        }
    }
}
